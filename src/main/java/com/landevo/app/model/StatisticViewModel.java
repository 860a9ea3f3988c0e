/*
 * Statistic row among the stats-and-graphs items: a title and a value string, reported with
 * STATISTIC_TYPE and carried through a Parcel as two strings in a fixed order.
 */
package com.landevo.app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StatisticViewModel implements StatsAndGraphsViewModel {

    private final String title;
    private final String value;

    public StatisticViewModel(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int getViewType() {
        return STATISTIC_TYPE;
    }

    /**
     * Title is written before value, and CREATOR reads them back in that same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.value);
    }

    public static final Parcelable.Creator<StatisticViewModel> CREATOR = new Parcelable.Creator<StatisticViewModel>() {
        @Override
        public StatisticViewModel createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first string read becomes the title
            // and the second becomes the value.
            return new StatisticViewModel(in.readString(), in.readString());
        }

        @Override
        public StatisticViewModel[] newArray(int size) {
            return new StatisticViewModel[size];
        }
    };

    @Override
    public String toString() {
        return "StatisticViewModel{" +
                "title='" + title + '\'' +
                ", value='" + value + '\'' +
                '}';
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
