/*
 * Gene record read from XML, holding scalar mapping fields plus nested phenotype map lists.
 * Identity rests only on mimNumber: equals and hashCode ignore every other field. Two records that
 * share mimNumber but differ elsewhere are therefore equal and collapse into one entry of a
 * HashSet. clone builds a new object field by field and deep-copies the nested lists through
 * PhenotypeMapList.clone.
 */
package com.norvivel.persistence.models.xml;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Id;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Every field is bound to XML by its own name. phenotypeMapList is the only one with an explicit
 * element name, which is that same name.
 */
@XmlRootElement(name = "geneMap")
@XmlAccessorType(XmlAccessType.FIELD)
public class GeneMap implements Cloneable {

	@Id
	private int mimNumber;
	private String geneSymbols;
	private String geneName;
	private int sequenceID;
	private int chromosome;
	private int chromosomeSymbol;
	private int chromosomeSort;
	private int chromosomeLocationStart;
	private int chromosomeLocationEnd;
	private String cytoLocation;
	private String mappingMethod;
	private String confidence;
	private String comments;

	/**
	 * Starts as null, unlike the lists in the wrapper classes, so the getter returns null until a
	 * list is set or unmarshalled.
	 */
	@XmlElement(name = "phenotypeMapList")
	private List<PhenotypeMapList> phenotypeMapList=null;

	public List<PhenotypeMapList> getPhenotypeMapList() {
		return phenotypeMapList;
	}

	public void setPhenotypeMapList(List<PhenotypeMapList> phenotypeMapList) {
		this.phenotypeMapList = phenotypeMapList;
	}

	public int getSequenceID() {
		return sequenceID;
	}

	public void setSequenceID(int sequenceID) {
		this.sequenceID = sequenceID;
	}

	public int getChromosome() {
		return chromosome;
	}

	public void setChromosome(int chromosome) {
		this.chromosome = chromosome;
	}

	public int getChromosomeSymbol() {
		return chromosomeSymbol;
	}

	public void setChromosomeSymbol(int chromosomeSymbol) {
		this.chromosomeSymbol = chromosomeSymbol;
	}

	public int getChromosomeSort() {
		return chromosomeSort;
	}

	public void setChromosomeSort(int chromosomeSort) {
		this.chromosomeSort = chromosomeSort;
	}

	public int getChromosomeLocationStart() {
		return chromosomeLocationStart;
	}

	public void setChromosomeLocationStart(int chromosomeLocationStart) {
		this.chromosomeLocationStart = chromosomeLocationStart;
	}

	public int getChromosomeLocationEnd() {
		return chromosomeLocationEnd;
	}

	public void setChromosomeLocationEnd(int chromosomeLocationEnd) {
		this.chromosomeLocationEnd = chromosomeLocationEnd;
	}

	public String getCytoLocation() {
		return cytoLocation;
	}

	public void setCytoLocation(String cytoLocation) {
		this.cytoLocation = cytoLocation;
	}

	public String getMappingMethod() {
		return mappingMethod;
	}

	public void setMappingMethod(String mappingMethod) {
		this.mappingMethod = mappingMethod;
	}

	public String getConfidence() {
		return confidence;
	}

	public void setConfidence(String confidence) {
		this.confidence = confidence;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getGeneName() {
		return geneName;
	}

	public void setGeneName(String geneName) {
		this.geneName = geneName;
	}

	public int getMimNumber() {
		return mimNumber;
	}

	public void setMimNumber(int mimNumber) {
		this.mimNumber = mimNumber;
	}

	public String getGeneSymbols() {
		return geneSymbols;
	}

	public void setGeneSymbols(String geneSymbols) {
		this.geneSymbols = geneSymbols;
	}

	/**
	 * phenotypeMapList is left out, so the output stays one line however much is nested.
	 */
	@Override
	public String toString() {
		return "GeneMap [mimNumber=" + mimNumber + ", geneSymbols=" + geneSymbols + ", geneName=" + geneName
				+ ", sequenceID=" + sequenceID + ", chromosome=" + chromosome + ", chromosomeSymbol=" + chromosomeSymbol
				+ ", chromosomeSort=" + chromosomeSort + ", chromosomeLocationStart=" + chromosomeLocationStart
				+ ", chromosomeLocationEnd=" + chromosomeLocationEnd + ", cytoLocation=" + cytoLocation
				+ ", mappingMethod=" + mappingMethod + ", confidence=" + confidence + ", comments=" + comments + "]";
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// Built through the constructor and setters rather than super.clone, so every new field
		// must also be copied here or the clone keeps its default.
		GeneMap newgm = new GeneMap();
		newgm.setSequenceID(this.sequenceID);
		newgm.setChromosome(this.chromosome);
		newgm.setChromosomeLocationEnd(this.chromosomeLocationEnd);
		newgm.setChromosomeLocationStart(this.chromosomeLocationStart);
		newgm.setChromosomeSort(this.chromosomeSort);
		newgm.setChromosomeSymbol(this.chromosomeSymbol);
		newgm.setComments(this.comments);
		newgm.setConfidence(this.confidence);
		newgm.setCytoLocation(this.cytoLocation);
		newgm.setGeneName(this.geneName);
		newgm.setGeneSymbols(this.geneSymbols);
		newgm.setMappingMethod(this.mappingMethod);
		newgm.setMimNumber(this.mimNumber);

		// A null list stays null in the copy, so null and empty stay distinct.
		if (this.phenotypeMapList != null) {
			List<PhenotypeMapList> newPhenotypeMapList = new ArrayList<>(this.phenotypeMapList.size());
			// Each PhenotypeMapList clone clones its PhenotypeMaps, and each PhenotypeMap clones
			// its own GeneMaps. The nested graph must not lead back to this GeneMap, or the
			// recursion never ends and overflows the stack.
			for (PhenotypeMapList current : this.phenotypeMapList) {
				newPhenotypeMapList.add((PhenotypeMapList) current.clone());
			}
			newgm.setPhenotypeMapList(newPhenotypeMapList);
		}

		return newgm;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		// instanceof lets a subclass instance compare equal by mimNumber as well.
		if (!(obj instanceof GeneMap)) {
			return false;
		}
		return ((GeneMap) obj).getMimNumber() == mimNumber;
	}

	/**
	 * Kept in step with equals: mimNumber 100 hashes to 100 whatever the other fields hold.
	 */
	@Override
	public int hashCode() {
		return mimNumber;
	}

}
