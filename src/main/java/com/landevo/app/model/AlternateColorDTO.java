/*
 * A Parcelable holder for one alternate colour and its LinkDTO, filled through its no-argument
 * constructor and setters and rebuilt from a Parcel by CREATOR.
 */
package com.landevo.app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Data Transfer object for one alternate colour of a product and its link.
 */
public class AlternateColorDTO implements Parcelable {
    private String color;
    private LinkDTO link;

    public AlternateColorDTO() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them, color and then link; changing one
     * side without the other mixes up the values.
     */
    protected AlternateColorDTO(Parcel in) {
        color = in.readString();
        // LinkDTO's class loader lets the nested parcelable's class be found when it is read back.
        link = in.readParcelable(LinkDTO.class.getClassLoader());
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public LinkDTO getLink() {
        return link;
    }

    public void setLink(LinkDTO link) {
        this.link = link;
    }

    public static final Creator<AlternateColorDTO> CREATOR = new Creator<>() {
        @Override
        public AlternateColorDTO createFromParcel(Parcel in) {
            return new AlternateColorDTO(in);
        }

        @Override
        public AlternateColorDTO[] newArray(int size) {
            return new AlternateColorDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(color);
        dest.writeParcelable(link, flags);
    }
}
