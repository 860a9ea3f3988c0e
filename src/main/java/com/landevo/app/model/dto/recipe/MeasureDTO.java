/*
 * Holds a measured quantity with its display text, metric unit name and weight, and parcels the
 * four values in a fixed order so they can be passed between Android components.
 */
package com.landevo.app.model.dto.recipe;

import android.os.Parcel;
import android.os.Parcelable;

public class MeasureDTO implements Parcelable {
    /**
     * These are primitive doubles, so measurement and weight read as 0.0 when never set rather
     * than null, unlike the nullable Doubles in MetricDTO.
     */
    private double measurement;
    private String measurementDisplay;
    private String metricUnitOfMeasure;
    private double weight;

    public MeasureDTO() {
    }

    /**
     * Reads measurement, display text, unit and weight in the same order writeToParcel writes
     * them. A mismatch shifts every later read onto the wrong bytes.
     */
    protected MeasureDTO(Parcel in) {
        measurement = in.readDouble();
        measurementDisplay = in.readString();
        metricUnitOfMeasure = in.readString();
        weight = in.readDouble();
    }

    public double getMeasurement() {
        return measurement;
    }

    public void setMeasurement(double measurement) {
        this.measurement = measurement;
    }

    public String getMeasurementDisplay() {
        return measurementDisplay;
    }

    public void setMeasurementDisplay(String measurementDisplay) {
        this.measurementDisplay = measurementDisplay;
    }

    public String getMetricUnitOfMeasure() {
        return metricUnitOfMeasure;
    }

    public void setMetricUnitOfMeasure(String metricUnitOfMeasure) {
        this.metricUnitOfMeasure = metricUnitOfMeasure;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        return "MeasureDTO{" +
                "measurement=" + measurement +
                ", measurementDisplay='" + measurementDisplay + '\'' +
                ", metricUnitOfMeasure='" + metricUnitOfMeasure + '\'' +
                ", weight=" + weight +
                '}';
    }

    public static final Creator<MeasureDTO> CREATOR = new Creator<MeasureDTO>() {
        @Override
        public MeasureDTO createFromParcel(Parcel in) {
            return new MeasureDTO(in);
        }

        @Override
        public MeasureDTO[] newArray(int size) {
            return new MeasureDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are written with a marker and read back as null. The doubles cannot be
        // null.
        dest.writeDouble(measurement);
        dest.writeString(measurementDisplay);
        dest.writeString(metricUnitOfMeasure);
        dest.writeDouble(weight);
    }
}
