/*
 * Gson model pairing a promotion link with its promotional price, read from JSON keys link and
 * promotional_price.
 */
package com.landevo.app.model;

import com.google.gson.annotations.SerializedName;

public class ProductPromotion {

    @SerializedName("link")
    public String link;

    @SerializedName("promotional_price")
    public double promotionPrice;
}
