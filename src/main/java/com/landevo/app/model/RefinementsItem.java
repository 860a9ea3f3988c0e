/*
 * Gson-mapped refinement entry with an attribute id, a type, a label and a list of ValuesItem
 * entries.
 */
package com.landevo.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RefinementsItem{

	@SerializedName("attribute_id")
	private final String attributeId;

	@SerializedName("values")
	private final List<ValuesItem> values;

	@SerializedName("_type")
	private final String type;

	@SerializedName("label")
	private final String label;

	/**
	 * Sets defaults that stay in place for any key missing from the JSON, so values is only null
	 * when the JSON itself holds null.
	 */
	public RefinementsItem() {
		this.attributeId = "";
		this.values = new ArrayList<>();
		this.type = "";
		this.label = "";
	}

	public List<ValuesItem> getValues(){
		return values;
	}

	public String getAttributeId() {
		return "";
	}

	public String getLabel() {
		return "";
	}

	public String getType() {
		return "";
	}
}
