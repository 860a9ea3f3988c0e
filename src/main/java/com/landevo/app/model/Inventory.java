/*
 * Maps a stock record from JSON through Gson, with fields for available stock, orderable and
 * preorderable flags, a type and an id. Each field is bound to its JSON key by its annotation.
 */
package com.landevo.app.model;

import com.google.gson.annotations.SerializedName;

public class Inventory{

	/**
	 * An int here, while InventoryDTO keeps ats as a double.
	 */
	@SerializedName("ats")
	private int ats;

	@SerializedName("orderable")
	private boolean orderable;

	@SerializedName("_type")
	private String type;

	@SerializedName("id")
	private String id;

	public int getAts(){
		return ats;
	}

	public boolean isOrderable(){
		return orderable;
	}

	public String getType(){
		return type;
	}

	public String getId(){
		return id;
	}

	/**
	 * This is false when the JSON omits the key, because Gson keeps the field's default.
	 */
	@SerializedName("preorderable")
	private boolean preorderable;

	public boolean isPreorderable(){
		return preorderable;
	}

	public void setAts(int ats) {
		this.ats = ats;
	}

	public void setOrderable(boolean orderable) {
		this.orderable = orderable;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPreorderable(boolean preorderable) {
		this.preorderable = preorderable;
	}
}
