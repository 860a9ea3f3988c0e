/*
 * Holds a titled, optionally subtitled list of items for one adapter row, with a layout view type,
 * an id and a sort position. The shorter constructors fill in a random UUID, a null subtitle or
 * view type 76, and each ends in the five-argument constructor. A group can be written to a Parcel
 * and rebuilt from one, and Comparable lets a list of groups be sorted by ordinal.
 */
package com.landevo.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.landevo.app.adapter.ParcelableRecyclerViewModel;
import com.landevo.app.adapter.RecyclerViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A titled group of list items, shown as one row of a ListGroupAdapter. The view type picks the
 * group layout (76 list, 77 flex, 78 list without header); the ordinal orders groups that arrive
 * in any order.
 */
public class ListGroupItem<T extends RecyclerViewModel> implements ParcelableRecyclerViewModel, Comparable<ListGroupItem<T>> {

    private String uuid;
    private final String title;
    public String subTitle;
    private List<T> items;
    /**
     * Stays -1 until setOrdinal is called, because no constructor sets it. An unsorted group
     * therefore sorts before every group with ordinal 0 or more.
     */
    private int ordinal = -1;
    private final int viewType;

    public ListGroupItem(String title, List<? extends T> items) {
        // Each call makes a new random UUID, so two groups built from the same data still get
        // different ids.
        this(UUID.randomUUID().toString(), title, items);
    }

    public ListGroupItem(String title, List<? extends T> items, int viewType) {
        this(UUID.randomUUID().toString(), title, null, items, viewType);
    }

    public ListGroupItem(String uuid, String title, List<? extends T> items) {
        this(uuid, title, null, items, 76);
    }

    public ListGroupItem(String uuid, String title, String subTitle, List<? extends T> items) {
        this(uuid, title, subTitle, items, 76);
    }

    public ListGroupItem(String uuid, String title, List<? extends T> items, int viewType) {
        this(uuid, title, null, items, viewType);
    }

    public ListGroupItem(String uuid, String title, String subTitle, List<? extends T> items, int viewType) {
        this.uuid = uuid;
        this.title = title;
        this.subTitle = subTitle;
        // Copies the given items, so later changes to the caller's list do not reach the group. A
        // null list becomes an empty one.
        this.items = items != null ? new ArrayList<>(items) : new ArrayList<>();
        this.viewType = viewType;
    }

    protected ListGroupItem(Parcel in) {
        uuid = in.readString();
        title = in.readString();
        subTitle = in.readString();
        items = new ArrayList<>();
        // readList appends into the fresh list and uses this class's loader to build Parcelable
        // items. Fields must be read in the same order writeToParcel writes them.
        in.readList(items, getClass().getClassLoader());
        ordinal = in.readInt();
        viewType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(title);
        dest.writeString(subTitle);
        // writeList tags each item with its type, so every item must be a value a Parcel can
        // write, such as a Parcelable model.
        dest.writeList(items);
        dest.writeInt(ordinal);
        dest.writeInt(viewType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ListGroupItem<?>> CREATOR = new Parcelable.Creator<ListGroupItem<?>>() {
        @Override
        public ListGroupItem<?> createFromParcel(Parcel in) {
            return new ListGroupItem<>(in);
        }

        @Override
        public ListGroupItem<?>[] newArray(int size) {
            return new ListGroupItem<?>[size];
        }
    };

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTitle() {
        return title;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        // Stores the given list itself rather than a copy, unlike the constructors.
        this.items = items;
    }

    public int getOrdinal() {
        return ordinal;
    }

    public void setOrdinal(int ordinal) {
        this.ordinal = ordinal;
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    /**
     * Groups sort by ordinal, so groups that arrive in any order are shown in their fixed order.
     */
    @Override
    public int compareTo(ListGroupItem<T> other) {
        // Integer.compare avoids the overflow a subtraction could hit. For example, ordinals 2, -1
        // and 0 sort as -1, 0, 2.
        return Integer.compare(ordinal, other.ordinal);
    }

    @Override
    public String toString() {
        return "ListGroupItem{uuid='" + uuid + "', title='" + title + "', items=" + items.size() + '}';
    }
}
