/*
 * Holds how many ratings a recipe received at one rating value, parcels that pair, and turns a
 * list of such pairs into a lookup from rating to count.
 */
package com.landevo.app.model.dto.recipe;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseIntArray;

import java.util.List;

public class DistributionDTO implements Parcelable {
    private int ratingValue;
    private int count;

    /**
     * Reads ratingValue then count, the order writeToParcel writes them.
     */
    protected DistributionDTO(Parcel in) {
        ratingValue = in.readInt();
        count = in.readInt();
    }

    public static final Creator<DistributionDTO> CREATOR = new Creator<DistributionDTO>() {
        @Override
        public DistributionDTO createFromParcel(Parcel in) {
            return new DistributionDTO(in);
        }

        @Override
        public DistributionDTO[] newArray(int size) {
            return new DistributionDTO[size];
        }
    };

    public DistributionDTO() {}

    public int getRatingValue() {
        return ratingValue;
    }

    public void setRatingValue(int ratingValue) {
        this.ratingValue = ratingValue;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public String toString() {
        return "DistributionDTO{" +
                "ratingValue=" + ratingValue +
                ", count=" + count +
                '}';
    }

    /**
     * Builds a rating-to-count map for ratings 1 through 5 only. For each rating the first
     * matching entry in list order wins, values outside 1..5 are dropped, and ratings with no
     * entry are left out of the map. Example: entries (5,10), (3,2), (5,7), (0,4) give {3=2,
     * 5=10}. A null list throws NullPointerException.
     */
    public static SparseIntArray getRatingsMap(List<DistributionDTO> distributions) {
        SparseIntArray ratingsMap = new SparseIntArray();
        for (int i = 1; i <= 5; i++) {
            final int rating = i;
            // Find if there's a distribution for the specific rating
            distributions.stream()
                    .filter(distribution -> distribution.ratingValue == rating)
                    .findFirst()
                    .ifPresent(distribution -> ratingsMap.put(rating, distribution.count));
        }
        return ratingsMap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ratingValue);
        dest.writeInt(count);
    }
}
