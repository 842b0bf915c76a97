/*
 * Maps one row of symptoms_headneck_nose: seven boolean nose findings, a nullable free-text note
 * and a generated long key. Rows come back either one at a time by id through the entity manager
 * or all together through the findAll named query, and each flag is written as a single TINYINT(1)
 * value. The accessors only copy values, and nothing ties one flag to another, so broadbridge and
 * narrowbridge, or largenose and smallnose, may both be true.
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
@Table(name = "symptoms_headneck_nose")
@NamedQuery(name="SymptomsHeadneckNose.findAll", query="SELECT s FROM SymptomsHeadneckNose s")
public class SymptomsHeadneckNose implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private long id;

    /**
     * The columnDefinition text goes into generated DDL verbatim, so it shapes the table only when
     * the provider creates the schema.
     */
    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean broadbridge;

    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean cannotsmell;

    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean largenose;

    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean narrowbridge;

    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean nosebleeds;

    private String other;

    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean rominentbridge;

    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean smallnose;


    public long getId() {
        return this.id;
    }

    /**
     * JPA leaves the effect of changing the key of a managed instance undefined, so a value set
     * here is only meaningful while the object is new or detached.
     */
    public void setId(long id) {
        this.id = id;
    }

    public boolean getBroadbridge() {
        return this.broadbridge;
    }

    public void setBroadbridge(boolean broadbridge) {
        this.broadbridge = broadbridge;
    }

    public boolean getCannotsmell() {
        return this.cannotsmell;
    }

    public void setCannotsmell(boolean cannotsmell) {
        this.cannotsmell = cannotsmell;
    }

    public boolean getLargenose() {
        return this.largenose;
    }

    public void setLargenose(boolean largenose) {
        this.largenose = largenose;
    }

    public boolean getNarrowbridge() {
        return this.narrowbridge;
    }

    public void setNarrowbridge(boolean narrowbridge) {
        this.narrowbridge = narrowbridge;
    }

    public boolean getNosebleeds() {
        return this.nosebleeds;
    }

    public void setNosebleeds(boolean nosebleeds) {
        this.nosebleeds = nosebleeds;
    }

    public String getOther() {
        return this.other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public boolean getRominentbridge() {
        return this.rominentbridge;
    }

    public void setRominentbridge(boolean rominentbridge) {
        this.rominentbridge = rominentbridge;
    }

    public boolean getSmallnose() {
        return this.smallnose;
    }

    public void setSmallnose(boolean smallnose) {
        this.smallnose = smallnose;
    }

}
