/*
 * One phenotype entry read from XML, with every field bound by name, including geneMap as repeated
 * geneMap elements. equals and hashCode use only phenotypeMimNumber and the phenotype text. The
 * same phenotype under two genes is equal, and mimNumber and sequenceID do not affect identity.
 * clone copies the scalars and deep-copies the gene list through GeneMap.clone.
 */
package com.norvivel.persistence.models.xml;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "phenotypeMap")
@XmlAccessorType(XmlAccessType.FIELD)
public class PhenotypeMap implements Cloneable {

	private int mimNumber; // is the gene
	private String phenotype;
	private int phenotypeMimNumber;
	private int phenotypeMappingKey;

	private int sequenceID;
	private List<GeneMap> geneMap = new ArrayList<>();

	public int getSequenceID() {
		return sequenceID;
	}

	public void setSequenceID(int sequenceID) {
		this.sequenceID = sequenceID;
	}

	public List<GeneMap> getGeneMap() {
		return geneMap;
	}

	public void setGeneMap(List<GeneMap> geneMap) {
		this.geneMap = geneMap;
	}

	public int getMimNumber() {
		return mimNumber;
	}

	public void setMimNumber(int mimNumber) {
		this.mimNumber = mimNumber;
	}

	public String getPhenotype() {
		return phenotype;
	}

	public void setPhenotype(String phenotype) {
		this.phenotype = phenotype;
	}

	public int getPhenotypeMimNumber() {
		return phenotypeMimNumber;
	}

	public void setPhenotypeMimNumber(int phenotypeMimNumber) {
		this.phenotypeMimNumber = phenotypeMimNumber;
	}

	public int getPhenotypeMappingKey() {
		return phenotypeMappingKey;
	}

	public void setPhenotypeMappingKey(int phenotypeMappingKey) {
		this.phenotypeMappingKey = phenotypeMappingKey;
	}

	@Override
	public String toString() {
		return "PhenotypeMap [mimNumber=" + mimNumber + ", phenotype=" + phenotype + ", phenotypeMimNumber="
				+ phenotypeMimNumber + ", phenotypeMappingKey=" + phenotypeMappingKey + "]";
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		PhenotypeMap phMap = new PhenotypeMap();
		phMap.setMimNumber(this.mimNumber);
		phMap.setPhenotype(this.phenotype);
		phMap.setPhenotypeMappingKey(this.phenotypeMappingKey);
		phMap.setPhenotypeMimNumber(this.phenotypeMimNumber);
		phMap.setSequenceID(this.sequenceID);
		// A null list leaves the copy with its default empty list, so null becomes empty in the
		// clone.
		if (this.geneMap != null) {
			List<GeneMap> newGeneMap = new ArrayList<>(this.geneMap.size());
			for (GeneMap gm : this.geneMap) {
				newGeneMap.add((GeneMap) gm.clone());
			}
			phMap.setGeneMap(newGeneMap);
		}
		return phMap;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (!(obj instanceof PhenotypeMap)) {
			return false;
		}
		// Objects.equals lets two null phenotype texts match.
		return ((PhenotypeMap) obj).getPhenotypeMimNumber() == phenotypeMimNumber
				&& Objects.equals(((PhenotypeMap) obj).getPhenotype(), this.phenotype);
	}

	/**
	 * Objects.hash over the same two fields as equals: for phenotypeMimNumber 5 and a null
	 * phenotype, 31*(31*1+5)+0 = 1116.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(phenotypeMimNumber, phenotype);
	}

}
