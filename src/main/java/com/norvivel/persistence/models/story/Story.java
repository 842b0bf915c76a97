/*
 * Maps a story row to a JPA entity and indexes it for full-text search, with named queries that
 * list stories by profile, tag type and creation date. The lifecycle hooks inherited from
 * SessionImpl stamp updateTime on create, update and merge. preDelete unlinks every association
 * before the row is removed. Most relations load eagerly, so a loaded Story already carries its
 * profile, tag, likes, comments, media and linked stories. Callers must set createTime themselves,
 * because no hook here fills it.
 */
package com.norvivel.persistence.models.story;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.norvivel.persistence.customdaosupport.SessionImpl;
import com.norvivel.persistence.models.Media;
import com.norvivel.persistence.models.Profile;
import com.norvivel.persistence.models.ProfileMimNumberFactory;

import io.searchbox.annotations.JestId;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.Lob;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;
import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;
import org.hibernate.annotations.OnDelete;
import org.hibernate.annotations.OnDeleteAction;
import org.hibernate.search.annotations.Analyze;
import org.hibernate.search.annotations.Analyzer;
import org.hibernate.search.annotations.DocumentId;
import org.hibernate.search.annotations.Field;
import org.hibernate.search.annotations.FieldBridge;
import org.hibernate.search.annotations.FilterCacheModeType;
import org.hibernate.search.annotations.FullTextFilterDef;
import org.hibernate.search.annotations.FullTextFilterDefs;
import org.hibernate.search.annotations.Index;
import org.hibernate.search.annotations.Indexed;
import org.hibernate.search.annotations.IndexedEmbedded;
import org.hibernate.search.annotations.Store;
import org.hibernate.search.bridge.builtin.IntegerBridge;

/**
 * The persistent class for the story database table.
 */
@Entity
@Indexed
@FullTextFilterDefs(value = {
    @FullTextFilterDef(name = "phenotypeMimNumber", impl = ProfileMimNumberFactory.class,
                       cache = FilterCacheModeType.INSTANCE_ONLY),
    @FullTextFilterDef(name = "hidden", impl = ProfileMimNumberFactory.class,
                       cache = FilterCacheModeType.INSTANCE_ONLY),
    @FullTextFilterDef(name = "tpcId", impl = ProfileMimNumberFactory.class, cache = FilterCacheModeType.NONE)})
@Table(name = "story")
@NamedQueries({
    // The type-filtered queries inner-join storyTag, so stories without a tag never match them.
    // Date variants use >= for an open start or BETWEEN, which includes both endpoints. Every
    // listing sorts newest first.
    @NamedQuery(name = "Story.findAll", query = "SELECT s FROM Story s"),
    @NamedQuery(name = "Story.findByProfile", query = "SELECT s FROM Story as s where s.profile.id=:profileId " +
        "order by create_time desc"),
    @NamedQuery(name = "Story.findByType", query = "SELECT s FROM Story as s inner join s.storyTag as tag where " +
        "tag.type=:type  order by create_time desc"),
    @NamedQuery(name = "Story.findByProfileAndType", query = "SELECT s FROM Story as s inner join s.storyTag as " +
        "tag where " +
        "tag.type=:type and s.profile.id=:profileId  order by create_time desc"),
    @NamedQuery(name = "Story.findByProfileAndFromDate", query = "SELECT s FROM Story as s where s.profile.id=:profileId " +
        "and s.createTime >= :createTime  order by create_time desc"),
    @NamedQuery(name = "Story.findByProfileAndBetweenDates", query = "SELECT s FROM Story as s where s.profile.id=:profileId " +
        "and s.createTime between :startDate and :endDate  order by create_time desc"),
    @NamedQuery(name = "Story.findByProfileTypeAndFromDate", query = "SELECT s FROM Story as s inner join s.storyTag as " +
        "tag where " +
        "tag.type=:type and s.profile.id=:profileId and s.createTime >= :createTime  order by create_time desc"),
    @NamedQuery(name = "Story.findByProfileTypeAndBetweenDates", query = "SELECT s FROM Story as s inner join s.storyTag as " +
        "tag where " +
        "tag.type=:type and s.profile.id=:profileId and s.createTime between :startDate and :endDate  order by create_time desc")
})
@Cache(usage = CacheConcurrencyStrategy.READ_WRITE)
public class Story extends SessionImpl<Story> implements Serializable {

  private static final long serialVersionUID = 1L;

  // The database identity column supplies the id, which is also used as the Jest and Hibernate
  // Search document id. It stays 0 until the row is inserted.
  @JestId
  @Id
  @Column(name = "id")
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @DocumentId
  private long id;

  @Column(name = "create_time")
  private Timestamp createTime;

  @Column(name = "update_time")
  private Timestamp updateTime;

  // The large LOB length lets long notes fit. getNote indexes them with the ngram analyzer so
  // partial words match.
  @Lob
  @Column(length = 16777216)
  private String note;

  // Only refresh cascades here, so saving or deleting a story never saves or deletes its profile.
  @ManyToOne(cascade = CascadeType.REFRESH, fetch = FetchType.EAGER)
  @JoinColumn(name = "profile_id")
  private Profile profile;

  // Likes cascade every operation from the story, including remove.
  @OneToMany(mappedBy = "story", fetch = FetchType.EAGER, cascade = CascadeType.ALL)
  @Fetch(value = FetchMode.SELECT)
  @OnDelete(action = OnDeleteAction.CASCADE)
  private Set<Like> likes = new HashSet<Like>();

  // Kept as an int, not a boolean. getHidden indexes it as an unanalyzed integer field, which the
  // "hidden" filter definition can match on.
  private int hidden;

  // The tag is saved and removed with its story. getStoryTag embeds its indexed fields in the
  // story's search document.
  @OneToOne(cascade = CascadeType.ALL)
  @JoinColumn(name = "story_tag_id")
  private StoryTag storyTag;

  // Embeds the profile's indexed fields in this story's document, so profile attributes can filter
  // story searches.
  @IndexedEmbedded
  public Profile getProfile() {
    return profile;
  }

  public void setProfile(Profile profile) {
    this.profile = profile;
  }

  // SAVE_UPDATE saves new media along with the story. Removing media from this set deletes only
  // story_has_media rows, never the media.
  @ManyToMany(fetch = FetchType.EAGER)
  @JoinTable(name = "story_has_media", joinColumns = {@JoinColumn(name = "story_id")},
      inverseJoinColumns = {@JoinColumn(name = "media_id")})
  @Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
  @Fetch(value = FetchMode.SELECT)
  private Set<Media> medias = new HashSet<Media>();

  // Comments cascade on persist and merge but not remove.
  // The database deletes comments and likes with their story (ON DELETE CASCADE): preDelete
  // empties both sets, so no Hibernate cascade reaches them.
  @OneToMany(mappedBy = "post", fetch = FetchType.EAGER, cascade = {CascadeType.PERSIST, CascadeType.MERGE})
  @Fetch(value = FetchMode.SELECT)
  @OnDelete(action = OnDeleteAction.CASCADE)
  private Set<Comment> comments = new HashSet<Comment>();

  private int phenotypeMimNumber;

  @Field(index = Index.YES, analyze = Analyze.NO, store = Store.NO)
  @FieldBridge(impl = IntegerBridge.class)
  public int getPhenotypeMimNumber() {
    return phenotypeMimNumber;
  }

  public void setPhenotypeMimNumber(int phenotypeMimNumber) {
    this.phenotypeMimNumber = phenotypeMimNumber;
  }

  // Self-join through story_has_story. JsonIgnore keeps this set out of Jackson output, so stories
  // that point at each other are not serialised recursively.
  @ManyToMany(fetch = FetchType.EAGER, cascade = CascadeType.ALL)
  @JoinTable(name = "story_has_story", joinColumns = {@JoinColumn(name = "story_id", referencedColumnName = "id")},
      inverseJoinColumns = {@JoinColumn(name = "story_id1")})
  @JsonIgnore
  private Set<Story> referencedStories = new HashSet<Story>();

  @Column(name = "duplicate_time")
  private Timestamp duplicateTime;

  // Stored as a one-digit tinyint, which maps to the boolean.
  @Column(columnDefinition = "tinyint(1)", length = 1)
  private boolean isPinned;

  private int tpcId;

  @Column(name = "news_feed_time")
  private Timestamp newsFeedTime;

  @Column(name = "poll_data")
  private String pollData;

  public Story(long profileId) {
  }

  public Story() {
  }

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public Timestamp getCreateTime() {
    return createTime;
  }

  public void setCreateTime(Timestamp createTime) {
    this.createTime = createTime;
  }

  public Timestamp getUpdateTime() {
    return updateTime;
  }

  public void setUpdateTime(Timestamp updateTime) {
    this.updateTime = updateTime;
  }

  @Field(analyzer = @Analyzer(definition = "ngram"), index = Index.YES, analyze = Analyze.YES, store = Store.NO)
  public String getNote() {
    return note;
  }

  public void setNote(String note) {
    this.note = note;
  }

  // Throws NullPointerException when no profile is set, for example after preDelete has run.
  public long getProfileId() {
    return profile.getId();
  }

  @IndexedEmbedded
  public StoryTag getStoryTag() {
    return storyTag;
  }

  public void setStoryTag(StoryTag storyTag) {
    this.storyTag = storyTag;
  }

  // Comment.post owns the relation (mappedBy), so setPost is what writes the foreign key. Adding
  // to the set only keeps the in-memory side consistent.
  public void addComment(Comment comment) {
    comment.setPost(this);
    comments.add(comment);
  }

  // Only unlinks the comment. Comments do not cascade remove, so the Comment entity itself is not
  // deleted here.
  public void deleteComment(Comment comment) {
    comments.remove(comment);
    comment.setPost(null);
  }

  // Embeds comment fields so searches on comment content can find the story.
  @IndexedEmbedded
  public Set<Comment> getComments() {
    return comments;
  }

  protected void setComments(Set<Comment> comments) {
    this.comments = comments;
  }

  public Set<Media> getMedias() {
    return medias;
  }

  public void setMedias(Set<Media> medias) {
    this.medias = medias;
  }

  public void addMedia(Media media) {
    this.medias.add(media);
  }

  public void removeMedia(Media media) {
    this.medias.remove(media);
  }

  public Set<Like> getLikes() {
    return likes;
  }

  protected void setLikes(Set<Like> likes) {
    this.likes = likes;
  }

  @Field(index = Index.YES, analyze = Analyze.NO, store = Store.NO)
  @FieldBridge(impl = IntegerBridge.class)
  public int getHidden() {
    return hidden;
  }

  public void setHidden(int hidden) {
    this.hidden = hidden;
  }

  // Builds a probe Like with this profile id and story. The result is true only if Like's equals
  // and hashCode match on those fields.
  public boolean isLikeExist(long profileId) {
    Like test = new Like();
    test.setProfileId(profileId);
    test.setStory(this);

    return getLikes().contains(test);
  }

  public boolean isLikeExist(Like like) {
    return getLikes().contains(like);
  }

  // Counts the loaded set, which is complete because likes load eagerly.
  public int likesCount() {
    return getLikes().size();
  }

  // Rejects a like already in the set before linking it. setStory sets the owning side, so the
  // story_id is written when the like is saved.
  public void addLike(Like lk) {
    if (getLikes().contains(lk)) throw new RuntimeException("You already like it.");

    lk.setStory(this);

    likes.add(lk);
  }

  public void addReferencedStory(Story st) {
    getReferencedStories().add(st);
  }

  public void removeReferencedStory(Story st) {
    getReferencedStories().remove(st);
  }

  // Clears only the join rows to linked stories. It does not touch the linked stories themselves.
  public void removeAllReferencedStories() {
    getReferencedStories().clear();
  }

  public Set<Story> getReferencedStories() {
    return referencedStories;
  }

  protected void setReferencedStories(Set<Story> referencedStories) {
    this.referencedStories = referencedStories;
  }

  public Timestamp getDuplicateTime() {
    return duplicateTime;
  }

  public void setDuplicateTime(Timestamp duplicateTime) {
    this.duplicateTime = duplicateTime;
  }

  public boolean isPinned() {
    return isPinned;
  }

  public void setPinned(boolean pinned) {
    isPinned = pinned;
  }

  @Field(index = Index.YES, analyze = Analyze.NO, store = Store.NO)
  @FieldBridge(impl = IntegerBridge.class)
  public int getTpcId() {
    return tpcId;
  }

  public void setTpcId(int tpcId) {
    this.tpcId = tpcId;
  }

  public Timestamp getNewsFeedTime() {
    return newsFeedTime;
  }

  public void setNewsFeedTime(Timestamp newsFeedTime) {
    this.newsFeedTime = newsFeedTime;
  }

  @Field(index = Index.YES, analyze = Analyze.NO, store = Store.NO)
  public String getPollData() {
    return pollData;
  }

  public void setPollData(String pollData) {
    this.pollData = pollData;
  }

  @Override
  public String toString() {
    // Guards against a null profile, so stories that preDelete has detached can still be printed.
    return "Story [id=" + id + ", createTime=" + createTime + ", profileId=" + (profile == null ? null : profile.getId()) + ", storyTag=" + storyTag + "]";
  }

  // Sets only updateTime. createTime must already be set by the caller before the story is
  // persisted.
  @Override
  public void preCreate(Story entity) {
    entity.setUpdateTime(new Timestamp(System.currentTimeMillis()));
  }

  @Override
  public void preUpdate(Story entity) {
    entity.setUpdateTime(new Timestamp(System.currentTimeMillis()));
  }

  @Override
  public void preMerge(Story entity) {
    entity.setUpdateTime(new Timestamp(System.currentTimeMillis()));
  }

  // Only a DoctorsCorner story can have an answer. If its answer comment id is 42,
  // hasAnsweredBy(42) is true and hasAnsweredBy(43) is false. Every other story type gives false.
  // A story with no tag or no type throws NullPointerException.
  public boolean hasAnsweredBy(long commentId) {
    if (getStoryTag().getType().equals(StoryType.DoctorsCorner)) {
      Long commId = getStoryTag().getDoctorsCorner().getAnswerCommentId();

      // The null check comes first because comparing a null Long with a long would unbox it and
      // throw.
      return commId != null && commId == commentId;
    } else return false;
  }

  @Override
  public void preDelete(Story entity) {
    super.preDelete(entity);

    // The parent is read before setProfile(null) below, which would otherwise lose the reference.
    Profile parent = entity.getProfile();

    // Referenced stories cascade ALL. Emptying the set first means deleting this story does not
    // cascade a delete to the stories it links to.
    removeAllReferencedStories();
    // The database deletes the comments with the story; their comment_has_media rows go first.
    for (Comment comment : entity.getComments()) comment.getMedias().clear();
    entity.getComments().clear();
    entity.getLikes().clear();
    // Deletes the story_has_media join rows while leaving the Media rows in place.
    entity.getMedias().clear();

    // Takes the story out of the loaded profile's collection so that collection no longer holds
    // the deleted entity. The profile link is then cleared.
    if (parent != null) {
      parent.getStory().remove(this);
      entity.setProfile(null);
    }
  }
}
