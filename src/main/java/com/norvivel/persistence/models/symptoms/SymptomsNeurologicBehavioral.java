/*
 * Maps one row of symptoms_neurologic_behavioral: six boolean flags, a nullable other note and a
 * generated id. Field access, fixed by where @Id is placed, means the provider bypasses these
 * getters and setters when loading and saving, so logic added to them would not run then. The flag
 * getters use the get prefix instead of is, which JavaBeans introspection also accepts for boolean
 * properties.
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
@Table(name = "symptoms_neurologic_behavioral")
@NamedQuery(name="SymptomsNeurologicBehavioral.findAll", query="SELECT s FROM SymptomsNeurologicBehavioral s")
public class SymptomsNeurologicBehavioral implements Serializable {
    /**
     * Fixed at 1, so Java serialization treats every field layout of this class as compatible;
     * adding or dropping a flag leaves it unchanged.
     */
    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private long id;

    /**
     * A primitive can never be null, which matches the NOT NULL column; a new object stores false
     * here unless setAnxiety(true) is called first.
     */
    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean anxiety;

    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean attentiondeficit;

    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean depression;

    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean mania;

    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean memoryloss;

    private String other;

    @Column(nullable = false, columnDefinition = "TINYINT(1)")
    private boolean schizophrenia;


    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean getAnxiety() {
        return this.anxiety;
    }

    public void setAnxiety(boolean anxiety) {
        this.anxiety = anxiety;
    }

    public boolean getAttentiondeficit() {
        return this.attentiondeficit;
    }

    public void setAttentiondeficit(boolean attentiondeficit) {
        this.attentiondeficit = attentiondeficit;
    }

    public boolean getDepression() {
        return this.depression;
    }

    public void setDepression(boolean depression) {
        this.depression = depression;
    }

    public boolean getMania() {
        return this.mania;
    }

    public void setMania(boolean mania) {
        this.mania = mania;
    }

    public boolean getMemoryloss() {
        return this.memoryloss;
    }

    public void setMemoryloss(boolean memoryloss) {
        this.memoryloss = memoryloss;
    }

    /**
     * Returns null for a new object, or for a row whose other column is NULL.
     */
    public String getOther() {
        return this.other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public boolean getSchizophrenia() {
        return this.schizophrenia;
    }

    public void setSchizophrenia(boolean schizophrenia) {
        this.schizophrenia = schizophrenia;
    }

}
