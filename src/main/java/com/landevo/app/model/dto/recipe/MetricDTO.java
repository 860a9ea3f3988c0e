/*
 * Holds an optional measurement and an optional weight as nullable Doubles. It parcels them with a
 * presence byte before each value, so a null survives the round trip instead of turning into 0.0.
 */
package com.landevo.app.model.dto.recipe;

import android.os.Parcel;
import android.os.Parcelable;

public class MetricDTO implements Parcelable {
    private Double measurement;
    private Double weight;

    /**
     * Each value is preceded by one byte: 0x00 means null with no double following, and any other
     * byte means a double follows. Example: measurement null and weight 2.5 are read as 0x00, then
     * 0x01, then 2.5.
     */
    protected MetricDTO(Parcel in) {
        if (in.readByte() == 0x00) {
            measurement = null;
        } else {
            measurement = in.readDouble();
        }
        if (in.readByte() == 0x00) {
            weight = null;
        } else {
            weight = in.readDouble();
        }
    }

    public Double getMeasurement() {
        return measurement;
    }

    public void setMeasurement(Double measurement) {
        this.measurement = measurement;
    }

    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        return "MetricDTO{" +
                "measurement=" + measurement +
                ", weight=" + weight +
                '}';
    }

    public static final Creator<MetricDTO> CREATOR = new Creator<MetricDTO>() {
        @Override
        public MetricDTO createFromParcel(Parcel in) {
            return new MetricDTO(in);
        }

        @Override
        public MetricDTO[] newArray(int size) {
            return new MetricDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must emit the byte and then the double, in the same field order the constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (measurement == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeDouble(measurement);
        }
        if (weight == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeDouble(weight);
        }
    }
}
