/*
 * Groups the symptom items of one story post and links back to its story tag. SymptomsPostItem
 * owns the foreign key through its symptomsPost field, so addSymptomsPostItem and
 * removeSymptomsPostItem update the set and the item's back-reference together. The items are
 * saved, deleted and loaded with the post, and their indexed fields are embedded in the post's
 * search document.
 */
package com.norvivel.persistence.models.story;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;
import org.hibernate.search.annotations.IndexedEmbedded;

/**
 * The persistent class for the symptoms_post database table.
 * 
 */
@Entity
@Table(name="symptoms_post")
@NamedQuery(name="SymptomsPost.findAll", query="SELECT s FROM SymptomsPost s")
public class SymptomsPost implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	private long id;

	/**
	 * Inverse side of the link, since StoryTag holds the column; left out of JSON so serializing a
	 * post does not walk back to its tag.
	 */
	@JsonIgnore
	@OneToOne(mappedBy="symptomsPost") 
	private StoryTag storyTag;
	
    //bi-directional many-to-one association to SymptomsPostItem
	@OneToMany(mappedBy="symptomsPost", cascade= CascadeType.ALL, fetch=FetchType.EAGER)
	@Fetch(FetchMode.SELECT)
	private Set<SymptomsPostItem> symptomsPostItems = new HashSet<SymptomsPostItem>();

	public SymptomsPost() {
	}

	public long getId() {
		return this.id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public StoryTag getStoryTag() {
		return storyTag;
	}

	public void setStoryTags(StoryTag storyTag) {
		this.storyTag = storyTag;
	}

	@IndexedEmbedded
	public Set<SymptomsPostItem> getSymptomsPostItems() {
		return this.symptomsPostItems;
	}

	public void setSymptomsPostItems(Set<SymptomsPostItem> symptomsPostItems) {
		this.symptomsPostItems = symptomsPostItems;
	}

	public SymptomsPostItem addSymptomsPostItem(SymptomsPostItem symptomsPostItem) {
		// The set and the item's back-reference are updated together, so the foreign key is
		// written when the post is saved.
		getSymptomsPostItems().add(symptomsPostItem);
		symptomsPostItem.setSymptomsPost(this);

		return symptomsPostItem;
	}

	public SymptomsPostItem removeSymptomsPostItem(SymptomsPostItem symptomsPostItem) {
		getSymptomsPostItems().remove(symptomsPostItem);
		// Clearing the back-reference detaches the item from this post in the database as well as
		// in memory.
		symptomsPostItem.setSymptomsPost(null);

		return symptomsPostItem;
	}

}
