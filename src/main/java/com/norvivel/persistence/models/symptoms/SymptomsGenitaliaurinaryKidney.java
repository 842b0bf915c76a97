/*
 * JPA entity for one kidney symptom record in symptoms_genitaliaurinary_kidney, with eight NOT
 * NULL TINYINT(1) flags, a byte field, nullable text and a generated key. The field-level @Id puts
 * the mapping on the fields, so the accessors carry no mapping. Like
 * SymptomsGenitaliaurinaryGenetalia it has inguinalhernialeft, but here only the left side exists,
 * and the two values live in different tables.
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
 * findAll selects every row, and getAutocompleteItems builds its FROM clause from this table name.
 */
@Entity
@Table(name = "symptoms_genitaliaurinary_kidney")
@NamedQuery(name = "SymptomsGenitaliaurinaryKidney.findAll", query = "SELECT s FROM SymptomsGenitaliaurinaryKidney s")
public class SymptomsGenitaliaurinaryKidney implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Generated key, 0 until persisted; AUTO leaves the strategy to the provider.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private long id;
    private byte cystickidney;
    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean ectopickidney;
    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean horseshoekidney;
    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean inguinalhernialeft;
    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean kidneystone;
    private String other;
    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean reflux;
    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean renalfailure;
    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean singlekidney;
    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean urinarytractinfections;

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Returns the stored byte unchanged; neither this getter nor the setter checks the range.
     */
    public byte getCystickidney() {
        return this.cystickidney;
    }

    public void setCystickidney(byte cystickidney) {
        this.cystickidney = cystickidney;
    }

    public boolean getEctopickidney() {
        return this.ectopickidney;
    }

    public void setEctopickidney(boolean ectopickidney) {
        this.ectopickidney = ectopickidney;
    }

    public boolean getHorseshoekidney() {
        return this.horseshoekidney;
    }

    public void setHorseshoekidney(boolean horseshoekidney) {
        this.horseshoekidney = horseshoekidney;
    }

    public boolean getInguinalhernialeft() {
        return this.inguinalhernialeft;
    }

    public void setInguinalhernialeft(boolean inguinalhernialeft) {
        this.inguinalhernialeft = inguinalhernialeft;
    }

    public boolean getKidneystone() {
        return this.kidneystone;
    }

    public void setKidneystone(boolean kidneystone) {
        this.kidneystone = kidneystone;
    }

    public String getOther() {
        return this.other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public boolean getReflux() {
        return this.reflux;
    }

    public void setReflux(boolean reflux) {
        this.reflux = reflux;
    }

    public boolean getRenalfailure() {
        return this.renalfailure;
    }

    public void setRenalfailure(boolean renalfailure) {
        this.renalfailure = renalfailure;
    }

    public boolean getSinglekidney() {
        return this.singlekidney;
    }

    public void setSinglekidney(boolean singlekidney) {
        this.singlekidney = singlekidney;
    }

    public boolean getUrinarytractinfections() {
        return this.urinarytractinfections;
    }

    public void setUrinarytractinfections(boolean urinarytractinfections) {
        this.urinarytractinfections = urinarytractinfections;
    }
}
