package com.norvivel.persistence.models.views;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.Immutable;

/**
 * A read-only row of the top_items_per_profile view: an item name of a profile. The id is the
 * profile id, which the view repeats on many rows; so query it only through projections, as
 * TopItemsPerProfileDAOImpl does. Loading whole entities would fold the rows of one profile into
 * one instance.
 */
@Entity
@Immutable
@Table(name = "top_items_per_profile")
public class TopItemsPerProfile implements Serializable {

  private static final long serialVersionUID = 1L;

  @Id
  @Column(name = "profile_id")
  private long profileId;

  private String name;

  public long getProfileId() {
    return profileId;
  }

  public String getName() {
    return name;
  }
}
