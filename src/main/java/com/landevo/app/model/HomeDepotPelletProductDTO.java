/*
 * Holds one pellet product's name, SKUs, pricing, image URL and a quantity counter, and passes it
 * between Android components as a Parcelable. The Parcel constructor reads the fields in the same
 * order that writeToParcel writes them, with pricing nested as its own Parcelable. increaseQty and
 * decreaseQty step the counter by one, and decreaseQty stops at zero.
 */
package com.landevo.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.landevo.app.adapter.RecyclerViewModel;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class HomeDepotPelletProductDTO implements Parcelable, RecyclerViewModel {

    private String name;
    private String homeDepotSku;
    private String garrerixSku;
    private String homeDepotOmisd;

    private HomeDepotPelletProductPriceDTO pricing;

    private String imageUrl;

    /**
     * A new product starts with no quantity, while a product rebuilt from a Parcel gets back the
     * count that was written.
     */
    private int qty = 0;

    public HomeDepotPelletProductDTO() {
        // empty constructor
    }

    /**
     * The reads must follow the write order in writeToParcel exactly, because a Parcel has no
     * field names and one mismatch shifts every later read.
     */
    protected HomeDepotPelletProductDTO(Parcel in) {
        name = in.readString();
        homeDepotSku = in.readString();
        garrerixSku = in.readString();
        homeDepotOmisd = in.readString();
        pricing = in.readParcelable(HomeDepotPelletProductPriceDTO.class.getClassLoader());
        imageUrl = in.readString();
        qty = in.readInt();
    }

    public static final Creator<HomeDepotPelletProductDTO> CREATOR = new Creator<HomeDepotPelletProductDTO>() {
        @Override
        public HomeDepotPelletProductDTO createFromParcel(Parcel in) {
            return new HomeDepotPelletProductDTO(in);
        }

        @Override
        public HomeDepotPelletProductDTO[] newArray(int size) {
            return new HomeDepotPelletProductDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(homeDepotSku);
        parcel.writeString(garrerixSku);
        parcel.writeString(homeDepotOmisd);
        // A null pricing is written as a null marker, and readParcelable then gives null back.
        parcel.writeParcelable(pricing, i);
        parcel.writeString(imageUrl);
        parcel.writeInt(qty);
    }

    // Lombok's getters are not seen from Kotlin, which reads these fields.
    public String getName() { return name; }

    public String getHomeDepotOmisd() { return homeDepotOmisd; }

    public HomeDepotPelletProductPriceDTO getPricing() { return pricing; }

    public String getImageUrl() { return imageUrl; }

    public int getQty() { return qty; }

    public void increaseQty() {
        ++qty;
    }

    /**
     * The guard keeps this method from going below zero: qty 2 becomes 1, and qty 0 stays 0.
     */
    public void decreaseQty() {
        if (qty > 0) {
            --qty;
        }
    }
}
