/*
 * A Parcelable holder for a product's list of AlternateColorDTO, filled through its setter and
 * rebuilt from a Parcel by CREATOR.
 */
package com.landevo.app.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * Data Transfer object for the alternate colours of a product.
 */
public class AlternateColorsDTO implements Parcelable {
    private List<AlternateColorDTO> colors;

    public AlternateColorsDTO() {
    }

    protected AlternateColorsDTO(Parcel in) {
        // Reads the list that writeTypedList wrote, building each element with
        // AlternateColorDTO.CREATOR, so both sides must use the typed form; a list written as null
        // comes back null.
        colors = in.createTypedArrayList(AlternateColorDTO.CREATOR);
    }

    public List<AlternateColorDTO> getColors() {
        return colors;
    }

    public void setColors(List<AlternateColorDTO> colors) {
        this.colors = colors;
    }

    public static final Creator<AlternateColorsDTO> CREATOR = new Creator<>() {
        @Override
        public AlternateColorsDTO createFromParcel(Parcel in) {
            return new AlternateColorsDTO(in);
        }

        @Override
        public AlternateColorsDTO[] newArray(int size) {
            return new AlternateColorsDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each element is written without its class name, and the typed read relies on knowing the
        // element type.
        dest.writeTypedList(colors);
    }
}
