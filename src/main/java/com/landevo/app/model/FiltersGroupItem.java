/*
 * Extends the titled list group with a single multi-selection flag and carries that flag through
 * parcelling after the fields the parent writes.
 */
package com.landevo.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.landevo.app.adapter.RecyclerViewModel;

import java.util.List;

/**
 * A group of filters on the filter screen; when multi-selection is not allowed, picking a filter
 * clears the one picked before.
 */
public class FiltersGroupItem<T extends RecyclerViewModel> extends ListGroupItem<T> {

    private final boolean multiSelectionAllowed;

    public FiltersGroupItem(String uuid, String title, List<? extends T> items, int viewType, boolean multiSelectionAllowed) {
        super(uuid, title, items, viewType);
        this.multiSelectionAllowed = multiSelectionAllowed;
    }

    protected FiltersGroupItem(Parcel in) {
        super(in);
        // Read after super(in) because writeToParcel appends the byte after the parent's fields.
        // Any nonzero byte reads as true.
        multiSelectionAllowed = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (multiSelectionAllowed ? 1 : 0));
    }

    public boolean isMultiSelectionAllowed() {
        return multiSelectionAllowed;
    }

    /**
     * Its own CREATOR makes unparcelling build a FiltersGroupItem, whose constructor also reads
     * the extra byte, rather than a plain ListGroupItem.
     */
    public static final Parcelable.Creator<FiltersGroupItem<?>> CREATOR = new Parcelable.Creator<FiltersGroupItem<?>>() {
        @Override
        public FiltersGroupItem<?> createFromParcel(Parcel in) {
            return new FiltersGroupItem<>(in);
        }

        @Override
        public FiltersGroupItem<?>[] newArray(int size) {
            return new FiltersGroupItem<?>[size];
        }
    };
}
