/*
 * Maps a profile row. Its status, role, gender, relation, names, dates and flags are columns; its
 * location, conditions, races and five HCP attribute sets are eager associations. Hibernate Search
 * indexes it: first and last name are fields, and gender, location, conditions and races are
 * embedded, which pulls in condition names, MIM numbers, gene names and mutation names. The user
 * link is mapped twice over one column: user_id is the written side and user is a lazy read-only
 * view. The story set is the inverse side and is never written from here.
 */
package com.norvivel.persistence.models;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.norvivel.persistence.models.hcp.Hcpareasofinterest;
import com.norvivel.persistence.models.hcp.Hcpspeciality;
import com.norvivel.persistence.models.hcp.Hcpsubspeciality;
import com.norvivel.persistence.models.hcp.Hcptitle;
import com.norvivel.persistence.models.hcp.Hcpworkplace;
import com.norvivel.persistence.models.intf.ProfileStatus;
import com.norvivel.persistence.models.story.Story;

import io.searchbox.annotations.JestId;

import java.io.Serializable;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.apache.lucene.analysis.core.LowerCaseFilterFactory;
import org.apache.lucene.analysis.ngram.NGramFilterFactory;
import org.apache.lucene.analysis.standard.StandardTokenizerFactory;
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;
import org.hibernate.search.annotations.AnalyzerDef;
import org.hibernate.search.annotations.DocumentId;
import org.hibernate.search.annotations.Field;
import org.hibernate.search.annotations.FilterCacheModeType;
import org.hibernate.search.annotations.FullTextFilterDef;
import org.hibernate.search.annotations.Indexed;
import org.hibernate.search.annotations.IndexedEmbedded;
import org.hibernate.search.annotations.Parameter;
import org.hibernate.search.annotations.TokenFilterDef;
import org.hibernate.search.annotations.TokenizerDef;

/**
 * The persistent class for the profile database table. It also holds the one definition of the
 * "ngram" analyzer that Story and SymptomState use, since analyzer names are global.
 */
@Entity
@Indexed
@AnalyzerDef(name = "ngram",
    tokenizer = @TokenizerDef(factory = StandardTokenizerFactory.class),
    filters = {
        @TokenFilterDef(factory = LowerCaseFilterFactory.class),
        @TokenFilterDef(factory = NGramFilterFactory.class, params = {
            @Parameter(name = "minGramSize", value = "3"),
            @Parameter(name = "maxGramSize", value = "20")})})
// ProfileDAOImpl passes field "conditions.phenotypeMimNumber" and a comma list of MIM numbers.
@FullTextFilterDef(name = "ProfilePhenotypeMimNumber", impl = ProfileMimNumberFactory.class,
                   cache = FilterCacheModeType.INSTANCE_ONLY)
@Table(name = "profile")
public class Profile implements Serializable {

  private static final long serialVersionUID = 1L;

  // One id serves as the database key, the Jest document id and the Hibernate Search document id,
  // so the three always agree.
  @JestId
  @Id
  @Column(name = "id")
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @DocumentId
  private long id;

  // Only Active profiles are seen by ProfileDAOImpl.getProfileCriteria, so a new profile is Active.
  @Enumerated(EnumType.STRING)
  private ProfileStatus status = ProfileStatus.Active;

  // Stored by constant name, so renaming a Role constant strands rows holding the old name, while
  // reordering the constants changes nothing.
  @Enumerated(EnumType.STRING)
  private Role role;

  // Stored by constant name, such as Male, not by Gender's numeric id.
  @Enumerated(EnumType.STRING)
  private Gender gender;

  // Stored by constant name, like role and gender.
  @Enumerated(EnumType.STRING)
  private Relation relation;

  @Column(name = "first_name")
  private String firstName;

  @Column(name = "last_name")
  private String lastName;

  private String picture;

  private String bio;

  // Nothing here sets it; it stays null until a caller assigns it.
  @Column(name = "create_time")
  private Timestamp createTime;

  // ProfileDAOImpl's native SQL names this column.
  @Column(name = "birthday")
  private Date birthday;

  // The scalar user_id is the written side of the user link.
  @Column(name = "user_id")
  private Long user_id;

  // Read-only view of the same column, for Criteria paths such as profile.user.
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "user_id", insertable = false, updatable = false)
  @JsonIgnore
  private User user;

  // Eager and shared: many profiles may point at one location row, and a null location_id leaves
  // location null.
  @ManyToOne(fetch = FetchType.EAGER)
  @JoinColumn(name = "location_id")
  private Location location;

  // Conditions are shared between profiles; the profile owns the join table.
  @ManyToMany(fetch = FetchType.EAGER)
  @JoinTable(name = "profile_has_conditions", joinColumns = {@JoinColumn(name = "profile_id")},
      inverseJoinColumns = {@JoinColumn(name = "conditions_id")})
  @Fetch(value = FetchMode.SELECT)
  private Set<Conditions> conditions = new HashSet<Conditions>();

  // Joined through profile_has_race and loaded by a separate select on each profile load. The set
  // starts empty, so callers can add to it without a null check.
  @ManyToMany(fetch = FetchType.EAGER)
  @JoinTable(name = "profile_has_race", joinColumns = {@JoinColumn(name = "profile_id")},
      inverseJoinColumns = {@JoinColumn(name = "race_id")})
  @Fetch(value = FetchMode.SELECT)
  private Set<Race> races = new HashSet<Race>();

  // Story owns profile_id. Left out of JSON and of the index, since Story points back here.
  @OneToMany(mappedBy = "profile")
  @JsonIgnore
  private Set<Story> story = new HashSet<Story>();

  // The field name is the Criteria path; the getter keeps the spelling its caller uses.
  @ManyToMany(fetch = FetchType.EAGER)
  @JoinTable(name = "profile_has_hcpareasofinterest", joinColumns = {@JoinColumn(name = "profile_id")},
      inverseJoinColumns = {@JoinColumn(name = "hcpareasofinterest_id")})
  @Fetch(value = FetchMode.SELECT)
  private Set<Hcpareasofinterest> hcpareasofinterests = new HashSet<Hcpareasofinterest>();

  // Like the other HCP sets, it is loaded eagerly by its own select. None of the five HCP sets is
  // indexed.
  @ManyToMany(fetch = FetchType.EAGER)
  @JoinTable(name = "profile_has_hcpspeciality", joinColumns = {@JoinColumn(name = "profile_id")},
      inverseJoinColumns = {@JoinColumn(name = "hcpspeciality_id")})
  @Fetch(value = FetchMode.SELECT)
  private Set<Hcpspeciality> hcpspecialities = new HashSet<Hcpspeciality>();

  @ManyToMany(fetch = FetchType.EAGER)
  @JoinTable(name = "profile_has_hcpsubspeciality", joinColumns = {@JoinColumn(name = "profile_id")},
      inverseJoinColumns = {@JoinColumn(name = "hcpsubspeciality_id")})
  @Fetch(value = FetchMode.SELECT)
  private Set<Hcpsubspeciality> hcpsubspecialities = new HashSet<Hcpsubspeciality>();

  @ManyToMany(fetch = FetchType.EAGER)
  @JoinTable(name = "profile_has_hcptitle", joinColumns = {@JoinColumn(name = "profile_id")},
      inverseJoinColumns = {@JoinColumn(name = "hcptitle_id")})
  @Fetch(value = FetchMode.SELECT)
  private Set<Hcptitle> hcptitles = new HashSet<Hcptitle>();

  @ManyToMany(fetch = FetchType.EAGER)
  @JoinTable(name = "profile_has_hcpworkplace", joinColumns = {@JoinColumn(name = "profile_id")},
      inverseJoinColumns = {@JoinColumn(name = "hcpworkplace_id")})
  @Fetch(value = FetchMode.SELECT)
  private Set<Hcpworkplace> hcpworkplaces = new HashSet<Hcpworkplace>();

  // A bit mask of SUAction values.
  @Column(name = "su_action")
  private int suAction;

  // A primitive, so it reads false until set.
  @Column(name = "complete_base_configuration")
  private boolean completeBaseConfiguration;

  // A primitive, so it reads false until set.
  @Column(name = "unknown_symptoms")
  private boolean unknownSymptoms;

  // The only defaults come from the field initializers: status Active and empty sets.
  public Profile() {
  }

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public ProfileStatus getStatus() {
    return status;
  }

  public void setStatus(ProfileStatus status) {
    this.status = status;
  }

  public Role getRole() {
    return role;
  }

  public void setRole(Role role) {
    this.role = role;
  }

  // When gender is null, the document gets no gender field.
  @IndexedEmbedded
  public Gender getGender() {
    return gender;
  }

  public void setGender(Gender gender) {
    this.gender = gender;
  }

  public Relation getRelation() {
    return relation;
  }

  public void setRelation(Relation relation) {
    this.relation = relation;
  }

  // Default @Field, which uses the default analyzer rather than the ngram one defined above, so
  // searches match whole tokens, not fragments.
  @Field
  public String getFirstName() {
    return firstName;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  // Same analysis as firstName.
  @Field
  public String getLastName() {
    return lastName;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public String getPicture() {
    return picture;
  }

  public void setPicture(String picture) {
    this.picture = picture;
  }

  public String getBio() {
    return bio;
  }

  public void setBio(String bio) {
    this.bio = bio;
  }

  public Timestamp getCreateTime() {
    return createTime;
  }

  public void setCreateTime(Timestamp createTime) {
    this.createTime = createTime;
  }

  public Date getBirthday() {
    return birthday;
  }

  public void setBirthday(Date birthday) {
    this.birthday = birthday;
  }

  // This is the value Hibernate writes to user_id; change the user link here, not through user.
  public Long getUser_id() {
    return user_id;
  }

  public void setUser_id(Long user_id) {
    this.user_id = user_id;
  }

  // Lazy, so reading its fields after the session closes can throw. There is no setter, because
  // the column is written through user_id.
  public User getUser() {
    return user;
  }

  // Embeds the location's indexed fields under the location path; an unset location adds nothing.
  @IndexedEmbedded
  public Location getLocation() {
    return location;
  }

  public void setLocation(Location location) {
    this.location = location;
  }

  // Embeds each condition's name, MIM number and genes, so one profile document can carry many
  // values for the same path.
  @IndexedEmbedded
  public Set<Conditions> getConditions() {
    return conditions;
  }

  public void setConditions(Set<Conditions> conditions) {
    this.conditions = conditions;
  }

  // Embeds each race's indexed fields under the races path.
  @IndexedEmbedded
  public Set<Race> getRaces() {
    return races;
  }

  public void setRaces(Set<Race> races) {
    this.races = races;
  }

  // There is no setter, and Hibernate fills the set from Story rows that point here. Adding to it
  // writes no link, because the Story side owns profile_id.
  public Set<Story> getStory() {
    return story;
  }

  public Set<Hcpareasofinterest> getHcpreasofinterests() {
    return hcpareasofinterests;
  }

  public void setHcpreasofinterests(Set<Hcpareasofinterest> hcpareasofinterests) {
    this.hcpareasofinterests = hcpareasofinterests;
  }

  public Set<Hcpspeciality> getHcpspecialities() {
    return hcpspecialities;
  }

  public void setHcpspecialities(Set<Hcpspeciality> hcpspecialities) {
    this.hcpspecialities = hcpspecialities;
  }

  public Set<Hcpsubspeciality> getHcpsubspecialities() {
    return hcpsubspecialities;
  }

  public void setHcpsubspecialities(Set<Hcpsubspeciality> hcpsubspecialities) {
    this.hcpsubspecialities = hcpsubspecialities;
  }

  public Set<Hcptitle> getHcptitles() {
    return hcptitles;
  }

  public void setHcptitles(Set<Hcptitle> hcptitles) {
    this.hcptitles = hcptitles;
  }

  public Set<Hcpworkplace> getHcpworkplaces() {
    return hcpworkplaces;
  }

  public void setHcpworkplaces(Set<Hcpworkplace> hcpworkplaces) {
    this.hcpworkplaces = hcpworkplaces;
  }

  // A raw mask: test a flag with a bitwise and. For example, a mask of 5 has bits 1 and 4 set.
  public int getSuAction() {
    return suAction;
  }

  // Overwrites the whole mask; to add one flag, or it into the current value first.
  public void setSuAction(int suAction) {
    this.suAction = suAction;
  }

  public boolean isCompleteBaseConfiguration() {
    return completeBaseConfiguration;
  }

  public void setCompleteBaseConfiguration(boolean completeBaseConfiguration) {
    this.completeBaseConfiguration = completeBaseConfiguration;
  }

  public boolean isUnknownSymptoms() {
    return unknownSymptoms;
  }

  public void setUnknownSymptoms(boolean unknownSymptoms) {
    this.unknownSymptoms = unknownSymptoms;
  }

  // Prints only the id and names, so logging a profile never touches the lazy user or loads any
  // set.
  @Override
  public String toString() {
    return "Profile [id=" + id + ", firstName=" + firstName + ", lastName=" + lastName + "]";
  }
}
