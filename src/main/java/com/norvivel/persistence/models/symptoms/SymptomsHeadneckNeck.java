/*
 * Maps one row of the symptoms_headneck_neck table to an object holding four yes/no neck findings,
 * a free-text other note and a generated key. The provider reads and writes the fields directly
 * because @Id sits on a field, so the accessors serve application code only. A fresh instance has
 * every flag false and other null, so it can be persisted at once without breaking the NOT NULL
 * flag columns.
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
@Table(name = "symptoms_headneck_neck")
@NamedQuery(name="SymptomsHeadneckNeck.findAll", query="SELECT s FROM SymptomsHeadneckNeck s")
public class SymptomsHeadneckNeck implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The provider chooses the key strategy; until persist and flush assign one, a new object
     * reports the primitive default 0.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private long id;

    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean excessskin;

    /**
     * Mapped with JPA defaults: column other, nullable, and length 255 if the schema is generated.
     */
    private String other;

    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean pitsorsinuses;

    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean shortneck;

    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean wideneck;


    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean getExcessskin() {
        return this.excessskin;
    }

    public void setExcessskin(boolean excessskin) {
        this.excessskin = excessskin;
    }

    public String getOther() {
        return this.other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public boolean getPitsorsinuses() {
        return this.pitsorsinuses;
    }

    public void setPitsorsinuses(boolean pitsorsinuses) {
        this.pitsorsinuses = pitsorsinuses;
    }

    public boolean getShortneck() {
        return this.shortneck;
    }

    public void setShortneck(boolean shortneck) {
        this.shortneck = shortneck;
    }

    public boolean getWideneck() {
        return this.wideneck;
    }

    public void setWideneck(boolean wideneck) {
        this.wideneck = wideneck;
    }

}
