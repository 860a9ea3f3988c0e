/*
 * Carries stock data (available amount, in-stock date, two flags and a stock level) across Android
 * components as a Parcelable. The Parcel constructor and writeToParcel use the same field order.
 */
package com.landevo.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class InventoryDTO implements Parcelable {

    private double ats;
    private String inStockDate;
    private boolean orderable;
    private boolean preorderable;
    private double stockLevel;

    /**
     * Reads in the order writeToParcel writes, so a change on one side has to be made on the other
     * as well.
     */
    public InventoryDTO(Parcel in) {
        ats = in.readDouble();
        inStockDate = in.readString();
        // The flags travel as ints, and only the value 1 reads back as true, so any other int
        // gives false.
        orderable = in.readInt() == 1;
        preorderable = in.readInt() == 1;
        stockLevel = in.readDouble();
    }

    public InventoryDTO() {
        // empty constructor
    }

    public static final Creator<InventoryDTO> CREATOR = new Creator<InventoryDTO>() {
        @Override
        public InventoryDTO createFromParcel(Parcel in) {
            return new InventoryDTO(in);
        }

        @Override
        public InventoryDTO[] newArray(int size) {
            return new InventoryDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(ats);
        parcel.writeString(inStockDate);
        parcel.writeInt(orderable ? 1 : 0);
        parcel.writeInt(preorderable ? 1 : 0);
        parcel.writeDouble(stockLevel);
    }
}
