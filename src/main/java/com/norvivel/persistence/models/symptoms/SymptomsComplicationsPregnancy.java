/*
 * JPA entity for one pregnancy complication record in symptoms_complications_pregnancy, with four
 * NOT NULL TINYINT(1) flags, nullable text in other, and a generated key. Because @Id is on the
 * field, the provider bypasses these accessors and maps the fields directly.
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
 * The named query SymptomsComplicationsPregnancy.findAll returns every row without ordering.
 */
@Entity
@Table(name = "symptoms_complications_pregnancy")
@NamedQuery(name = "SymptomsComplicationsPregnancy.findAll", query = "SELECT s FROM SymptomsComplicationsPregnancy s")
public class SymptomsComplicationsPregnancy implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private long id;
    /**
     * When the schema is generated from this mapping, each flag column is created as TINYINT(1)
     * NOT NULL.
     */
    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean decreasedamount;
    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean decreasedfetal;
    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean increasedamount;
    /**
     * The only column that may be null; getOther returns null until text is set.
     */
    private String other;
    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean prematurity;

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean getDecreasedamount() {
        return this.decreasedamount;
    }

    public void setDecreasedamount(boolean decreasedamount) {
        this.decreasedamount = decreasedamount;
    }

    public boolean getDecreasedfetal() {
        return this.decreasedfetal;
    }

    public void setDecreasedfetal(boolean decreasedfetal) {
        this.decreasedfetal = decreasedfetal;
    }

    public boolean getIncreasedamount() {
        return this.increasedamount;
    }

    public void setIncreasedamount(boolean increasedamount) {
        this.increasedamount = increasedamount;
    }

    public String getOther() {
        return this.other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    /**
     * Getters use the get prefix even for booleans, which JavaBeans introspection also accepts.
     */
    public boolean getPrematurity() {
        return this.prematurity;
    }

    public void setPrematurity(boolean prematurity) {
        this.prematurity = prematurity;
    }
}
