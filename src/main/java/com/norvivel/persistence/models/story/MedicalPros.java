/*
 * Describes one medical-professional entry: a physician's first and last name, an effect score,
 * and one-to-one links to a facility, a speciality and a procedure. The name fields and the three
 * linked entities feed the full-text index, with the linked entities' own indexed fields embedded
 * in this entity's document. When this entity is persisted, any new facility, speciality or
 * procedure is persisted with it through both the JPA and the Hibernate cascade settings. The full
 * name is not stored in a column of its own; the database computes it on every load.
 */
package com.norvivel.persistence.models.story;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.NamedQuery;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.Formula;
import org.hibernate.search.annotations.Analyze;
import org.hibernate.search.annotations.Field;
import org.hibernate.search.annotations.Index;
import org.hibernate.search.annotations.IndexedEmbedded;
import org.hibernate.search.annotations.Store;

/**
 * The persistent class for the medical_pros database table.
 * 
 */
@Entity
@Table(name="medical_pros")
@NamedQuery(name="MedicalPros.findAll", query="SELECT m FROM MedicalPros m")
public class MedicalPros implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	private long id;

	/**
	 * Both cascade annotations ask only for persist, so merging or deleting this row does not
	 * reach the facility.
	 */
	@Cascade(CascadeType.PERSIST)
    @OneToOne(cascade=javax.persistence.CascadeType.PERSIST)
    @JoinColumn(name="medical_facility_id")
	private MedicalFacility medicalFacility;
	
	@Cascade(CascadeType.PERSIST)
    @OneToOne(cascade=javax.persistence.CascadeType.PERSIST)
    @JoinColumn(name="medical_speciality_id")
	private MedicalSpeciality medicalSpeciality;
	
	@Cascade(CascadeType.PERSIST)
    @OneToOne(cascade=javax.persistence.CascadeType.PERSIST)
    @JoinColumn(name="medical_procedure_id")
	private MedicalProcedure medicalProcedure;

	@Column(name="phisician_firstname")
    private String phisicianFirstname;
    
    @Column(name="phisician_lastname")
    private String phisicianLastname;
    
    /**
     * Computed in SQL as first name, one space, last name on each load; a formula property is
     * read-only, so a value passed to setFullname is never written back.
     */
    @Formula(" concat(phisician_firstname, ' ', phisician_lastname) ")
	private String fullname;
	
    /**
     * The column accepts only the six strings '0' to '5'; the value stays a String in Java, so
     * nothing here checks it before saving.
     */
    @Column(columnDefinition = "enum('0','1','2','3','4','5')")
	private String effect;
	
    public MedicalPros() {
    }

	public long getId() {
		return this.id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getFullname() {
		return fullname;
	}

	public void setFullname(String fullname) {
		this.fullname = fullname;
	}

	/**
	 * Analyzed for full-text search but not stored, so search results must load the entity to show
	 * the name.
	 */
	@Field(index = Index.YES, analyze = Analyze.YES, store = Store.NO)
	public String getPhisicianFirstname() {
		return phisicianFirstname;
	}

	public void setPhisicianFirstname(String phisicianFirstname) {
		this.phisicianFirstname = phisicianFirstname;
	}

	@Field(index = Index.YES, analyze = Analyze.YES, store = Store.NO)
	public String getPhisicianLastname() {
		return phisicianLastname;
	}

	public void setPhisicianLastname(String phisicianLastname) {
		this.phisicianLastname = phisicianLastname;
	}

	/**
	 * Adds the facility's indexed fields to this entity's search document, so a search on them can
	 * find this entry.
	 */
	@IndexedEmbedded
	public MedicalFacility getMedicalFacility() {
		return medicalFacility;
	}

	public void setMedicalFacility(MedicalFacility medicalFacility) {
		this.medicalFacility = medicalFacility;
	}

	@IndexedEmbedded
	public MedicalSpeciality getMedicalSpeciality() {
		return medicalSpeciality;
	}

	public void setMedicalSpeciality(MedicalSpeciality medicalSpeciality) {
		this.medicalSpeciality = medicalSpeciality;
	}

	@IndexedEmbedded
	public MedicalProcedure getMedicalProcedure() {
		return medicalProcedure;
	}

	public void setMedicalProcedure(MedicalProcedure medicalProcedure) {
		this.medicalProcedure = medicalProcedure;
	}

	public String getEffect() {
		return effect;
	}

	public void setEffect(String effect) {
		this.effect = effect;
	}


}
