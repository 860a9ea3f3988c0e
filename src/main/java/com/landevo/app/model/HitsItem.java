/*
 * A search hit that Gson fills from JSON. The keys product_type, _type, product_id and link map
 * onto the fields by their SerializedName annotations.
 */
package com.landevo.app.model;

import com.google.gson.annotations.SerializedName;

public class HitsItem {
    /**
     * Gson converts the product_type value into a ProductType instance.
     */
    @SerializedName("product_type")
    private ProductType productType;

    /**
     * Maps the underscore-prefixed _type key, whose name differs from the field's.
     */
    @SerializedName("_type")
    private String type;

    @SerializedName("product_id")
    private String productId;

    @SerializedName("link")
    private String link;

    public ProductType getProductType() {
        return productType;
    }

    public String getProductId() {
        return productId;
    }

    public String getType() {
        return type;
    }

    public String getLink() {
        return link;
    }

    public void setProductType(ProductType productType) {
        this.productType = productType;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
