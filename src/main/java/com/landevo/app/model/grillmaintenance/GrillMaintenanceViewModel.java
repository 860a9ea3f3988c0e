/*
 * Holds one grill's maintenance screen data: an id, a title, total and next run time strings, and
 * a list of task sections, all Parcelable. When written, each nested
 * GrillMaintenanceSectionTaskViewModel flattens its own type and tasks. When read, that class's
 * CREATOR rebuilds them. The write side and the read side must list the fields in the same order.
 */
package com.landevo.app.model.grillmaintenance;

import android.os.Parcel;
import android.os.Parcelable;

import com.landevo.app.adapter.ParcelableRecyclerViewModel;

import java.util.List;

public class GrillMaintenanceViewModel implements ParcelableRecyclerViewModel {

    private String                 id;
    private String                 grillTitle;
    private String                 totalRunTime;
    private String                 nextRunTime;
    private List<GrillMaintenanceSectionTaskViewModel> sections;

    public GrillMaintenanceViewModel(String id, String grillTitle, String totalRunTime, String nextRunTime,
                                     List<GrillMaintenanceSectionTaskViewModel> sections) {
        this.id = id;
        this.grillTitle = grillTitle;
        this.totalRunTime = totalRunTime;
        this.nextRunTime = nextRunTime;
        this.sections = sections;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGrillTitle() {
        return grillTitle;
    }

    public void setGrillTitle(String grillTitle) {
        this.grillTitle = grillTitle;
    }

    public String getTotalRunTime() {
        return totalRunTime;
    }

    public void setTotalRunTime(String totalRunTime) {
        this.totalRunTime = totalRunTime;
    }

    public String getNextRunTime() {
        return nextRunTime;
    }

    public void setNextRunTime(String nextRunTime) {
        this.nextRunTime = nextRunTime;
    }

    public List<GrillMaintenanceSectionTaskViewModel> getSections() {
        return sections;
    }

    public void setSections(List<GrillMaintenanceSectionTaskViewModel> sections) {
        this.sections = sections;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The four strings go first, in the order id, grillTitle, totalRunTime, nextRunTime, and
        // the Parcel constructor reads them back in exactly this order because a parcel stores no
        // field names.
        dest.writeString(this.id);
        dest.writeString(this.grillTitle);
        dest.writeString(this.totalRunTime);
        dest.writeString(this.nextRunTime);
        // A null sections list comes back as null; an empty list comes back as an empty ArrayList.
        dest.writeTypedList(this.sections);
    }

    protected GrillMaintenanceViewModel(Parcel in) {
        this.id = in.readString();
        this.grillTitle = in.readString();
        this.totalRunTime = in.readString();
        this.nextRunTime = in.readString();
        // Hands each section to the nested CREATOR, which reads that section's type and task list
        // in turn.
        this.sections = in.createTypedArrayList(GrillMaintenanceSectionTaskViewModel.CREATOR);
    }

    /**
     * This static CREATOR lets Android rebuild the object, or an array of it, from a parcel.
     */
    public static final Parcelable.Creator<GrillMaintenanceViewModel> CREATOR = new Parcelable.Creator<GrillMaintenanceViewModel>() {
        @Override
        public GrillMaintenanceViewModel createFromParcel(Parcel source) {
            return new GrillMaintenanceViewModel(source);
        }

        @Override
        public GrillMaintenanceViewModel[] newArray(int size) {
            return new GrillMaintenanceViewModel[size];
        }
    };
}
