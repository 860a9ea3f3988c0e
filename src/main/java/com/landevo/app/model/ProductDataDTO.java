/*
 * Holds a product's catalogue data, such as categories, SKU, product type, new-arrival window and
 * regional availability entries, and parcels it as a nested part of ProductDTO. Its Parcel
 * constructor and writeToParcel must keep the same field order. The two typed lists are rebuilt
 * through the CREATOR fields of their element classes.
 */
package com.landevo.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
public class ProductDataDTO implements Parcelable {
    private List<ProductCategoryDTO> categories;
    private String grillSeries;
    private String newArrivalEnd;
    private String newArrivalStart;
    private List<String> pairings;
    private List<ProductGeoDTO> productGeos;
    private String productType;
    private String sku;
    private String storefrontType;

    /**
     * Public so the enclosing CREATOR can call it. It reads in write order: the categories list,
     * four strings, the pairings string list, the geos list, then three strings; a mismatch in
     * order shifts every value after it.
     */
    public ProductDataDTO(Parcel in) {
        categories = in.createTypedArrayList(ProductCategoryDTO.CREATOR);
        grillSeries = in.readString();
        newArrivalEnd = in.readString();
        newArrivalStart = in.readString();
        pairings = in.createStringArrayList();
        productGeos = in.createTypedArrayList(ProductGeoDTO.CREATOR);
        productType = in.readString();
        sku = in.readString();
        storefrontType = in.readString();
    }

    /**
     * Android's rebuild hook, reached from ProductDTO's readParcelable call with this class's
     * loader.
     */
    public static final Creator<ProductDataDTO> CREATOR = new Creator<ProductDataDTO>() {
        @Override
        public ProductDataDTO createFromParcel(Parcel in) {
            return new ProductDataDTO(in);
        }

        @Override
        public ProductDataDTO[] newArray(int size) {
            return new ProductDataDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(categories);
        dest.writeString(grillSeries);
        dest.writeString(newArrivalEnd);
        dest.writeString(newArrivalStart);
        dest.writeStringList(pairings);
        dest.writeTypedList(productGeos);
        dest.writeString(productType);
        dest.writeString(sku);
        dest.writeString(storefrontType);
    }
}
