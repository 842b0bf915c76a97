/*
 * Plain bean for an app offer: an id, a query, a target, a read flag and a picture.
 */
package com.norvivel.persistence.models.appoffers;

public class AppOffer {

	
	private int id;
	
	private String offerQuery;
	
	/**
	 * Reached only through getOfferResult and setOfferResult, so bean tools see this property as
	 * offerResult rather than offerTarget.
	 */
	private String offerTarget;
	
	/**
	 * Defaults to false until setRead is called.
	 */
	private boolean read;
	
	private String offerPicture;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getOfferQuery() {
		return offerQuery;
	}

	public void setOfferQuery(String offerQuery) {
		this.offerQuery = offerQuery;
	}

	public String getOfferResult() {
		return offerTarget;
	}

	public void setOfferResult(String offerResult) {
		this.offerTarget = offerResult;
	}

	public boolean isRead() {
		return read;
	}

	public void setRead(boolean read) {
		this.read = read;
	}

	public String getOfferPicture() {
		return offerPicture;
	}

	public void setOfferPicture(String offerPicture) {
		this.offerPicture = offerPicture;
	}
}
