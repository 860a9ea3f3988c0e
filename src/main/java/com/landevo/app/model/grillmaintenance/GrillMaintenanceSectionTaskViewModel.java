/*
 * Groups maintenance task view models under one int section type and makes the group Parcelable,
 * so it can travel inside GrillMaintenanceViewModel. writeToParcel and the Parcel constructor must
 * handle the fields in the same order.
 */
package com.landevo.app.model.grillmaintenance;

import android.os.Parcel;
import android.os.Parcelable;

import com.landevo.app.adapter.ParcelableRecyclerViewModel;

import java.util.List;

public class GrillMaintenanceSectionTaskViewModel implements ParcelableRecyclerViewModel {

    private int type;
    private List<GrillMaintenanceTaskViewModel> tasks;

    public GrillMaintenanceSectionTaskViewModel(int type, List<GrillMaintenanceTaskViewModel> tasks) {
        this.type = type;
        this.tasks = tasks;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<GrillMaintenanceTaskViewModel> getTasks() {
        return tasks;
    }

    public void setTasks(List<GrillMaintenanceTaskViewModel> tasks) {
        this.tasks = tasks;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, type then tasks, must match the Parcel constructor; changing one side
        // without the other misreads the parcel.
        dest.writeInt(this.type);
        // writeTypedList marks a null list so that createTypedArrayList reads it back as null.
        dest.writeTypedList(this.tasks);
    }

    protected GrillMaintenanceSectionTaskViewModel(Parcel in) {
        this.type = in.readInt();
        this.tasks = in.createTypedArrayList(GrillMaintenanceTaskViewModel.CREATOR);
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays, as it does when reading
     * nested typed lists.
     */
    public static final Parcelable.Creator<GrillMaintenanceSectionTaskViewModel> CREATOR = new Parcelable.Creator<GrillMaintenanceSectionTaskViewModel>() {
        @Override
        public GrillMaintenanceSectionTaskViewModel createFromParcel(Parcel source) {
            return new GrillMaintenanceSectionTaskViewModel(source);
        }

        @Override
        public GrillMaintenanceSectionTaskViewModel[] newArray(int size) {
            return new GrillMaintenanceSectionTaskViewModel[size];
        }
    };
}
