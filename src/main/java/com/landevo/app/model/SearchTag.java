/*
 * Pairs an optional id with display text and passes both through a Parcel. The setters let either
 * value change after creation.
 */
package com.landevo.app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A search tag: the id of what was picked (null for typed text) and its text.
 */
public class SearchTag implements Parcelable {
    private String id;
    private String value;

    /**
     * Neither argument is checked, so a null value is stored as given.
     */
    public SearchTag(String id, String value) {
        this.id = id;
        this.value = value;
    }

    protected SearchTag(Parcel in) {
        id = in.readString();
        // The order must mirror writeToParcel, id before value. A null id, as for typed text, is
        // written and read back as null.
        value = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public static final Creator<SearchTag> CREATOR = new Creator<>() {
        @Override
        public SearchTag createFromParcel(Parcel in) {
            return new SearchTag(in);
        }

        @Override
        public SearchTag[] newArray(int size) {
            return new SearchTag[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(value);
    }
}
