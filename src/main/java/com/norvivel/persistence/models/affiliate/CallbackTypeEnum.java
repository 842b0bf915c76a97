/*
 * Fixed set of callback kinds: one in-post click and five shop actions.
 */
package com.norvivel.persistence.models.affiliate;

public enum CallbackTypeEnum {
	InPostClick, ShopSearch, ShopProductView, ShopAddToCart, ShopRemoveFromCart, ShopCheckOut;
}
