/*
 * Maps one row of symptoms_skeletal_legs to an object with ten boolean findings, a nullable other
 * note and a generated long id. The entity manager loads rows by id or through the findAll named
 * query and fills the fields directly; application code uses the get and set pairs, and changes to
 * a managed instance reach the table at the next flush. Nothing here links one flag to another, so
 * largefeet and smallfeet, or flatfeet and higharchedfeet, can both be true.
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
 * The explicit name is needed because the table name differs from the entity name
 * SymptomsSkeletalLeg.
 */
@Entity
@Table(name = "symptoms_skeletal_legs")
@NamedQuery(name="SymptomsSkeletalLeg.findAll", query="SELECT s FROM SymptomsSkeletalLeg s")
public class SymptomsSkeletalLeg implements Serializable {
    /**
     * A constant 1, so serialized instances stay readable even after the field set changes.
     */
    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private long id;

    /**
     * Shares its name with the flag in SymptomsSkeletalArm, but each entity maps to its own table,
     * so the two never share a column.
     */
    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean asymmetric;

    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean benttoesleft;

    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean broadbigtoe;

    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean decreasedrangelegs;

    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean extratoesleft;

    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean flatfeet;

    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean fusedtoesleft;

    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean higharchedfeet;

    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean largefeet;

    /**
     * Nullable text with default mapping; the JPA default length of 255 applies only if the schema
     * is generated.
     */
    private String other;

    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean smallfeet;


    /**
     * Returns 0 until a key has been assigned at flush.
     */
    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean getAsymmetric() {
        return this.asymmetric;
    }

    public void setAsymmetric(boolean asymmetric) {
        this.asymmetric = asymmetric;
    }

    public boolean getBenttoesleft() {
        return this.benttoesleft;
    }

    public void setBenttoesleft(boolean benttoesleft) {
        this.benttoesleft = benttoesleft;
    }

    public boolean getBroadbigtoe() {
        return this.broadbigtoe;
    }

    public void setBroadbigtoe(boolean broadbigtoe) {
        this.broadbigtoe = broadbigtoe;
    }

    public boolean getDecreasedrangelegs() {
        return this.decreasedrangelegs;
    }

    public void setDecreasedrangelegs(boolean decreasedrangelegs) {
        this.decreasedrangelegs = decreasedrangelegs;
    }

    public boolean getExtratoesleft() {
        return this.extratoesleft;
    }

    public void setExtratoesleft(boolean extratoesleft) {
        this.extratoesleft = extratoesleft;
    }

    public boolean getFlatfeet() {
        return this.flatfeet;
    }

    public void setFlatfeet(boolean flatfeet) {
        this.flatfeet = flatfeet;
    }

    public boolean getFusedtoesleft() {
        return this.fusedtoesleft;
    }

    public void setFusedtoesleft(boolean fusedtoesleft) {
        this.fusedtoesleft = fusedtoesleft;
    }

    public boolean getHigharchedfeet() {
        return this.higharchedfeet;
    }

    public void setHigharchedfeet(boolean higharchedfeet) {
        this.higharchedfeet = higharchedfeet;
    }

    public boolean getLargefeet() {
        return this.largefeet;
    }

    public void setLargefeet(boolean largefeet) {
        this.largefeet = largefeet;
    }

    public String getOther() {
        return this.other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public boolean getSmallfeet() {
        return this.smallfeet;
    }

    public void setSmallfeet(boolean smallfeet) {
        this.smallfeet = smallfeet;
    }

}
