package com.norvivel.persistence.models.vogmask;

import io.searchbox.annotations.JestId;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.search.annotations.DocumentId;

/**
 * A Vogmask code, handed to one user. An unassigned code has no owner and is not used.
 */
@Entity
@Table(name = "vogmask_code")
public class VogmaskCode implements Serializable {

  private static final long serialVersionUID = 1L;

  @JestId
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @DocumentId
  private int id;

  // The property name is owner_user_id, as VogmaskCodeDAOImpl's Criteria use it. Null until the
  // code is handed to a user.
  @Column(name = "owner_user_id")
  private Long owner_user_id;

  private boolean used;

  // The code handed to the user.
  private String code;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public Long getOwner_user_id() {
    return owner_user_id;
  }

  public void setOwner_user_id(Long owner_user_id) {
    this.owner_user_id = owner_user_id;
  }

  public boolean isUsed() {
    return used;
  }

  public void setUsed(boolean used) {
    this.used = used;
  }

  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }
}
