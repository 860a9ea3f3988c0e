/*
 * Holds a display name and a link target, filled through setters or read back from a Parcel, with
 * the name first and the link second in both directions.
 */
package com.landevo.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class LinkDTO implements Parcelable {

    private String displayName;
    private String link;

    /**
     * Reads the display name before the link, matching writeToParcel.
     */
    public LinkDTO(Parcel in) {
        displayName = in.readString();
        link = in.readString();
    }

    public LinkDTO() {
        // empty constructor to use setter
    }

    public static final Creator<LinkDTO> CREATOR = new Creator<LinkDTO>() {
        @Override
        public LinkDTO createFromParcel(Parcel in) {
            return new LinkDTO(in);
        }

        @Override
        public LinkDTO[] newArray(int size) {
            return new LinkDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(displayName);
        parcel.writeString(link);
    }
}
