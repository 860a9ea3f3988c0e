/*
 * A Parcelable pair of a distance value and its unit, set through setters and rebuilt from a
 * Parcel by CREATOR.
 */
package com.landevo.app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Data Transfer object for the distance to a dealer.
 */
public class DistanceDTO implements Parcelable {
    private String unit;
    /**
     * As a primitive double, an unset value reads as 0.0 rather than null.
     */
    private double value;

    public DistanceDTO() {
    }

    /**
     * Reads unit and then value, the order in which writeToParcel writes them; swapping either
     * side misreads the parcel.
     */
    protected DistanceDTO(Parcel in) {
        unit = in.readString();
        value = in.readDouble();
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public static final Creator<DistanceDTO> CREATOR = new Creator<>() {
        @Override
        public DistanceDTO createFromParcel(Parcel in) {
            return new DistanceDTO(in);
        }

        @Override
        public DistanceDTO[] newArray(int size) {
            return new DistanceDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(unit);
        dest.writeDouble(value);
    }
}
