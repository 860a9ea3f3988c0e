/*
 * Wraps a list of owner manual links and passes it through a Parcel as a typed list of
 * OwnerManualLinkDTO.
 */
package com.landevo.app.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * Data Transfer object for a product's owner manual links.
 */
public class OwnerManualDTO implements Parcelable {
    private List<OwnerManualLinkDTO> ownerManualLink;

    /**
     * Leaves the list null until setOwnerManualLink is called.
     */
    public OwnerManualDTO() {
    }

    protected OwnerManualDTO(Parcel in) {
        // createTypedArrayList uses the link CREATOR to rebuild each entry. It returns null when
        // writeToParcel wrote a null list, so the field can still be null after unparcelling.
        ownerManualLink = in.createTypedArrayList(OwnerManualLinkDTO.CREATOR);
    }

    public List<OwnerManualLinkDTO> getOwnerManualLink() {
        return ownerManualLink;
    }

    public void setOwnerManualLink(List<OwnerManualLinkDTO> ownerManualLink) {
        this.ownerManualLink = ownerManualLink;
    }

    public static final Creator<OwnerManualDTO> CREATOR = new Creator<>() {
        @Override
        public OwnerManualDTO createFromParcel(Parcel in) {
            return new OwnerManualDTO(in);
        }

        @Override
        public OwnerManualDTO[] newArray(int size) {
            return new OwnerManualDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(ownerManualLink);
    }
}
