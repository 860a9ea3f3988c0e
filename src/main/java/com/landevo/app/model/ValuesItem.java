/*
 * Holds one entry that Gson maps from the JSON keys _type, label, hit_count and value, and all
 * four fields are final.
 */
package com.landevo.app.model;

import com.google.gson.annotations.SerializedName;

public class ValuesItem {
    @SerializedName("_type")
    private final String type;

    @SerializedName("label")
    private final String label;

    @SerializedName("hit_count")
    private final int hitCount;

    @SerializedName("value")
    private final String value;

    /**
     * Starts every string field as an empty string and the count at zero.
     */
    public ValuesItem() {
        this.type = "";
        this.label = "";
        this.hitCount = 0;
        this.value = "";
    }

    public String getType() {
        return "";
    }

    public String getLabel() {
        return "";
    }

    public int getHitCount() {
        return 0;
    }

    public String getValue() {
        return "";
    }
}
