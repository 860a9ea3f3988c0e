/*
 * Parcelable model for a feature section, holding a description string and a list of feature
 * cards. The description is written first and the typed card list second, and the constructor
 * reads them back in that order. Each card is rebuilt through ProductFeaturesItemDTO.CREATOR.
 */
package com.landevo.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@NoArgsConstructor
@ToString
public class ProductFeaturesDTO implements Parcelable {
    private String description;
    private List<ProductFeaturesItemDTO> featureCards;

    /**
     * Reads the description before the card list to match writeToParcel; the card list uses the
     * item CREATOR because writeTypedList stores no class names.
     */
    public ProductFeaturesDTO(Parcel in) {
        description = in.readString();
        featureCards = in.createTypedArrayList(ProductFeaturesItemDTO.CREATOR);
    }

    public static final Parcelable.Creator<ProductFeaturesDTO> CREATOR = new Parcelable.Creator<ProductFeaturesDTO>() {
        @Override
        public ProductFeaturesDTO createFromParcel(Parcel in) {
            return new ProductFeaturesDTO(in);
        }

        @Override
        public ProductFeaturesDTO[] newArray(int size) {
            return new ProductFeaturesDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeTypedList(featureCards);
    }
}
