/*
 * Holds a named list of EnumerationPairDTO entries with a language string, and parcels them in the
 * order name, language, then the list as a typed list.
 */
package com.landevo.app.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Data Transfer object for an enumeration model.
 *
 */
public class EnumerationDTO implements Parcelable {
    private String name;
    private String language;
    /**
     * The constructor and setter store the caller's list itself, so later changes to that list
     * show through here.
     */
    private List<EnumerationPairDTO> values;

    protected EnumerationDTO(Parcel in) {
        name = in.readString();
        language = in.readString();
        // Rebuilds each element with EnumerationPairDTO.CREATOR; a null list written by
        // writeTypedList reads back as null, not as an empty list.
        values = in.createTypedArrayList(EnumerationPairDTO.CREATOR);
    }

    public EnumerationDTO(String name, String language, List<EnumerationPairDTO> values) {
        this.name = name;
        this.language = language;
        this.values = values;
    }

    public static final Creator<EnumerationDTO> CREATOR = new Creator<>() {
        @Override
        public EnumerationDTO createFromParcel(Parcel in) {
            return new EnumerationDTO(in);
        }

        @Override
        public EnumerationDTO[] newArray(int size) {
            return new EnumerationDTO[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public List<EnumerationPairDTO> getValues() {
        return values;
    }

    public void setValues(List<EnumerationPairDTO> values) {
        this.values = values;
    }

    public EnumerationDTO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(language);
        // Must stay last to match the read order in the Parcel constructor.
        dest.writeTypedList(values);
    }
}
