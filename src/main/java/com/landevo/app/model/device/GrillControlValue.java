/*
 * Wraps a single untyped control value so it can travel in a Parcel. Parcel's writeValue and
 * readValue carry the value's runtime type with it, so only types that Parcel can write are
 * accepted.
 */
package com.landevo.app.model.device;

import android.os.Parcel;
import android.os.Parcelable;

import com.landevo.app.adapter.ParcelableRecyclerViewModel;

public class GrillControlValue implements ParcelableRecyclerViewModel {

    private final Object value;

    protected GrillControlValue(Parcel in) {
        value = in.readValue(getClass().getClassLoader());
    }

    public GrillControlValue(Object value) {
        this.value = value;
    }

    /**
     * Casts directly, so a value that is not a String throws ClassCastException.
     */
    public String getValueAsString() {
        return (String) value;
    }

    /**
     * The cast is unchecked and erased at runtime, so a wrong T fails only where the caller
     * assigns or uses the result.
     */
    @SuppressWarnings("unchecked")
    public <T> T getValue() {
        return (T) value;
    }

    @Override
    public String toString() {
        return "GrillControlValue{" +
                "value='" + value + '\'' +
                '}';
    }

    public static final Parcelable.Creator<GrillControlValue> CREATOR = new Parcelable.Creator<GrillControlValue>() {
        @Override
        public GrillControlValue createFromParcel(Parcel in) {
            return new GrillControlValue(in);
        }

        @Override
        public GrillControlValue[] newArray(int size) {
            return new GrillControlValue[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
