/*
 * Maps one row of symptoms_neurologic_central to an object with nineteen boolean findings, a
 * nullable other note and a generated long id. Loading goes through the entity manager by id or
 * through the findAll named query, and the provider fills each field directly; application code
 * then reads or changes values through the paired get and set methods. Changes to a managed
 * instance are written back at the next flush or commit, and a new instance needs persist before
 * it gets a row and a key.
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
 * The explicit table name replaces the JPA default, which would be the entity name
 * SymptomsNeurologicCentral.
 */
@Entity
@Table(name = "symptoms_neurologic_central")
@NamedQuery(name="SymptomsNeurologicCentral.findAll", query="SELECT s FROM SymptomsNeurologicCentral s")
public class SymptomsNeurologicCentral implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * With GenerationType.AUTO the provider may use a sequence, an identity column or a table,
     * depending on the database it targets.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private long id;

    /**
     * Every flag here is a primitive boolean, so a new object holds false for each of them and
     * none can be null, which keeps the NOT NULL constraint satisfied on insert.
     */
    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean abnormalcoordination;

    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean abnormalgait;

    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean abnormalmovements;

    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean asymmetricfacies;

    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean brainabnormalities;

    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean cognitiveimpairment;

    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean dementia;

    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean fatigue;

    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean globalbraindysfunction;

    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean hypotonia;

    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean motordelay;

    /**
     * The only column without a nullable setting, so it keeps the JPA default and may hold NULL;
     * null and empty text are stored as different values.
     */
    private String other;

    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean paralysis;

    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean regression;

    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean seizures;

    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean speechdefect;

    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean stroke;

    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean tremor;

    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean troublesleeping;

    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean weakness;


    /**
     * Returns 0 for an object whose key the provider has not yet assigned.
     */
    public long getId() {
        return this.id;
    }

    /**
     * Under JPA, changing the key of a managed instance has undefined behavior; this setter only
     * assigns the field.
     */
    public void setId(long id) {
        this.id = id;
    }

    public boolean getAbnormalcoordination() {
        return this.abnormalcoordination;
    }

    public void setAbnormalcoordination(boolean abnormalcoordination) {
        this.abnormalcoordination = abnormalcoordination;
    }

    public boolean getAbnormalgait() {
        return this.abnormalgait;
    }

    public void setAbnormalgait(boolean abnormalgait) {
        this.abnormalgait = abnormalgait;
    }

    public boolean getAbnormalmovements() {
        return this.abnormalmovements;
    }

    public void setAbnormalmovements(boolean abnormalmovements) {
        this.abnormalmovements = abnormalmovements;
    }

    public boolean getAsymmetricfacies() {
        return this.asymmetricfacies;
    }

    public void setAsymmetricfacies(boolean asymmetricfacies) {
        this.asymmetricfacies = asymmetricfacies;
    }

    public boolean getBrainabnormalities() {
        return this.brainabnormalities;
    }

    public void setBrainabnormalities(boolean brainabnormalities) {
        this.brainabnormalities = brainabnormalities;
    }

    public boolean getCognitiveimpairment() {
        return this.cognitiveimpairment;
    }

    public void setCognitiveimpairment(boolean cognitiveimpairment) {
        this.cognitiveimpairment = cognitiveimpairment;
    }

    public boolean getDementia() {
        return this.dementia;
    }

    public void setDementia(boolean dementia) {
        this.dementia = dementia;
    }

    public boolean getFatigue() {
        return this.fatigue;
    }

    public void setFatigue(boolean fatigue) {
        this.fatigue = fatigue;
    }

    public boolean getGlobalbraindysfunction() {
        return this.globalbraindysfunction;
    }

    public void setGlobalbraindysfunction(boolean globalbraindysfunction) {
        this.globalbraindysfunction = globalbraindysfunction;
    }

    public boolean getHypotonia() {
        return this.hypotonia;
    }

    public void setHypotonia(boolean hypotonia) {
        this.hypotonia = hypotonia;
    }

    public boolean getMotordelay() {
        return this.motordelay;
    }

    public void setMotordelay(boolean motordelay) {
        this.motordelay = motordelay;
    }

    public String getOther() {
        return this.other;
    }

    /**
     * Stores the reference as given; passing null clears the note on the next flush of a managed
     * instance.
     */
    public void setOther(String other) {
        this.other = other;
    }

    public boolean getParalysis() {
        return this.paralysis;
    }

    public void setParalysis(boolean paralysis) {
        this.paralysis = paralysis;
    }

    public boolean getRegression() {
        return this.regression;
    }

    public void setRegression(boolean regression) {
        this.regression = regression;
    }

    public boolean getSeizures() {
        return this.seizures;
    }

    public void setSeizures(boolean seizures) {
        this.seizures = seizures;
    }

    public boolean getSpeechdefect() {
        return this.speechdefect;
    }

    public void setSpeechdefect(boolean speechdefect) {
        this.speechdefect = speechdefect;
    }

    public boolean getStroke() {
        return this.stroke;
    }

    public void setStroke(boolean stroke) {
        this.stroke = stroke;
    }

    public boolean getTremor() {
        return this.tremor;
    }

    public void setTremor(boolean tremor) {
        this.tremor = tremor;
    }

    public boolean getTroublesleeping() {
        return this.troublesleeping;
    }

    public void setTroublesleeping(boolean troublesleeping) {
        this.troublesleeping = troublesleeping;
    }

    public boolean getWeakness() {
        return this.weakness;
    }

    /**
     * Like each setter here it only assigns; nothing is sent to the database until the entity
     * manager flushes.
     */
    public void setWeakness(boolean weakness) {
        this.weakness = weakness;
    }

}
