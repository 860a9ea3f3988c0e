/*
 * Section title among the stats-and-graphs items: a single string, reported with TITLE_TYPE and
 * carried through a Parcel.
 */
package com.landevo.app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StatsAndGraphsTitleViewModel implements StatsAndGraphsViewModel {
    private final String title;

    public StatsAndGraphsTitleViewModel(String title) {
        this.title = title;
    }

    /**
     * Reads the one string writeToParcel writes. CREATOR calls this constructor, so the read has
     * to stay in step with that write.
     */
    protected StatsAndGraphsTitleViewModel(Parcel in) {
        this.title = in.readString();
    }

    @Override
    public String toString() {
        return "StatsAndGraphsTitleViewModel{" +
                "title='" + title + '\'' +
                '}';
    }

    @Override
    public int getViewType() {
        return TITLE_TYPE;
    }

    /**
     * Adding fields here needs a matching read in the Parcel constructor, since a Parcel holds
     * values only by position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public static final Parcelable.Creator<StatsAndGraphsTitleViewModel> CREATOR = new Parcelable.Creator<StatsAndGraphsTitleViewModel>() {
        @Override
        public StatsAndGraphsTitleViewModel createFromParcel(Parcel in) {
            return new StatsAndGraphsTitleViewModel(in);
        }

        @Override
        public StatsAndGraphsTitleViewModel[] newArray(int size) {
            return new StatsAndGraphsTitleViewModel[size];
        }
    };
}
