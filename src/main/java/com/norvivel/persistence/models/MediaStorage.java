package com.norvivel.persistence.models;

import java.io.File;
import java.net.URL;

import org.springframework.web.multipart.MultipartFile;

/**
 * What AWSWorker needs of a stored media item: the owning profile, the file to upload (a multipart
 * upload takes precedence over a plain file) and a place for the signed URL.
 */
public interface MediaStorage {

  long getProfileId();

  MultipartFile getMfile();

  File getFile();

  void setUrl(URL url);
}
