/*
 * JPA entity for one genital symptom record in symptoms_genitaliaurinary_genetalia, with seven NOT
 * NULL TINYINT(1) flags, nullable text and a generated key. Left and right findings are separate
 * flags, so one side can be set without the other. The field-level @Id means persistence reads the
 * fields, not the accessors below.
 */
package com.norvivel.persistence.models.symptoms;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * getAutocompleteItems reads this table name, and SymptomsGenitaliaurinaryGenetalia.findAll
 * returns every row.
 */
@Entity
@Table(name = "symptoms_genitaliaurinary_genetalia")
@NamedQuery(name = "SymptomsGenitaliaurinaryGenetalia.findAll", query = "SELECT s FROM SymptomsGenitaliaurinaryGenetalia s")
public class SymptomsGenitaliaurinaryGenetalia implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Generated key, 0 on an unsaved instance; AUTO leaves the strategy to the provider.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private long id;
    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean cervixabnormality;
    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean hypospadias;
    /**
     * The two sides are independent columns, so both being true records a finding on each side.
     */
    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean inguinalhernialeft;
    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean inguinalherniaright;
    private String other;
    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean undescendedleft;
    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean undescendedright;
    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean uterusabnormality;

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean getCervixabnormality() {
        return this.cervixabnormality;
    }

    public void setCervixabnormality(boolean cervixabnormality) {
        this.cervixabnormality = cervixabnormality;
    }

    public boolean getHypospadias() {
        return this.hypospadias;
    }

    public void setHypospadias(boolean hypospadias) {
        this.hypospadias = hypospadias;
    }

    /**
     * Each side has its own accessor pair, so code that shows both sides must read both getters.
     */
    public boolean getInguinalhernialeft() {
        return this.inguinalhernialeft;
    }

    public void setInguinalhernialeft(boolean inguinalhernialeft) {
        this.inguinalhernialeft = inguinalhernialeft;
    }

    public boolean getInguinalherniaright() {
        return this.inguinalherniaright;
    }

    public void setInguinalherniaright(boolean inguinalherniaright) {
        this.inguinalherniaright = inguinalherniaright;
    }

    public String getOther() {
        return this.other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public boolean getUndescendedleft() {
        return this.undescendedleft;
    }

    public void setUndescendedleft(boolean undescendedleft) {
        this.undescendedleft = undescendedleft;
    }

    public boolean getUndescendedright() {
        return this.undescendedright;
    }

    public void setUndescendedright(boolean undescendedright) {
        this.undescendedright = undescendedright;
    }

    public boolean getUterusabnormality() {
        return this.uterusabnormality;
    }

    /**
     * Setters change only the field; a managed instance is written to the database at flush.
     */
    public void setUterusabnormality(boolean uterusabnormality) {
        this.uterusabnormality = uterusabnormality;
    }
}
