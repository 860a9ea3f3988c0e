/*
 * Describes one product entry in an add-grill list: an id, a flag and a nested details object. It
 * can travel through a Parcel with its details nested inside. Identity rests on the id alone, so
 * lists and sets treat two entries with the same id as one item even when their details differ.
 */
package com.landevo.app.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.landevo.app.adapter.RecyclerViewModel;

import java.util.Objects;

public class AddGrillProductDTO implements Parcelable, RecyclerViewModel {
    private String id;
    private boolean wifire_enabled;
    private AddGrillProductDetailsDTO details;

    public AddGrillProductDTO(String id, boolean wifire_enabled, AddGrillProductDetailsDTO details) {
        this.id = id;
        this.wifire_enabled = wifire_enabled;
        this.details = details;
    }

    public AddGrillProductDTO() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isWifire_enabled() {
        return wifire_enabled;
    }

    public void setWifire_enabled(boolean wifire_enabled) {
        this.wifire_enabled = wifire_enabled;
    }

    public AddGrillProductDetailsDTO getDetails() {
        return details;
    }

    public void setDetails(AddGrillProductDetailsDTO details) {
        this.details = details;
    }

    @Override
    public String toString() {
        return "AddGrillProductDTO{" +
                "id='" + id + '\'' +
                ", wifire_enabled=" + wifire_enabled +
                ", details=" + details +
                '}';
    }

    /**
     * Only id is compared. Two instances with null ids are equal, because Objects.equals treats
     * two nulls as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AddGrillProductDTO that = (AddGrillProductDTO) o;
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        // Hashes id alone, matching equals, so equal entries land in the same hash bucket.
        return Objects.hash(id);
    }

    protected AddGrillProductDTO(Parcel in) {
        id = in.readString();
        // The boolean travels as an int: 1 reads back as true and any other value as false,
        // mirroring the 1 or 0 written below.
        wifire_enabled = in.readInt() == 1;
        // The class loader lets the Parcel find the nested details class. A null details value
        // written by writeParcelable reads back as null.
        details = in.readParcelable(AddGrillProductDetailsDTO.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(wifire_enabled ? 1 : 0);
        dest.writeParcelable(details, flags);
    }

    public static final Creator<AddGrillProductDTO> CREATOR = new Creator<AddGrillProductDTO>() {
        @Override
        public AddGrillProductDTO createFromParcel(Parcel in) {
            return new AddGrillProductDTO(in);
        }

        @Override
        public AddGrillProductDTO[] newArray(int size) {
            return new AddGrillProductDTO[size];
        }
    };
}
