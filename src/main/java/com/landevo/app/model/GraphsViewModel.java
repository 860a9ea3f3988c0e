/*
 * Holds the date and time labels and the chart Entry points for one graph row of a
 * stats-and-graphs list. getViewType returns the fixed code 2 to select its row layout. The class
 * is Parcelable: the two strings are written first, then the entries as a typed list.
 */
package com.landevo.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public class GraphsViewModel implements StatsAndGraphsViewModel {

    private final String date;
    private final String time;
    private final List<Entry> chartValues;

    public GraphsViewModel(String date, String time, List<Entry> chartValues) {
        this.date = date;
        this.time = time;
        this.chartValues = chartValues;
    }

    @Override
    public String toString() {
        return "GraphsViewModel{" +
                "date='" + date + '\'' +
                ", time='" + time + '\'' +
                ", chartValues=" + chartValues +
                '}';
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public List<Entry> getChartValues() {
        return chartValues;
    }

    @Override
    public int getViewType() {
        // A fixed code for this row kind; any adapter switching on view types must use the same
        // value.
        return 2;
    }


    /*
     * Parcelable
     */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.date);
        dest.writeString(this.time);
        // writeTypedList writes a null list as -1, and createTypedArrayList then reads back null.
        dest.writeTypedList(this.chartValues);
    }

    protected GraphsViewModel(Parcel in) {
        this.date = in.readString();
        this.time = in.readString();
        // Rebuilds the points as a new ArrayList through Entry.CREATOR, in the order they were
        // written.
        this.chartValues = in.createTypedArrayList(Entry.CREATOR);
    }

    public static final Creator<GraphsViewModel> CREATOR = new Creator<GraphsViewModel>() {
        @Override
        public GraphsViewModel createFromParcel(Parcel source) {
            return new GraphsViewModel(source);
        }

        @Override
        public GraphsViewModel[] newArray(int size) {
            return new GraphsViewModel[size];
        }
    };
}
