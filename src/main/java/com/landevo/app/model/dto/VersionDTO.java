/*
 * Wraps a single VersionSummaryDTO so it can be sent through a Parcel. The summary is written and
 * read as one nullable Parcelable.
 */
package com.landevo.app.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class VersionDTO implements Parcelable {

    private VersionSummaryDTO getVersionSummary;

    public VersionSummaryDTO getGetVersionSummary() {
        return getVersionSummary;
    }

    public void setGetVersionSummary(VersionSummaryDTO getVersionSummary) {
        this.getVersionSummary = getVersionSummary;
    }

    @Override
    public String toString() {
        return "VersionDTO{" +
                "getVersionSummary=" + getVersionSummary +
                '}';
    }

    /**
     * Declaring this constructor means Java adds no default constructor. Instances are then built
     * by CREATOR from a Parcel, or from within the package or a subclass.
     */
    protected VersionDTO(Parcel in) {
        getVersionSummary = in.readParcelable(VersionSummaryDTO.class.getClassLoader());
    }

    public static final Creator<VersionDTO> CREATOR = new Creator<VersionDTO>() {
        @Override
        public VersionDTO createFromParcel(Parcel in) {
            return new VersionDTO(in);
        }

        @Override
        public VersionDTO[] newArray(int size) {
            return new VersionDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The one nested summary is the entire parcel content. A null summary is written as null
        // and read back as null.
        dest.writeParcelable(getVersionSummary, flags);
    }
}
