/*
 * Packs one or more SearchTag entries with an ObjectType of RECIPE or LEARN and parcels both. Each
 * constructor that takes no explicit type uses RECIPE.
 */
package com.landevo.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class SearchTagBundle implements Parcelable {

    private final List<SearchTag> searchTags;

    private ObjectType objectType;

    public SearchTagBundle(List<SearchTag> searchTags) {
        this(searchTags, ObjectType.RECIPE);
    }

    public SearchTagBundle(String query, ObjectType objectType) {
        // Wraps a free-text query as the only tag, passing null as the first SearchTag argument.
        // The resulting list is immutable, so callers cannot add tags to it.
        this.searchTags = Collections.singletonList(new SearchTag(null, query));
        this.objectType = objectType;
    }

    public SearchTagBundle(String query) {
        this(query, ObjectType.RECIPE);
    }

    public SearchTagBundle(List<SearchTag> searchTags, ObjectType objectType) {
        this.searchTags = searchTags;
        this.objectType = objectType;
    }

    public ObjectType getObjectType() {
        return objectType;
    }

    public void setObjectType(ObjectType objectType) {
        this.objectType = objectType;
    }

    /**
     * Reads the tags and then the enum, in the order writeToParcel writes them; the enum goes
     * through Java serialization.
     */
    protected SearchTagBundle(Parcel in) {
        searchTags = in.createTypedArrayList(SearchTag.CREATOR);
        objectType = (ObjectType) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(searchTags);
        dest.writeSerializable(this.objectType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<SearchTag> getSearchTags() {
        return searchTags;
    }

    public static final Creator<SearchTagBundle> CREATOR = new Creator<SearchTagBundle>() {
        @Override
        public SearchTagBundle createFromParcel(Parcel in) {
            return new SearchTagBundle(in);
        }

        @Override
        public SearchTagBundle[] newArray(int size) {
            return new SearchTagBundle[size];
        }
    };

    @Override
    public String toString() {
        // Joins the tag values with single spaces, e.g. tags with values brisket and smoked give
        // "brisket smoked". Throws NullPointerException if the tag list is null.
        return searchTags.stream().map(SearchTag::getValue).collect(Collectors.joining(" "));
    }

    public enum ObjectType {
        RECIPE,
        LEARN
    }
}
