/*
 * JPA entity storing one abdomen symptom record as a row of symptoms_abdomen, made up mostly of
 * yes/no flags plus free text. Because @Id sits on a field, the provider reads and writes the
 * fields directly, so the getters and setters serve application code only. When the schema is
 * generated, each flag column is NOT NULL and typed TINYINT(1), which matches a primitive boolean
 * that can never be null.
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
 * getAutocompleteItems reads the table name declared here to build its SELECT, so renaming the
 * table changes those queries. The named query SymptomsAbdomen.findAll loads every row unfiltered.
 */
@Entity
@Table(name = "symptoms_abdomen")
@NamedQuery(name = "SymptomsAbdomen.findAll", query = "SELECT s FROM SymptomsAbdomen s")
public class SymptomsAbdomen implements Serializable {
    /**
     * Fixed serialization version; change it only when the serialized form must stop matching
     * older instances.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Generated key. AUTO leaves the generation strategy to the provider, and a new unsaved
     * instance carries the primitive default 0.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private long id;
    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean analrectalabnormality;
    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean biliaryabnormality;
    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean colonabnormality;
    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean constipation;
    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean diaphragmatichernia;
    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean diarrhea;
    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean esophagusabnormality;
    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean heartburn;
    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean largeliver;
    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean largespleen;
    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean nausea;
    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean omphalocele;
    /**
     * The only unannotated field in the entity. It may be null, and getAutocompleteItems skips
     * null rows through its IS NOT NULL filter.
     */
    private String other;
    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean poorfeeding;
    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean smallintestineabnormality;
    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean stomachabnormality;
    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean swallowingdifficulties;
    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean umbilicalhernia;

    /**
     * Returns the generated key, which stays 0 until the provider assigns one.
     */
    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Boolean accessors use the get prefix instead of is. JavaBeans introspection accepts both,
     * and field-based mapping means these names do not affect persistence.
     */
    public boolean getAnalrectalabnormality() {
        return this.analrectalabnormality;
    }

    /**
     * Setters only change the in-memory field; on a managed entity, the provider writes the change
     * at flush time.
     */
    public void setAnalrectalabnormality(boolean analrectalabnormality) {
        this.analrectalabnormality = analrectalabnormality;
    }

    public boolean getBiliaryabnormality() {
        return this.biliaryabnormality;
    }

    public void setBiliaryabnormality(boolean biliaryabnormality) {
        this.biliaryabnormality = biliaryabnormality;
    }

    public boolean getColonabnormality() {
        return this.colonabnormality;
    }

    public void setColonabnormality(boolean colonabnormality) {
        this.colonabnormality = colonabnormality;
    }

    public boolean getConstipation() {
        return this.constipation;
    }

    public void setConstipation(boolean constipation) {
        this.constipation = constipation;
    }

    public boolean getDiaphragmatichernia() {
        return this.diaphragmatichernia;
    }

    public void setDiaphragmatichernia(boolean diaphragmatichernia) {
        this.diaphragmatichernia = diaphragmatichernia;
    }

    public boolean getDiarrhea() {
        return this.diarrhea;
    }

    public void setDiarrhea(boolean diarrhea) {
        this.diarrhea = diarrhea;
    }

    public boolean getEsophagusabnormality() {
        return this.esophagusabnormality;
    }

    public void setEsophagusabnormality(boolean esophagusabnormality) {
        this.esophagusabnormality = esophagusabnormality;
    }

    public boolean getHeartburn() {
        return this.heartburn;
    }

    public void setHeartburn(boolean heartburn) {
        this.heartburn = heartburn;
    }

    public boolean getLargeliver() {
        return this.largeliver;
    }

    public void setLargeliver(boolean largeliver) {
        this.largeliver = largeliver;
    }

    public boolean getLargespleen() {
        return this.largespleen;
    }

    public void setLargespleen(boolean largespleen) {
        this.largespleen = largespleen;
    }

    public boolean getNausea() {
        return this.nausea;
    }

    public void setNausea(boolean nausea) {
        this.nausea = nausea;
    }

    public boolean getOmphalocele() {
        return this.omphalocele;
    }

    public void setOmphalocele(boolean omphalocele) {
        this.omphalocele = omphalocele;
    }

    /**
     * May return null, since this column has no NOT NULL constraint, so callers comparing text
     * should guard for it.
     */
    public String getOther() {
        return this.other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public boolean getPoorfeeding() {
        return this.poorfeeding;
    }

    public void setPoorfeeding(boolean poorfeeding) {
        this.poorfeeding = poorfeeding;
    }

    public boolean getSmallintestineabnormality() {
        return this.smallintestineabnormality;
    }

    public void setSmallintestineabnormality(boolean smallintestineabnormality) {
        this.smallintestineabnormality = smallintestineabnormality;
    }

    public boolean getStomachabnormality() {
        return this.stomachabnormality;
    }

    public void setStomachabnormality(boolean stomachabnormality) {
        this.stomachabnormality = stomachabnormality;
    }

    public boolean getSwallowingdifficulties() {
        return this.swallowingdifficulties;
    }

    public void setSwallowingdifficulties(boolean swallowingdifficulties) {
        this.swallowingdifficulties = swallowingdifficulties;
    }

    public boolean getUmbilicalhernia() {
        return this.umbilicalhernia;
    }

    public void setUmbilicalhernia(boolean umbilicalhernia) {
        this.umbilicalhernia = umbilicalhernia;
    }
}
