/*
 * Models one selectable sort option and builds the option lists for recipes, notes, ratings and
 * GarrerixTV from named enumerations. Each forX method only passes its enumeration name to
 * fromEnumeration. That method looks the pair up in the EnumerationStore instance and turns each
 * key and display string into an unchecked option. The checked flag is the only mutable state; it
 * travels through a Parcel but is left out of equals and hashCode.
 */
package com.landevo.app.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.landevo.app.adapter.ParcelableRecyclerViewModel;
import com.landevo.app.model.dto.EnumerationPairDTO;
import com.landevo.app.store.EnumerationStore;
import com.landevo.app.store.Store;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * One sort option of an expanded list: the id is the sort field sent to the API, the title is
 * shown. Equality uses only id, like ListFilter. The options of each list come from the stored
 * enumerations, as the filters do.
 */
public final class ListSortType implements ParcelableRecyclerViewModel {

    private final String id;
    private final String title;
    /**
     * Starts false on each new option. setChecked changes it, and a parcelled copy keeps it.
     */
    private boolean isChecked;

    public ListSortType(String id, String title) {
        this.id = id;
        this.title = title;
        this.isChecked = false;
    }

    protected ListSortType(Parcel in) {
        id = in.readString();
        title = in.readString();
        // Read in the order writeToParcel writes: id, title, then the flag byte, where any nonzero
        // value means checked.
        isChecked = in.readByte() != 0;
    }

    public static final Creator<ListSortType> CREATOR = new Creator<ListSortType>() {
        @Override
        public ListSortType createFromParcel(Parcel in) {
            return new ListSortType(in);
        }

        @Override
        public ListSortType[] newArray(int size) {
            return new ListSortType[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Title and checked state are ignored, so a checked and an unchecked option with the same
        // id are equal and hash alike.
        return Objects.equals(id, ((ListSortType) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    @Override
    public String toString() {
        return "ListSortType{id='" + id + "', title='" + title + "', isChecked=" + isChecked + '}';
    }

    public static ListSortType from(EnumerationPairDTO enumerationPairDTO) {
        // The enumeration key becomes the id and the display string the title. The option starts
        // unchecked.
        return new ListSortType(enumerationPairDTO.getKey(), enumerationPairDTO.getDisplayString());
    }

    public static Observable<List<ListSortType>> forRecipes(final Context context) {
        return fromEnumeration(context, "SearchableRecipeSortableFields");
    }

    public static Observable<List<ListSortType>> forNotes(final Context context) {
        return fromEnumeration(context, "ListNotesSortableFields");
    }

    public static Observable<List<ListSortType>> forRatings(final Context context) {
        return fromEnumeration(context, "ListRatingsSortableFields");
    }

    public static Observable<List<ListSortType>> forGarrerixTV(final Context context) {
        return fromEnumeration(context, "SearchableGarrerixTVSortableFields");
    }

    /**
     * An ArrayList, so the sort screen can put it into its Intent; a missing enumeration gives an
     * empty list.
     */
    private static Observable<List<ListSortType>> fromEnumeration(final Context context, final String name) {
        // filter drops an empty Optional, so no list is produced and defaultIfEmpty steps in. The
        // cast only widens the collected ArrayList to the List type the Observable carries.
        return Store.getInstance(context, EnumerationStore.class)
                .findPairByName(name)
                .filter(Optional::isPresent)
                .map(Optional::get)
                .map(enumerationDTO -> (List<ListSortType>) enumerationDTO.getValues()
                        .stream()
                        .map(ListSortType::from)
                        .collect(Collectors.toCollection(ArrayList::new)))
                .toObservable()
                .defaultIfEmpty(new ArrayList<>());
    }
}
