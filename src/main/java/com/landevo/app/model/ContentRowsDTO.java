/*
 * A Parcelable holder for a product's content rows as a list of ProductFeaturesDTO, filled through
 * its setter and rebuilt from a Parcel by CREATOR.
 */
package com.landevo.app.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * Data Transfer object for the content rows (feature components) of a product.
 */
public class ContentRowsDTO implements Parcelable {
    private List<ProductFeaturesDTO> componentsList;

    public ContentRowsDTO() {
    }

    protected ContentRowsDTO(Parcel in) {
        // Reads back the typed list that writeToParcel writes, building each element with
        // ProductFeaturesDTO.CREATOR; a list written as null comes back null.
        componentsList = in.createTypedArrayList(ProductFeaturesDTO.CREATOR);
    }

    public List<ProductFeaturesDTO> getComponentsList() {
        return componentsList;
    }

    public void setComponentsList(List<ProductFeaturesDTO> componentsList) {
        this.componentsList = componentsList;
    }

    public static final Creator<ContentRowsDTO> CREATOR = new Creator<>() {
        @Override
        public ContentRowsDTO createFromParcel(Parcel in) {
            return new ContentRowsDTO(in);
        }

        @Override
        public ContentRowsDTO[] newArray(int size) {
            return new ContentRowsDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList leaves out class names, so the read side must name the element type.
        dest.writeTypedList(componentsList);
    }
}
