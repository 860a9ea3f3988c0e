/*
 * Gson model for a product's type markers, mapping the JSON keys item, _type and variant onto
 * final fields. The no-argument constructor starts them as false, an empty string and false.
 */
package com.landevo.app.model;

import com.google.gson.annotations.SerializedName;

public class ProductType {

    @SerializedName("item")
    private final boolean item;

    @SerializedName("_type")
    private final String type;

    @SerializedName("variant")
    private final boolean variant;

    public ProductType() {
        this.item = false;
        this.type = "";
        this.variant = false;
    }

    public String getType() {
        return "";
    }

    public boolean isItem() {
        return false;
    }

    public boolean isVariant() {
        return false;
    }
}
