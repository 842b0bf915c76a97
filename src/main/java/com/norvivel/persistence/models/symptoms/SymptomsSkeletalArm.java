/*
 * Maps one row of symptoms_skeletal_arms to an object with eleven boolean findings, a nullable
 * other note and a generated long id. The provider fills the fields directly through field access,
 * and the findAll named query returns every row unfiltered. The flags are independent: the class
 * enforces no rule between related pairs such as largehands and smallhands or broadthumbs and
 * shortthumbs, so any combination can be stored.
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
 * The table name is set explicitly; it differs from the entity name SymptomsSkeletalArm that JPA
 * would otherwise use.
 */
@Entity
@Table(name = "symptoms_skeletal_arms")
@NamedQuery(name="SymptomsSkeletalArm.findAll", query="SELECT s FROM SymptomsSkeletalArm s")
public class SymptomsSkeletalArm implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private long id;

    /**
     * Becomes TINYINT(1) NOT NULL in generated DDL; a primitive boolean always supplies a value,
     * so inserts never send null here.
     */
    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean abnormalcreasesleft;

    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean asymmetric;

    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean bentfingersleft;

    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean broadthumbs;

    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean decreasedrangearms;

    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean extrafingersleft;

    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean fusedfingersleft;

    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean largehands;

    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean longfingers;

    /**
     * The single nullable column; on a new object it stays null until setOther is called.
     */
    private String other;

    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean shortthumbs;

    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean smallhands;


    public long getId() {
        return this.id;
    }

    /**
     * For a managed object JPA does not define what happens when the key changes, so this only
     * suits new or detached objects.
     */
    public void setId(long id) {
        this.id = id;
    }

    public boolean getAbnormalcreasesleft() {
        return this.abnormalcreasesleft;
    }

    public void setAbnormalcreasesleft(boolean abnormalcreasesleft) {
        this.abnormalcreasesleft = abnormalcreasesleft;
    }

    public boolean getAsymmetric() {
        return this.asymmetric;
    }

    public void setAsymmetric(boolean asymmetric) {
        this.asymmetric = asymmetric;
    }

    public boolean getBentfingersleft() {
        return this.bentfingersleft;
    }

    public void setBentfingersleft(boolean bentfingersleft) {
        this.bentfingersleft = bentfingersleft;
    }

    public boolean getBroadthumbs() {
        return this.broadthumbs;
    }

    public void setBroadthumbs(boolean broadthumbs) {
        this.broadthumbs = broadthumbs;
    }

    public boolean getDecreasedrangearms() {
        return this.decreasedrangearms;
    }

    public void setDecreasedrangearms(boolean decreasedrangearms) {
        this.decreasedrangearms = decreasedrangearms;
    }

    public boolean getExtrafingersleft() {
        return this.extrafingersleft;
    }

    public void setExtrafingersleft(boolean extrafingersleft) {
        this.extrafingersleft = extrafingersleft;
    }

    public boolean getFusedfingersleft() {
        return this.fusedfingersleft;
    }

    public void setFusedfingersleft(boolean fusedfingersleft) {
        this.fusedfingersleft = fusedfingersleft;
    }

    public boolean getLargehands() {
        return this.largehands;
    }

    public void setLargehands(boolean largehands) {
        this.largehands = largehands;
    }

    public boolean getLongfingers() {
        return this.longfingers;
    }

    public void setLongfingers(boolean longfingers) {
        this.longfingers = longfingers;
    }

    public String getOther() {
        return this.other;
    }

    /**
     * Accepts null; the value is written to other as given, with no trimming or length check in
     * this class.
     */
    public void setOther(String other) {
        this.other = other;
    }

    public boolean getShortthumbs() {
        return this.shortthumbs;
    }

    public void setShortthumbs(boolean shortthumbs) {
        this.shortthumbs = shortthumbs;
    }

    public boolean getSmallhands() {
        return this.smallhands;
    }

    /**
     * Last of the flag setters; like the others it only assigns, and a managed instance sends the
     * change at its next flush.
     */
    public void setSmallhands(boolean smallhands) {
        this.smallhands = smallhands;
    }

}
