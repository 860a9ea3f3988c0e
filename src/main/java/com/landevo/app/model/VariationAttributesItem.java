package com.landevo.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A variation attribute of an ImageGroupsItem and the values it covers.
 */
public class VariationAttributesItem {

	@SerializedName("values")
	private List<ValuesItem> values;

	public List<ValuesItem> getValues() {
		return values;
	}
}
