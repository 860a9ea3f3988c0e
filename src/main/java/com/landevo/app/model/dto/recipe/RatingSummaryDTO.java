/*
 * Holds a recipe's average rating, the total number of ratings and the per-rating breakdown. It
 * parcels all three, rebuilding the breakdown through DistributionDTO.CREATOR.
 */
package com.landevo.app.model.dto.recipe;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RatingSummaryDTO implements Parcelable {
    private double average;
    private int count;
    /**
     * Can be turned into a rating-to-count map for ratings 1 to 5 with
     * DistributionDTO.getRatingsMap. Nothing here keeps count equal to the sum of the entries'
     * counts, or keeps average in line with them.
     */
    private List<DistributionDTO> distributions;

    @Override
    public String toString() {
        return "RatingSummaryDTO{" +
                "average=" + average +
                ", count=" + count +
                ", distributions=" + distributions +
                '}';
    }

    public RatingSummaryDTO() {}

    public double getAverage() {
        return average;
    }

    public void setAverage(double average) {
        this.average = average;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<DistributionDTO> getDistributions() {
        return distributions;
    }

    public void setDistributions(List<DistributionDTO> distributions) {
        this.distributions = distributions;
    }

    /**
     * Reads average, count, then the list, the order writeToParcel writes them. A null list reads
     * back as null.
     */
    protected RatingSummaryDTO(Parcel in) {
        average = in.readDouble();
        count = in.readInt();
        distributions = in.createTypedArrayList(DistributionDTO.CREATOR);
    }

    public static final Creator<RatingSummaryDTO> CREATOR = new Creator<RatingSummaryDTO>() {
        @Override
        public RatingSummaryDTO createFromParcel(Parcel in) {
            return new RatingSummaryDTO(in);
        }

        @Override
        public RatingSummaryDTO[] newArray(int size) {
            return new RatingSummaryDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(average);
        dest.writeInt(count);
        dest.writeTypedList(distributions);
    }
}
