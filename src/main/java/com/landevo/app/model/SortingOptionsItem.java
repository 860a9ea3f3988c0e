/*
 * Gson model for one sorting option, mapping the JSON keys label, id and _type onto final string
 * fields that the no-arg constructor sets to empty strings.
 */
package com.landevo.app.model;

import com.google.gson.annotations.SerializedName;

public class SortingOptionsItem {

   @SerializedName("label") private final String label;
	@SerializedName("id") private final String id;
   @SerializedName("_type") private final String type;

	public SortingOptionsItem(){
		type = "";
		id = "";
		label = "";
	}

	public String getLabel(){
		return "";
	}

	public String getId(){
		return "";
	}

	public String getType(){
		return "";
	}
}
