/*
 * Holds a grill maintenance task's id and title for a list row and carries it between Android
 * components as a Parcelable. The public constructor builds it from values. CREATOR rebuilds it
 * through the protected Parcel constructor, which reads the two strings in the order writeToParcel
 * writes them.
 */
package com.landevo.app.model.grillmaintenance;

import android.os.Parcel;
import android.os.Parcelable;

import com.landevo.app.adapter.ParcelableRecyclerViewModel;

/** One grill maintenance task: its id and the title shown in the list. */
public class GrillMaintenanceTaskViewModel implements ParcelableRecyclerViewModel {

    private String id;
    private String title;

    public GrillMaintenanceTaskViewModel(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
    }

    /**
     * Reads id before title, as writeToParcel writes them; changing either order swaps the two
     * values without any error.
     */
    protected GrillMaintenanceTaskViewModel(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
    }

    public static final Parcelable.Creator<GrillMaintenanceTaskViewModel> CREATOR = new Parcelable.Creator<GrillMaintenanceTaskViewModel>() {
        @Override
        public GrillMaintenanceTaskViewModel createFromParcel(Parcel source) {
            return new GrillMaintenanceTaskViewModel(source);
        }

        @Override
        public GrillMaintenanceTaskViewModel[] newArray(int size) {
            return new GrillMaintenanceTaskViewModel[size];
        }
    };
}
