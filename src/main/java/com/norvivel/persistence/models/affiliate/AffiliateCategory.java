/*
 * Mutable holder pairing one ShopCategories value with a list of AffiliateProduct entries.
 */
package com.norvivel.persistence.models.affiliate;

import java.util.ArrayList;

public class AffiliateCategory {

	private ShopCategories name;
	
	/**
	 * Starts as an empty list, so getProducts returns non-null until setProducts is given null.
	 */
	private ArrayList<AffiliateProduct> products = new ArrayList<AffiliateProduct>();
	
	public AffiliateCategory() {
		
	}

	public ShopCategories getName() {
		return name;
	}

	public void setName(ShopCategories name) {
		this.name = name;
	}

	public ArrayList<AffiliateProduct> getProducts() {
		return products;
	}

	public void setProducts(ArrayList<AffiliateProduct> products) {
		this.products = products;
	}

}
