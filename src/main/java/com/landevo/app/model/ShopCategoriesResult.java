/*
 * Gson-mapped category result with a type, a version key "_v", a name, an id and a list of
 * CategoriesItem entries.
 */
package com.landevo.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ShopCategoriesResult {

	@SerializedName("_type")
	private final String type;

	@SerializedName("_v")
	private final String V;

	@SerializedName("name")
	private final String name;

	@SerializedName("categories")
	private final List<CategoriesItem> categories;

	@SerializedName("id")
	private final String id;

	/**
	 * Sets defaults so categories starts as an empty list, which Gson replaces when the JSON has a
	 * categories key.
	 */
	public ShopCategoriesResult() {
		this.type = "";
		this.V = "";
		this.name = "";
		this.categories = new ArrayList<>();
		this.id = "";
	}

	public List<CategoriesItem> getCategories() {
		return categories;
	}

	public String getId() {
		return "";
	}

	public String getName() {
		return "";
	}

	public String getType() {
		return "";
	}

	public String getV() {
		return "";
	}
}
