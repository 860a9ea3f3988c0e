/*
 * Bundles the ingredient groups of a recipe with two flags for metric and imperial availability
 * and parcels them together. Each group is written and rebuilt through IngredientSummaryGroupDTO's
 * own Parcelable code.
 */
package com.landevo.app.model.dto.recipe;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class IngredientSummaryDTO implements Parcelable {
    private List<IngredientSummaryGroupDTO> groups;
    private boolean hasMetric;
    private boolean hasImperial;

    /**
     * Groups are rebuilt with IngredientSummaryGroupDTO.CREATOR. Each flag is true only if the
     * stored int is exactly 1, matching the 1/0 encoding in writeToParcel. The three reads must
     * stay in the written order.
     */
    protected IngredientSummaryDTO(Parcel in) {
        groups = in.createTypedArrayList(IngredientSummaryGroupDTO.CREATOR);
        hasMetric = in.readInt() == 1;
        hasImperial = in.readInt() == 1;
    }

    public IngredientSummaryDTO() {}

    public static final Creator<IngredientSummaryDTO> CREATOR = new Creator<IngredientSummaryDTO>() {
        @Override
        public IngredientSummaryDTO createFromParcel(Parcel in) {
            return new IngredientSummaryDTO(in);
        }

        @Override
        public IngredientSummaryDTO[] newArray(int size) {
            return new IngredientSummaryDTO[size];
        }
    };

    public List<IngredientSummaryGroupDTO> getGroups() {
        return groups;
    }

    public void setGroups(List<IngredientSummaryGroupDTO> groups) {
        this.groups = groups;
    }

    public boolean isHasMetric() {
        return hasMetric;
    }

    public void setHasMetric(boolean hasMetric) {
        this.hasMetric = hasMetric;
    }

    public boolean isHasImperial() {
        return hasImperial;
    }

    public void setHasImperial(boolean hasImperial) {
        this.hasImperial = hasImperial;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null groups list is written with a marker and reads back as null.
        dest.writeTypedList(groups);
        dest.writeInt(this.hasMetric ? 1 : 0);
        dest.writeInt(this.hasImperial ? 1 : 0);
    }
}
