package com.landevo.app.model;

import com.google.gson.annotations.SerializedName;

/**
 * One image of an ImageGroupsItem.
 */
public class ImagesItem {

	@SerializedName("link")
	private String link;

	public String getLink() {
		return link;
	}
}
