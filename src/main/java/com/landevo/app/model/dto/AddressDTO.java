/*
 * Holds a postal address as eight immutable strings and moves it through a Parcel. Its only
 * constructor is the parcel constructor, which reads the eight strings in the order writeToParcel
 * writes them. Equality and hashing use the id alone, so two addresses with the same id match even
 * if their street or city differ.
 */
package com.landevo.app.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class AddressDTO implements Parcelable {
    private final String id;
    private final String street;
    private final String street2;
    private final String city;
    private final String stateProvince;
    private final String postalCode;
    private final String country;
    private final String type;

    @Override
    public String toString() {
        return "AddressDTO{" +
                "id='" + id + '\'' +
                ", street='" + street + '\'' +
                ", street2='" + street2 + '\'' +
                ", city='" + city + '\'' +
                ", stateProvince='" + stateProvince + '\'' +
                ", postalCode='" + postalCode + '\'' +
                ", country='" + country + '\'' +
                ", type='" + type + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AddressDTO that = (AddressDTO) o;
        // Compares id only. When both ids are null, the addresses are equal.
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    /**
     * Assigns every final field here, in the same order they are written: id first and type last.
     */
    protected AddressDTO(Parcel in) {
        id = in.readString();
        street = in.readString();
        street2 = in.readString();
        city = in.readString();
        stateProvince = in.readString();
        postalCode = in.readString();
        country = in.readString();
        type = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field is written as a plain string, so the reader needs no type markers, only the
        // shared order.
        dest.writeString(id);
        dest.writeString(street);
        dest.writeString(street2);
        dest.writeString(city);
        dest.writeString(stateProvince);
        dest.writeString(postalCode);
        dest.writeString(country);
        dest.writeString(type);
    }

    public static final Creator<AddressDTO> CREATOR = new Creator<AddressDTO>() {
        @Override
        public AddressDTO createFromParcel(Parcel in) {
            return new AddressDTO(in);
        }

        @Override
        public AddressDTO[] newArray(int size) {
            return new AddressDTO[size];
        }
    };
}
