/*
 * Values are fixed at construction: either the public constructor sets all four fields or CREATOR
 * rebuilds them through the Parcel constructor, and only getters follow. getViewType returns the
 * class constant for every instance, so all rows of this class share one view type.
 */
package com.landevo.app.model.maintenanceandsupport;

import android.os.Parcel;
import android.os.Parcelable;

import com.landevo.app.adapter.ParcelableRecyclerViewModel;

/**
 * One grill information section of the maintenance and support screen (maintenance schedule,
 * warranty, owner's manual), shown as a row of view type 12 with an optional count.
 * writeToParcel and the Parcel constructor handle the same fields in the same order.
 */
public class MaintenanceAndSupportGrillInfoViewModel implements ParcelableRecyclerViewModel {

    /**
     * Public so that other code can match getViewType against it; the question rows of the same
     * screen use 9.
     */
    public static final int VIEW_TYPE = 12;

    private String id;
    /**
     * Written as a plain int, so zero and negative values pass through the parcel unchanged;
     * nothing here checks the range.
     */
    private int count;
    private String title;
    private String info;

    public MaintenanceAndSupportGrillInfoViewModel(String id, int count, String title, String info) {
        this.id = id;
        this.count = count;
        this.title = title;
        this.info = info;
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

    public String getInfo() {
        return info;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.count);
        dest.writeString(this.title);
        dest.writeString(this.info);
    }

    /**
     * The int count sits between the first two strings. Reading it at another position would
     * misread it and every field after it, for example title would take the bytes written for
     * count.
     */
    protected MaintenanceAndSupportGrillInfoViewModel(Parcel in) {
        this.id = in.readString();
        this.count = in.readInt();
        this.title = in.readString();
        this.info = in.readString();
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

    @Override
    public int describeContents() {
        return 0;
    }
}
