/*
 * Stores, links and removes profile media as objects in one S3 bucket through a single client
 * built at startup. insert, update and delete derive an object key from the entity's profile id
 * and the given id, then upload or remove that object, and report failure as true. load puts a
 * one-hour presigned GET link for the same key on the entity. An uploaded multipart file is first
 * copied to a temporary local file, uploaded, then deleted, while a plain File is uploaded
 * directly.
 */
package com.norvivel.persistence.dao.impl.media;

import com.amazonaws.AmazonClientException;
import com.amazonaws.AmazonServiceException;
import com.amazonaws.HttpMethod;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.amazonaws.services.s3.model.GeneratePresignedUrlRequest;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.norvivel.persistence.models.MediaStorage;

import java.io.File;
import java.io.Serializable;
import java.net.URL;
import java.util.Date;

import javax.annotation.PostConstruct;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MultipartFile;

@Component
@Scope("singleton")
public class AWSWorker {
	
	/**
	 * Null until init() runs; every upload, delete and link goes through this one client.
	 */
	private AmazonS3 s3;
	private static Logger logger = Logger.getLogger(AWSWorker.class);
	/**
	 * Turns an hour count into milliseconds: 1 hour gives 3,600,000.
	 */
	static final int HOURS_TO_MILLISECONDS = 3600000;
	public static final String PROFILE_BUCKET_NAME = "norvivel-profiles";
	public static final String FOLDER = "profile_";
	/**
	 * Another S3 server, for example http://127.0.0.1:9000, reached with path-style requests. Null
	 * keeps Amazon's endpoint for the region.
	 */
	private String endpoint;
	
	/**
	 * Spring calls this after injecting properties, so endpoint already holds the setter's value
	 * here. With an endpoint set, requests go to that host and name the bucket in the path rather
	 * than in the host name.
	 */
	@PostConstruct
	public void init() {
		BasicAWSCredentials baseCredentials = new BasicAWSCredentials("YOUR_AWS_ACCESS_KEY_ID",
				"YOUR_AWS_SECRET_ACCESS_KEY");
		s3 = new AmazonS3Client(baseCredentials);
		Region usWest2 = Region.getRegion(Regions.US_WEST_2);
		s3.setRegion(usWest2);
		if (endpoint != null) {
			s3.setEndpoint(endpoint);
			s3.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
		}
	}
	
	/**
	 * The #{null} default leaves endpoint null when s3.endpoint is not configured.
	 */
	@Value("${s3.endpoint:#{null}}")
	public void setEndpoint(String endpoint) {
		this.endpoint = endpoint;
	}
	
	public boolean update (MediaStorage entity, Serializable id) {
		
		// The new file replaces the object under the same key; true on failure, as in insert().
		return insert(entity, id);
	}
	
	public boolean insert (MediaStorage entity, Serializable id) {
		
		// For profile id 42 and id 7 the key is profile_42/7; load() and delete() build the same
		// string.
		String key = FOLDER + entity.getProfileId() + "/" + id;
		
		boolean res = false;
		try {
			// A multipart file takes precedence, and the File is used only when none is set. A
			// null multipart file makes saveFile return false, so res becomes true.
			if (entity.getMfile() == null) {
				res = ! (saveFile(PROFILE_BUCKET_NAME, key, entity.getFile()));
			} else {
				res = ! (saveFile(PROFILE_BUCKET_NAME, key, entity.getMfile()));
			}
		} catch (Exception e) {
			
			logger.error("Failed to add Media to Amazone service.", e);
			// Exceptions from copying the multipart file to local disk also land here and count as
			// failure.
			res = true;
		} 
		
		return res;
		
	}
	
	public void load (MediaStorage entity, Serializable id) {
		
		String key = FOLDER + entity.getProfileId() + "/" + id;
		
		// Only the link is built, valid for one hour; this method does not check whether the
		// object exists.
		entity.setUrl(getFileUrl(PROFILE_BUCKET_NAME, key, 1));
		
	}
	
	public boolean delete (MediaStorage entity, Serializable id) {
		
		// Same key as insert() and load(); true on failure, false on success, as in insert().
		String key = FOLDER + entity.getProfileId() + "/" + id;
		
		boolean res = false;
		try {
			s3.deleteObject(PROFILE_BUCKET_NAME, key);
		} catch (Exception e) {
			
			logger.error("Failed to delete Media from Amazon service.", e);
			res = true;
		}
		
		return res;
	}
	
	/**
	 * Exceptions from createTempFile or transferTo propagate to the caller.
	 */
	File saveLocal(MultipartFile file)
			throws Exception {
		String uploadFileName = file.getOriginalFilename();
		// a temporary file of its own, so that uploads of the same name never share one; it ends
		// with the last path segment of the client-supplied name, whose extension gives the
		// stored object's content type
		File localfile = File.createTempFile("upload", "-" + new File(uploadFileName).getName());
		logger.debug("Saving uploaded multipart file " + uploadFileName + " to local, file name " + localfile.getAbsolutePath());
		file.transferTo(localfile);
		return localfile;
	}
	
	private void logAWSServiceException(AmazonServiceException ase) {
		logger.error("Caught an AmazonServiceException, request to Amazon S3 was rejected with an error response");
		logger.error("Error Message:    " + ase.getMessage());
		logger.error("HTTP Status Code: " + ase.getStatusCode());
		logger.error("AWS Error Code:   " + ase.getErrorCode());
		logger.error("Error Type:       " + ase.getErrorType());
		logger.error("Request ID:       " + ase.getRequestId());
	}
	private void logAWSClientException(AmazonClientException ace) {
		logger.error("Caught an AmazonClientException, which means the client encountered an internal error while trying to "
				+ "communicate with S3, such as not being able to access the network.");
		logger.error("Error Message: " + ace.getMessage());
	}
	/**
	 * Returns true only when putObject completes; S3 errors are logged and give false rather than
	 * propagating. The service exception is caught first because it is a subtype of the client
	 * exception, so the reverse order would not compile.
	 */
	boolean uploadS3(String bucketName, String keyName, File local) {
		boolean retval = false;
		try
		{
			logger.debug("Uploading a new object to S3 from local, file name " + local.getName());
			s3.putObject(new PutObjectRequest(bucketName, keyName, local));
			retval = true;
		}
		catch (AmazonServiceException ase)
		{
			logAWSServiceException(ase);
		}
		catch (AmazonClientException ace)
		{
			logAWSClientException(ace);
		}
		return retval;
	}
	public boolean saveFile(String bucketName, String keyName, MultipartFile mpFile)
			throws Exception {
		if (null != mpFile)
		{
			File local = saveLocal(mpFile);
			try {
				return uploadS3(bucketName, keyName, local);
			} finally {
				// Runs whether the upload returned or threw, so the temporary copy is removed
				// either way; the File overload never deletes the caller's file.
				local.delete();
			}
		}
		return false;
	}
	
	public boolean saveFile(String bucketName, String keyName, File file)
			throws Exception {
		return uploadS3(bucketName, keyName, file);
	}
	
	public URL getFileUrl(String bucketName, String keyName, long validHours) {
		
		logger.debug("Generate URL for key" + keyName + "from bucket " + bucketName);
		
		// validHours is a long, so the product is computed in long: 24 hours gives 86,400,000 ms.
		long validfor = validHours * HOURS_TO_MILLISECONDS;
		
		Date expiration = new java.util.Date();
		long milliSeconds = expiration.getTime();
		milliSeconds += validfor;
		// Expiration is the current time plus validfor, for example one hour from now when called
		// from load().
		expiration.setTime(milliSeconds);
		
		GeneratePresignedUrlRequest generatePresignedUrlRequest =
				new GeneratePresignedUrlRequest(bucketName, keyName);
		generatePresignedUrlRequest.setMethod(HttpMethod.GET);
		generatePresignedUrlRequest.setExpiration(expiration);
		
		return s3.generatePresignedUrl(generatePresignedUrlRequest);
		
	}
	
}
