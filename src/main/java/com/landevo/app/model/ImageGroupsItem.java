/*
 * Maps one image group from JSON through Gson, holding its images, its variation attributes and
 * two type strings keyed by the serialized names shown.
 */
package com.landevo.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ImageGroupsItem {

	/**
	 * This stays null when the JSON has no images key, because Gson leaves fields it does not find
	 * untouched.
	 */
	@SerializedName("images")
	private List<ImagesItem> images;

	/**
	 * Starts as an empty list and has no setter, unlike the other fields.
	 */
	@SerializedName("variation_attributes")
	private final List<VariationAttributesItem> variationAttributes = new ArrayList<>();

	@SerializedName("_type")
	private String type;

	@SerializedName("view_type")
	private String viewType;

	public List<ImagesItem> getImages() {
		return images;
	}

	public List<VariationAttributesItem> getVariationAttributes() {
		return variationAttributes;
	}

	public String getType() {
		return type;
	}

	public String getViewType() {
		return viewType;
	}

	public void setImages(List<ImagesItem> images) {
		this.images = images;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setViewType(String viewType) {
		this.viewType = viewType;
	}
}
