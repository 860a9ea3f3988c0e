/*
 * Gson fills both fields by reflection from the "id" and "name" JSON keys; a missing key leaves
 * its field null.
 */
package com.landevo.app.model;

import com.google.gson.annotations.SerializedName;

/**
 * One shop category of a ShopCategoriesResult.
 */
public class CategoriesItem {

	@SerializedName("id")
	private String id;

	@SerializedName("name")
	private String name;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
