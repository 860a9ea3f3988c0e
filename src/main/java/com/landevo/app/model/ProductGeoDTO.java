/*
 * Parcelable wrapper around a single geos string, used as the element type of ProductDataDTO's
 * productGeos list. It is written and read as one string.
 */
package com.landevo.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@NoArgsConstructor
@Getter
@Setter
public class ProductGeoDTO implements Parcelable {
    private String geos;

    /**
     * Reads the single string that writeToParcel writes.
     */
    public ProductGeoDTO(Parcel in) {
        geos = in.readString();
    }

    public static final Creator<ProductGeoDTO> CREATOR = new Creator<ProductGeoDTO>() {
        @Override
        public ProductGeoDTO createFromParcel(Parcel in) {
            return new ProductGeoDTO(in);
        }

        @Override
        public ProductGeoDTO[] newArray(int size) {
            return new ProductGeoDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(geos);
    }
}
