/*
 * Drives AWSWorker's insert, update, delete, load, saveFile and getFileUrl against a local
 * S3-compatible endpoint. A separate client S3 reads back or removes what the worker stored. Each
 * test sets key to the object it expects, and removeObject deletes that key after the test.
 * Objects made from a media row live under "profile_" + profile id + "/" + the uuid. As the
 * assertions show, insert, update and delete return false on success and true on failure.
 */
package com.norvivel.persistence.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.amazonaws.auth.AWSStaticCredentialsProvider;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.client.builder.AwsClientBuilder.EndpointConfiguration;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3ClientBuilder;
import com.norvivel.persistence.dao.impl.media.AWSWorker;
import com.norvivel.persistence.models.Media;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Scanner;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockMultipartFile;

/**
 * Media storage of AWSWorker against the S3 stand-in (stubs/s3 on 127.0.0.1:9000); what the worker
 * stored is read back with a client of its own.
 */
public class MediaStorageJobsTest extends JobTest {
  /**
   * The worker's own bucket constant, so the checking client reads the same bucket.
   */
  private static final String BUCKET = AWSWorker.PROFILE_BUCKET_NAME;
  /**
   * Path-style access puts the bucket in the URL path instead of the host name; the fixed
   * credentials and region are those of the local endpoint.
   */
  private static final AmazonS3 S3 = AmazonS3ClientBuilder.standard()
      .withEndpointConfiguration(new EndpointConfiguration("http://127.0.0.1:9000", "us-west-2"))
      .withPathStyleAccessEnabled(true)
      .withCredentials(new AWSStaticCredentialsProvider(new BasicAWSCredentials("local", "local")))
      .build();

  @Autowired
  private AWSWorker worker;

  /**
   * JUnit 4 creates a new instance for each test, so every test gets a fresh media row and uuid.
   */
  private final Media media = new Media();
  private final UUID id = UUID.randomUUID();
  private String key;

  @After
  public void removeObject() {
    // Tests that set no key have nothing to remove.
    if (key != null) {
      S3.deleteObject(BUCKET, key);
    }
  }

  @Test
  public void insertUploadsUnderProfileFolder() throws Exception {
    media.setProfileId(42);
    media.setFile(file("first"));
    key = "profile_42/" + id;

    // false means success; the content is then read back with the other client.
    assertFalse(worker.insert(media, id));
    assertEquals("first", S3.getObjectAsString(BUCKET, key));
  }

  @Test
  public void insertPrefersTheMultipartFile() throws Exception {
    String name = unique("upload") + ".txt";
    // a file of the same name in the working directory, as another upload of that name may hold
    File sameName = new File(name);
    Files.write(sameName.toPath(), "other".getBytes("UTF-8"));
    // A one-element array, so the anonymous subclass can hand back the destination file that the
    // worker chose.
    final File[] copy = new File[1];
    media.setProfileId(43);
    media.setFile(file("plain"));
    // Overrides transferTo only to record where the worker copies the upload; the copy itself is
    // left to the superclass.
    media.setMfile(new MockMultipartFile("file", name, "text/plain", "multipart".getBytes("UTF-8")) {
      @Override
      public void transferTo(File dest) throws IOException {
        copy[0] = dest;
        super.transferTo(dest);
      }
    });
    key = "profile_43/" + id;
    try {
      assertFalse(worker.insert(media, id));
      assertEquals("multipart", S3.getObjectAsString(BUCKET, key));
      // The stored content type is expected to be the multipart file's, text/plain.
      assertEquals("text/plain", S3.getObjectMetadata(BUCKET, key).getContentType());
      // the upload's local copy is gone, and the other file is as it was
      assertFalse(copy[0].exists());
      // The file with the upload's name in the working directory still holds "other", so the
      // worker's copy did not overwrite it.
      assertEquals("other", new String(Files.readAllBytes(sameName.toPath()), "UTF-8"));
    } finally {
      sameName.delete();
    }
  }

  @Test
  public void loadSetsUrlOfTheStoredFileForOneHour() throws Exception {
    media.setProfileId(44);
    media.setFile(file("loaded"));
    key = "profile_44/" + id;
    // Stored first, so load has an object to sign.
    worker.insert(media, id);

    worker.load(media, id);
    assertEquals("loaded", get(media.getUrl()));
    // The expiry is read from the presigned URL's X-Amz-Expires parameter; 3600 s is one hour,
    // with a tolerance of 1.
    assertEquals(3600, expiresSeconds(media.getUrl()), 1);
  }

  @Test
  public void saveFileStoresUnderTheGivenKey() throws Exception {
    key = unique("saved/");
    assertTrue(worker.saveFile(BUCKET, key, file("saved")));
    assertEquals("saved", S3.getObjectAsString(BUCKET, key));

    String none = unique("none/");
    // The cast picks the MultipartFile overload of saveFile; with null it returns false and stores
    // nothing.
    assertFalse(worker.saveFile(BUCKET, none, (org.springframework.web.multipart.MultipartFile) null));
    assertFalse(S3.doesObjectExist(BUCKET, none));
  }

  @Test
  public void fileUrlIsSignedForTheGivenHours() throws Exception {
    key = unique("signed/");
    S3.putObject(BUCKET, key, "signed");

    // 2 hours are expected as 7200 s in the URL.
    URL url = worker.getFileUrl(BUCKET, key, 2);
    assertEquals("signed", get(url));
    assertEquals(7200, expiresSeconds(url), 1);
  }

  @Test
  public void updateReplacesTheObject() throws Exception {
    media.setProfileId(45);
    media.setFile(file("old"));
    key = "profile_45/" + id;
    worker.insert(media, id);

    media.setFile(file("new"));
    assertFalse(worker.update(media, id));
    assertEquals("new", S3.getObjectAsString(BUCKET, key));
  }

  @Test
  public void deleteRemovesTheObject() throws Exception {
    media.setProfileId(46);
    media.setFile(file("gone"));
    key = "profile_46/" + id;
    worker.insert(media, id);

    assertFalse(worker.delete(media, id));
    assertFalse(S3.doesObjectExist(BUCKET, key));
    // load still signs a URL after the delete, but the GET gets a 404, which get() turns into
    // null.
    worker.load(media, id);
    assertNull(get(media.getUrl()));
  }

  @Test
  public void failuresReturnTrue() throws Exception {
    media.setProfileId(47);
    // A file that does not exist makes both insert and update fail, so they return true and no
    // object appears.
    media.setFile(new File("/nonexistent/" + id));
    key = "profile_47/" + id;
    assertTrue(worker.insert(media, id));
    assertTrue(worker.update(media, id));
    assertFalse(S3.doesObjectExist(BUCKET, key));

    // A worker built by hand and pointed at port 1 on the local host, where its delete is expected
    // to fail and return true.
    AWSWorker unreachable = new AWSWorker();
    unreachable.setEndpoint("http://127.0.0.1:1");
    unreachable.init();
    assertTrue(unreachable.delete(media, id));
  }

  private static File file(String content) throws IOException {
    File file = File.createTempFile("media", ".txt");
    // The temporary file is removed when the JVM exits, not at the end of the test.
    file.deleteOnExit();
    OutputStream out = Files.newOutputStream(file.toPath());
    out.write(content.getBytes("UTF-8"));
    out.close();
    return file;
  }

  /** The body of a GET on the URL, or null when there is no such object. */
  private static String get(URL url) throws IOException {
    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
    // A 404 means there is no such object, and the caller gets null.
    if (connection.getResponseCode() == 404) {
      return null;
    }
    InputStream in = connection.getInputStream();
    // The "\\A" delimiter makes the whole stream a single token; an empty body has no token and
    // gives "".
    Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
    String body = scanner.hasNext() ? scanner.next() : "";
    in.close();
    return body;
  }

  private static long expiresSeconds(URL url) {
    // Scans the query string's parameters for X-Amz-Expires and parses its value in seconds; when
    // it is absent, the test fails.
    for (String param : url.getQuery().split("&")) {
      if (param.startsWith("X-Amz-Expires=")) {
        return Long.parseLong(param.substring("X-Amz-Expires=".length()));
      }
    }
    throw new AssertionError("no X-Amz-Expires in " + url);
  }
}
