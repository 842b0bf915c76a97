/*
 * JPA entity holding one chest symptom record in symptoms_chestlungs_chest, with five NOT NULL
 * TINYINT(1) flags, one nullable free-text field and a generated long key. The field-level @Id
 * makes the provider use field access, so the accessors are for application code.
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
 * findAll selects every row, and getAutocompleteItems uses the table name declared here when
 * listing values.
 */
@Entity
@Table(name = "symptoms_chestlungs_chest")
@NamedQuery(name = "SymptomsChestlungsChest.findAll", query = "SELECT s FROM SymptomsChestlungsChest s")
public class SymptomsChestlungsChest implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * AUTO lets the provider choose how keys are generated; an unsaved instance has id 0.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private long id;
    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean asymmetric;
    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean extranipplesleft;
    private String other;
    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean protrudingchest;
    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean sunkenchest;
    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean widelyspacednipples;

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Reads the stored flag. A row always holds true or false, because the column is NOT NULL and
     * the field is primitive.
     */
    public boolean getAsymmetric() {
        return this.asymmetric;
    }

    public void setAsymmetric(boolean asymmetric) {
        this.asymmetric = asymmetric;
    }

    public boolean getExtranipplesleft() {
        return this.extranipplesleft;
    }

    public void setExtranipplesleft(boolean extranipplesleft) {
        this.extranipplesleft = extranipplesleft;
    }

    public String getOther() {
        return this.other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public boolean getProtrudingchest() {
        return this.protrudingchest;
    }

    public void setProtrudingchest(boolean protrudingchest) {
        this.protrudingchest = protrudingchest;
    }

    public boolean getSunkenchest() {
        return this.sunkenchest;
    }

    public void setSunkenchest(boolean sunkenchest) {
        this.sunkenchest = sunkenchest;
    }

    public boolean getWidelyspacednipples() {
        return this.widelyspacednipples;
    }

    public void setWidelyspacednipples(boolean widelyspacednipples) {
        this.widelyspacednipples = widelyspacednipples;
    }}
