/*
 * Parcelable model for a single feature card with a description and a title, both parcelled as
 * strings. The description is written and read before the title, and ProductFeaturesDTO rebuilds
 * lists of these cards through CREATOR.
 */
package com.landevo.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@NoArgsConstructor
@ToString
public class ProductFeaturesItemDTO implements Parcelable {
    private String description;
    private String title;

    /**
     * The order matters: swapping these two reads would put the title into description and the
     * description into title.
     */
    public ProductFeaturesItemDTO(Parcel in) {
        description = in.readString();
        title = in.readString();
    }

    public static final Parcelable.Creator<ProductFeaturesItemDTO> CREATOR = new Parcelable.Creator<ProductFeaturesItemDTO>() {
        @Override
        public ProductFeaturesItemDTO createFromParcel(Parcel in) {
            return new ProductFeaturesItemDTO(in);
        }

        @Override
        public ProductFeaturesItemDTO[] newArray(int size) {
            return new ProductFeaturesItemDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeString(title);
    }
}
