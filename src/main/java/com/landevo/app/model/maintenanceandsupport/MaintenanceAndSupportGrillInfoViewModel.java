package com.landevo.app.model.maintenanceandsupport;

import android.os.Parcel;
import android.os.Parcelable;

import com.landevo.app.adapter.ParcelableRecyclerViewModel;

/** One grill information row of the maintenance and support screen; count is shown when above zero. */
public class MaintenanceAndSupportGrillInfoViewModel implements ParcelableRecyclerViewModel {

    private String id;
    private int count;
    private String title;
    private String description;

    public MaintenanceAndSupportGrillInfoViewModel(String id, int count, String title, String description) {
        this.id = id;
        this.count = count;
        this.title = title;
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public int getCount() {
        return count;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public int getViewType() {
        return 12;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.count);
        dest.writeString(this.title);
        dest.writeString(this.description);
    }

    protected MaintenanceAndSupportGrillInfoViewModel(Parcel in) {
        this.id = in.readString();
        this.count = in.readInt();
        this.title = in.readString();
        this.description = in.readString();
    }

    public static final Parcelable.Creator<MaintenanceAndSupportGrillInfoViewModel> CREATOR = new Parcelable.Creator<MaintenanceAndSupportGrillInfoViewModel>() {
        @Override
        public MaintenanceAndSupportGrillInfoViewModel createFromParcel(Parcel source) {
            return new MaintenanceAndSupportGrillInfoViewModel(source);
        }

        @Override
        public MaintenanceAndSupportGrillInfoViewModel[] newArray(int size) {
            return new MaintenanceAndSupportGrillInfoViewModel[size];
        }
    };
}
