/*
 * Holds a variant's color and size, which Gson maps from the JSON keys color and size, and passes
 * them between components as a Parcelable. The fields are public and also have getters and
 * setters.
 */
package com.landevo.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VariationValues implements Parcelable
{
    @SerializedName("color")
    public String color;

    @SerializedName("size")
    public String size;

    public static final Creator<VariationValues> CREATOR = new Creator<VariationValues>() {
        @Override
        public VariationValues createFromParcel(Parcel in) {
            return new VariationValues(in);
        }

        @Override
        public VariationValues[] newArray(int size) {
            return new VariationValues[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(color);
        dest.writeString(size);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads color and then size, the same order writeToParcel uses; VariantsItem depends on this
     * order when it rebuilds its nested values.
     */
    protected VariationValues(Parcel in) {
        color = in.readString();
        size = in.readString();
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
