/*
 * JPA entity for one lung symptom record in symptoms_chestlungs_lungs, mixing NOT NULL TINYINT(1)
 * flags, a byte field and nullable text. The table name differs from the class name, so queries
 * built from @Table, such as getAutocompleteItems, use the plural form.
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

@Entity
@Table(name = "symptoms_chestlungs_lungs")
@NamedQuery(name = "SymptomsChestlungsLung.findAll", query = "SELECT s FROM SymptomsChestlungsLung s")
public class SymptomsChestlungsLung implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Generated primary key; 0 marks an instance not yet persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private long id;
    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean cough;
    private byte cysticlungs;
    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean hortnessbreath;
    private String other;
    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean smalllungs;
    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean sputum;
    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean wheezing;

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean getCough() {
        return this.cough;
    }

    public void setCough(boolean cough) {
        this.cough = cough;
    }

    /**
     * Returns the raw byte; the code places no range or meaning on its values beyond the byte
     * limits.
     */
    public byte getCysticlungs() {
        return this.cysticlungs;
    }

    public void setCysticlungs(byte cysticlungs) {
        this.cysticlungs = cysticlungs;
    }

    public boolean getHortnessbreath() {
        return this.hortnessbreath;
    }

    public void setHortnessbreath(boolean hortnessbreath) {
        this.hortnessbreath = hortnessbreath;
    }

    public String getOther() {
        return this.other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public boolean getSmalllungs() {
        return this.smalllungs;
    }

    public void setSmalllungs(boolean smalllungs) {
        this.smalllungs = smalllungs;
    }

    public boolean getSputum() {
        return this.sputum;
    }

    public void setSputum(boolean sputum) {
        this.sputum = sputum;
    }

    /**
     * The flags are independent, so nothing here stops cough, sputum and wheezing from all being
     * true together.
     */
    public boolean getWheezing() {
        return this.wheezing;
    }

    public void setWheezing(boolean wheezing) {
        this.wheezing = wheezing;
    }
}
