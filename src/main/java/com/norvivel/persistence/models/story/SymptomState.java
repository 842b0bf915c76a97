/*
 * Records the state of one named symptom within a symptoms post item, as a state name plus an
 * integer user input. The name is indexed for full-text search, and the State enum lists the four
 * states a symptom may take.
 */
package com.norvivel.persistence.models.story;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.hibernate.search.annotations.Analyze;
import org.hibernate.search.annotations.Analyzer;
import org.hibernate.search.annotations.Field;
import org.hibernate.search.annotations.Index;
import org.hibernate.search.annotations.Store;

/**
 * The persistent class for the symptom_state database table.
 * 
 */
@Entity
@Table(name="symptom_state")
public class SymptomState implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	private long id;
	
	/**
	 * Kept as a primitive int, so a row with no input reads back as 0, not null.
	 */
	private int userInput;
	private String name;
	
	/**
	 * Loaded eagerly; left out of JSON so that serializing a state does not walk back into its
	 * post item.
	 */
	@OneToOne(fetch=FetchType.EAGER)
	@JoinColumn(name="symptoms_post_item_id")
    @JsonIgnore
	private SymptomsPostItem symptomsPostItem;
	
	public enum State {
		Better, Worse, Stable, Resolved
	}
	
	/**
	 * Returns a new mutable list on each call, in the order Better, Worse, Stable, Resolved, so a
	 * caller can change it without affecting other callers.
	 */
	public static List<State> getStateList() {
		return new ArrayList<State>(Arrays.asList(State.Better, State.Worse, State.Stable, State.Resolved));
	}
	
	public SymptomsPostItem getSymptomsPostItem() {
		return symptomsPostItem;
	}

	public void setSymptomsPostItem(SymptomsPostItem symptomsPostItem) {
		this.symptomsPostItem = symptomsPostItem;
	}

	public long getId() {
		return this.id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getUserInput() {
		return userInput;
	}

	public void setUserInput(int userInput) {
		this.userInput = userInput;
	}

	/**
	 * Indexed with the analyzer registered under the definition name ngram, and not stored in the
	 * index.
	 */
	@Field(analyzer = @Analyzer(definition = "ngram"), index=Index.YES, analyze=Analyze.YES, store=Store.NO)
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	
}
