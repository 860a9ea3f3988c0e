/*
 * Represents one product variant that Gson maps from JSON and that passes between Android
 * components as a Parcelable. Besides the flat fields for order state, price, product id, type and
 * link, it holds a nested VariationValues, which is parcelled as its own object. writeToParcel and
 * the Parcel constructor must stay in step, field by field.
 */
package com.landevo.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VariantsItem implements Parcelable {
    @SerializedName("orderable")
    private boolean orderable;

    @SerializedName("price")
    private double price;

    @SerializedName("product_id")
    private String productId;

    @SerializedName("_type")
    private String type;

    @SerializedName("link")
    private String link;

    /**
     * Final, with a getter and no setter; the only constructor shown assigns it from the parcel.
     */
    @SerializedName("variation_values")
    private final VariationValues variationValues;

    public static final Creator<VariantsItem> CREATOR = new Creator<VariantsItem>() {
        @Override
        public VariantsItem createFromParcel(Parcel in) {
            return new VariantsItem(in);
        }

        @Override
        public VariantsItem[] newArray(int size) {
            return new VariantsItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is written as byte 1 or 0, and the constructor reads any nonzero byte back as
        // true.
        dest.writeByte((byte) (orderable ? 1 : 0));
        dest.writeDouble(price);
        dest.writeString(productId);
        dest.writeString(type);
        dest.writeString(link);
        dest.writeParcelable(variationValues, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected VariantsItem(Parcel in) {
        orderable = in.readByte() != 0;
        price = in.readDouble();
        productId = in.readString();
        type = in.readString();
        link = in.readString();
        // Uses the class loader of VariationValues so that the nested object written by
        // writeParcelable can be rebuilt through its own CREATOR.
        variationValues = in.readParcelable(VariationValues.class.getClassLoader());
    }

    public boolean isOrderable() {
        return orderable;
    }

    public void setOrderable(boolean orderable) {
        this.orderable = orderable;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public VariationValues getVariationValues() {
        return variationValues;
    }
}
