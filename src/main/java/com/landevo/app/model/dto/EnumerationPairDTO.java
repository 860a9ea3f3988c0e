/*
 * Holds one enumeration entry: a key, an icon Uri, a photo Uri, a display string and an active
 * flag. It parcels them in that order, with both Uris nested as Parcelables and the flag stored as
 * one byte, and the protected Parcel constructor reads them back in the same order.
 */
package com.landevo.app.model.dto;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Data Transfer object for an enumeration pair model.
 *
 */
public class EnumerationPairDTO implements Parcelable {
    private String key;
    /**
     * May be null; writeParcelable and readParcelable carry a null Uri through parcelling.
     */
    private Uri iconUrl;
    private Uri photoUrl;
    private String displayString;
    private boolean isActive;

    protected EnumerationPairDTO(Parcel in) {
        key = in.readString();
        iconUrl = in.readParcelable(Uri.class.getClassLoader());
        photoUrl = in.readParcelable(Uri.class.getClassLoader());
        displayString = in.readString();
        // Any nonzero byte reads as true, though writeToParcel only ever writes 1 or 0.
        isActive = in.readByte() != 0;
    }

    public EnumerationPairDTO(String key, Uri iconUrl, Uri photoUrl, String displayString, boolean isActive) {
        this.key = key;
        this.iconUrl = iconUrl;
        this.photoUrl = photoUrl;
        this.displayString = displayString;
        this.isActive = isActive;
    }

    public static final Creator<EnumerationPairDTO> CREATOR = new Creator<>() {
        @Override
        public EnumerationPairDTO createFromParcel(Parcel in) {
            return new EnumerationPairDTO(in);
        }

        @Override
        public EnumerationPairDTO[] newArray(int size) {
            return new EnumerationPairDTO[size];
        }
    };

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Uri getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(Uri iconUrl) {
        this.iconUrl = iconUrl;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(Uri photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getDisplayString() {
        return displayString;
    }

    public void setDisplayString(String displayString) {
        this.displayString = displayString;
    }

    public boolean isActive() {
        return isActive;
    }

    /**
     * Sets the same flag that the boolean constructor argument and parcelling carry.
     */
    public void setActive(boolean active) {
        isActive = active;
    }

    public EnumerationPairDTO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeParcelable(iconUrl, flags);
        dest.writeParcelable(photoUrl, flags);
        dest.writeString(displayString);
        // Parcel has no plain boolean write here, so the flag goes out as byte 1 for true and 0
        // for false.
        dest.writeByte((byte) (isActive ? 1 : 0));
    }

    @Override
    public String toString() {
        return "EnumerationPairDTO{" +
                "key='" + key + '\'' +
                ", iconUrl=" + iconUrl +
                ", photoUrl=" + photoUrl +
                ", displayString='" + displayString + '\'' +
                ", isActive=" + isActive +
                '}';
    }
}
