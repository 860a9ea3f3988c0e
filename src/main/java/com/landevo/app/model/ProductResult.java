package com.landevo.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of products from the shop's product API; data holds the products.
 */
public class ProductResult {

	@SerializedName("data")
	public List<DataItem> data;
}
