package com.norvivel.persistence.models;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.File;
import java.io.Serializable;
import java.net.URL;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.Formula;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Type;
import org.springframework.web.multipart.MultipartFile;

/**
 * The persistent class for the media database table: a file of a profile, kept in S3 by
 * AWSWorker. The id is a UUID stored as text, which story_has_media.media_id follows.
 */
@Entity
@Table(name = "media")
public class Media implements MediaStorage, Serializable {

  private static final long serialVersionUID = 1L;

  @Id
  @Column(name = "id", length = 36)
  @GeneratedValue(generator = "uuid2")
  @GenericGenerator(name = "uuid2", strategy = "uuid2")
  @Type(type = "uuid-char")
  private UUID id;

  @Column(name = "profile_id")
  private long profileId;

  @Column(name = "phenotype_mim_number")
  private int phenotypeMimNumber;

  // MediaDAOImpl orders by the property name "create_time".
  @Column(name = "create_time")
  private Timestamp create_time;

  // MediaDAOImpl.findByConditionAndAge orders media by their owner's birthday.
  @Formula("(select p.birthday from profile p where p.id = profile_id)")
  private Date birthday;

  // The upload and the signed URL are not stored.
  @Transient
  @JsonIgnore
  private File file;

  @Transient
  @JsonIgnore
  private MultipartFile mfile;

  @Transient
  private URL url;

  public Media() {
  }

  public UUID getId() {
    return id;
  }

  public void setId(UUID id) {
    this.id = id;
  }

  @Override
  public long getProfileId() {
    return profileId;
  }

  public void setProfileId(long profileId) {
    this.profileId = profileId;
  }

  public int getPhenotypeMimNumber() {
    return phenotypeMimNumber;
  }

  public void setPhenotypeMimNumber(int phenotypeMimNumber) {
    this.phenotypeMimNumber = phenotypeMimNumber;
  }

  public Timestamp getCreate_time() {
    return create_time;
  }

  public void setCreate_time(Timestamp create_time) {
    this.create_time = create_time;
  }

  @Override
  public File getFile() {
    return file;
  }

  public void setFile(File file) {
    this.file = file;
  }

  @Override
  public MultipartFile getMfile() {
    return mfile;
  }

  public void setMfile(MultipartFile mfile) {
    this.mfile = mfile;
  }

  public URL getUrl() {
    return url;
  }

  @Override
  public void setUrl(URL url) {
    this.url = url;
  }
}
