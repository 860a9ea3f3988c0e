/*
 * Holds a price amount and its currency, and passes them through a Parcel, nested inside
 * HomeDepotPelletProductDTO. The price is written and read first and the currency second.
 */
package com.landevo.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class HomeDepotPelletProductPriceDTO implements Parcelable {

    private String currency;
    /**
     * A double read from the Parcel, so a product without a price carries 0.0 rather than null.
     */
    private double price;

    /**
     * Reads price before currency to match writeToParcel, which writes them in that order.
     */
    protected HomeDepotPelletProductPriceDTO(Parcel in) {
        price = in.readDouble();
        currency = in.readString();
    }

    public HomeDepotPelletProductPriceDTO() {
        // empty constructor
    }

    // Lombok's getter is not seen from Kotlin, which reads the price.
    public double getPrice() { return price; }

    public static final Creator<HomeDepotPelletProductPriceDTO> CREATOR = new Creator<HomeDepotPelletProductPriceDTO>() {
        @Override
        public HomeDepotPelletProductPriceDTO createFromParcel(Parcel in) {
            return new HomeDepotPelletProductPriceDTO(in);
        }

        @Override
        public HomeDepotPelletProductPriceDTO[] newArray(int size) {
            return new HomeDepotPelletProductPriceDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(price);
        parcel.writeString(currency);
    }
}
