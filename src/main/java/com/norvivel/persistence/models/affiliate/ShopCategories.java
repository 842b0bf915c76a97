/*
 * Shop categories, each carrying a display label; getDisplay is marked as the JSON value, and
 * getByDisplay maps a label back to its constant.
 */
package com.norvivel.persistence.models.affiliate;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Arrays;

@JsonFormat(shape = JsonFormat.Shape.OBJECT)
public enum ShopCategories {

	SpecialOffers("Special Offers"), 
	
	Nutrition("Nutrition"),

	Lifestyle("Lifestyle"),

	/**
	 * The label differs from the constant name here, so lookups must use "Medication", not
	 * "Medicine".
	 */
	Medicine("Medication"),

	Education_Awareness("Education/Awareness"),

	Services("Services"),
	
	More("More");

	private String display;

	ShopCategories(String display) {
		this.display = display;
	}

	@JsonValue
	public String getDisplay() {
		return display;
	}

	/**
	 * Exact, case-sensitive match on the label; any unmatched name, including null, falls back to
	 * More, e.g. "nutrition" yields More.
	 */
	public static ShopCategories getByDisplay(String displayName) {
		return Arrays.stream(ShopCategories.values())
				.filter(t -> t.getDisplay().equals(displayName)).findFirst()
				.orElse(More);
	}
}
