/*
 * Carries a display name and an external link for one manual entry and writes both to a Parcel, so
 * each link can travel inside an OwnerManualDTO.
 */
package com.landevo.app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Data Transfer object for one owner manual link.
 */
public class OwnerManualLinkDTO implements Parcelable {
    private String displayName;
    private String externalLink;

    public OwnerManualLinkDTO() {
    }

    protected OwnerManualLinkDTO(Parcel in) {
        displayName = in.readString();
        // Reads the two strings in the order writeToParcel writes them, name then link; swapping
        // either side would swap the values. A null string comes back as null.
        externalLink = in.readString();
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getExternalLink() {
        return externalLink;
    }

    public void setExternalLink(String externalLink) {
        this.externalLink = externalLink;
    }

    /**
     * OwnerManualDTO passes this CREATOR to createTypedArrayList to rebuild each link.
     */
    public static final Creator<OwnerManualLinkDTO> CREATOR = new Creator<>() {
        @Override
        public OwnerManualLinkDTO createFromParcel(Parcel in) {
            return new OwnerManualLinkDTO(in);
        }

        @Override
        public OwnerManualLinkDTO[] newArray(int size) {
            return new OwnerManualLinkDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(displayName);
        dest.writeString(externalLink);
    }
}
