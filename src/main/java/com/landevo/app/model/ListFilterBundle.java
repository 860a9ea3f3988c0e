/*
 * Wraps the list of filter groups that the ListFilter builders produce, and passes it through a
 * Parcel as a single list. EMPTY stands for "no filters" wherever a builder has nothing to show.
 */
package com.landevo.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class ListFilterBundle implements Parcelable {

    /**
     * One instance shared by every caller; ListFilter.forGarrerixTV returns it when its enumeration
     * is missing or loading fails.
     */
    public static final ListFilterBundle EMPTY = new ListFilterBundle(new ArrayList<>());

    /**
     * The public constructor keeps the list it is given, and getFilters returns that same list
     * rather than a copy.
     */
    private final List<FiltersGroupItem<ListFilter>> filters;

    /**
     * Reads back the list that writeToParcel wrote with writeList, resolving its elements through
     * ListGroupItem's class loader.
     */
    protected ListFilterBundle(Parcel in) {
        filters = new ArrayList<>();
        in.readList(filters, ListGroupItem.class.getClassLoader());
    }

    public static final Creator<ListFilterBundle> CREATOR = new Creator<ListFilterBundle>() {
        @Override
        public ListFilterBundle createFromParcel(Parcel in) {
            return new ListFilterBundle(in);
        }

        @Override
        public ListFilterBundle[] newArray(int size) {
            return new ListFilterBundle[size];
        }
    };

    public List<FiltersGroupItem<ListFilter>> getFilters() {
        return filters;
    }

    @Override
    public String toString() {
        return "ListFilterBundle{" +
                "filters=" + filters +
                '}';
    }

    public ListFilterBundle(List<FiltersGroupItem<ListFilter>> filters) {
        this.filters = filters;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes each group by its runtime type, so every element must be a type a
        // Parcel can write.
        dest.writeList(filters);
    }
}
