/*
 * Holds a product's currency, inventory and price-related quantities, and passes them between
 * Android components as a Parcelable that includes the nested InventoryDTO.
 */
package com.landevo.app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopDTO implements Parcelable {
    public static final Creator<ShopDTO> CREATOR = new Creator<ShopDTO>() {
        @Override
        public ShopDTO createFromParcel(Parcel in) {
            return new ShopDTO(in);
        }

        @Override
        public ShopDTO[] newArray(int size) {
            return new ShopDTO[size];
        }
    };
    private String currency;
    private InventoryDTO inventory;
    /**
     * Quantities are doubles, so fractional order amounts can be represented; all three numbers
     * are 0.0 until set.
     */
    private double minOrderQuantity;
    private double price;
    private double stepQuantity;

    /**
     * Reads in writeToParcel's order: currency, inventory, minOrderQuantity, price, stepQuantity.
     * The inventory uses InventoryDTO's class loader, and a null written by writeParcelable reads
     * back as null. Moving a read here without the matching write would misread every later value.
     */
    public ShopDTO(Parcel in) {
        currency = in.readString();
        inventory = in.readParcelable(InventoryDTO.class.getClassLoader());
        minOrderQuantity = in.readDouble();
        price = in.readDouble();
        stepQuantity = in.readDouble();
    }

    public ShopDTO(String currency, InventoryDTO inventory, double minOrderQuantity, double price, double stepQuantity) {
        this.currency = currency;
        this.inventory = inventory;
        this.minOrderQuantity = minOrderQuantity;
        this.price = price;
        this.stepQuantity = stepQuantity;
    }

    /**
     * Leaves currency and inventory null and every number at 0.0 until the setters run.
     */
    public ShopDTO() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(currency);
        // Forwards flags so the nested inventory follows the same write rules.
        dest.writeParcelable(inventory, flags);
        dest.writeDouble(minOrderQuantity);
        dest.writeDouble(price);
        dest.writeDouble(stepQuantity);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCurrency() {
        return currency;
    }

    public InventoryDTO getInventory() {
        return inventory;
    }

    public double getMinOrderQuantity() {
        return minOrderQuantity;
    }

    public double getPrice() {
        return price;
    }

    public double getStepQuantity() {
        return stepQuantity;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setInventory(InventoryDTO inventory) {
        this.inventory = inventory;
    }

    public void setMinOrderQuantity(double minOrderQuantity) {
        this.minOrderQuantity = minOrderQuantity;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setStepQuantity(double stepQuantity) {
        this.stepQuantity = stepQuantity;
    }
}
