/*
 * A Parcelable holder for a product's alternate sizes, each one a LinkDTO, filled through its
 * setter and rebuilt from a Parcel by CREATOR.
 */
package com.landevo.app.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * Data Transfer object for the alternate sizes of a product.
 */
public class AlternateSizesDTO implements Parcelable {
    private List<LinkDTO> sizes;

    public AlternateSizesDTO() {
    }

    protected AlternateSizesDTO(Parcel in) {
        // Must match the typed list in writeToParcel: LinkDTO.CREATOR builds each element, and a
        // list written as null comes back null.
        sizes = in.createTypedArrayList(LinkDTO.CREATOR);
    }

    public List<LinkDTO> getSizes() {
        return sizes;
    }

    public void setSizes(List<LinkDTO> sizes) {
        this.sizes = sizes;
    }

    public static final Creator<AlternateSizesDTO> CREATOR = new Creator<>() {
        @Override
        public AlternateSizesDTO createFromParcel(Parcel in) {
            return new AlternateSizesDTO(in);
        }

        @Override
        public AlternateSizesDTO[] newArray(int size) {
            return new AlternateSizesDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The elements are written without class names, so the reader must know that they are
        // LinkDTO.
        dest.writeTypedList(sizes);
    }
}
