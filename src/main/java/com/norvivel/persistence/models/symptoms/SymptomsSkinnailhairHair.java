/*
 * Maps one row of symptoms_skinnailhair_hair to an object with four boolean hair findings, a
 * nullable other note and a generated key. The provider fills the fields directly, while the get
 * and set pairs serve application code; a new instance starts with all four flags false and other
 * null.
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
@Table(name = "symptoms_skinnailhair_hair")
@NamedQuery(name="SymptomsSkinnailhairHair.findAll", query="SELECT s FROM SymptomsSkinnailhairHair s")
public class SymptomsSkinnailhairHair implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private long id;

    /**
     * Stored as TINYINT(1) NOT NULL in generated DDL; the primitive type rules out null.
     */
    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean abnormawhorl;

    /**
     * The only field that can be null, as it keeps the default nullable column.
     */
    private String other;

    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean sparsehair;

    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean unusualtexture;

    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean unusualcolor;

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean getAbnormawhorl() {
        return this.abnormawhorl;
    }

    public void setAbnormawhorl(boolean abnormawhorl) {
        this.abnormawhorl = abnormawhorl;
    }

    public String getOther() {
        return this.other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public boolean getSparsehair() {
        return this.sparsehair;
    }

    public void setSparsehair(boolean sparsehair) {
        this.sparsehair = sparsehair;
    }

    public boolean getUnusualtexture() {
        return this.unusualtexture;
    }

    public void setUnusualtexture(boolean unusualtexture) {
        this.unusualtexture = unusualtexture;
    }

    public boolean getUnusualcolor() {
        return this.unusualcolor;
    }

    /**
     * The last setter; it only assigns, and a managed instance writes the change at the next flush
     * or commit.
     */
    public void setUnusualcolor(boolean unusualcolor) {
        this.unusualcolor = unusualcolor;
    }

    
}
