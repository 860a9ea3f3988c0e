/*
 * Describes one cooking cycle of a recipe: a super smoke flag, a grill temperature, a cooking
 * length, a cooking method name and a probe target, all parcelled in a fixed order. The class sets
 * no units for the numeric values; they hold whatever ints callers supply.
 */
package com.landevo.app.model.dto.recipe;

import android.os.Parcel;
import android.os.Parcelable;

public class RecipeCookCycleDTO implements Parcelable {
    private boolean superSmoke;
    private int grillTemp;
    private int cookingLength;
    /**
     * Holds a single method name here, unlike the list of cooking methods in
     * CategoryInformationDTO.
     */
    private String cookingMethod;
    private int probeTarget;

    /**
     * The flag travels as one byte, and any non-zero byte reads as true, while writeToParcel
     * writes 1 or 0. The other four values follow in the same order writeToParcel writes them.
     */
    protected RecipeCookCycleDTO(Parcel in) {
        superSmoke = in.readByte() != 0;
        grillTemp = in.readInt();
        cookingLength = in.readInt();
        cookingMethod = in.readString();
        probeTarget = in.readInt();
    }

    public RecipeCookCycleDTO() {}

    public static final Creator<RecipeCookCycleDTO> CREATOR = new Creator<RecipeCookCycleDTO>() {
        @Override
        public RecipeCookCycleDTO createFromParcel(Parcel in) {
            return new RecipeCookCycleDTO(in);
        }

        @Override
        public RecipeCookCycleDTO[] newArray(int size) {
            return new RecipeCookCycleDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "RecipeCookCycleDTO{" +
                "superSmoke=" + superSmoke +
                ", grillTemp=" + grillTemp +
                ", cookingLength=" + cookingLength +
                ", cookingMethod='" + cookingMethod + '\'' +
                ", probeTarget=" + probeTarget +
                '}';
    }

    public boolean isSuperSmoke() {
        return superSmoke;
    }

    public void setSuperSmoke(boolean superSmoke) {
        this.superSmoke = superSmoke;
    }

    public int getGrillTemp() {
        return grillTemp;
    }

    public void setGrillTemp(int grillTemp) {
        this.grillTemp = grillTemp;
    }

    public int getCookingLength() {
        return cookingLength;
    }

    public void setCookingLength(int cookingLength) {
        this.cookingLength = cookingLength;
    }

    public String getCookingMethod() {
        return cookingMethod;
    }

    public void setCookingMethod(String cookingMethod) {
        this.cookingMethod = cookingMethod;
    }

    public int getProbeTarget() {
        return probeTarget;
    }

    public void setProbeTarget(int probeTarget) {
        this.probeTarget = probeTarget;
    }

    /**
     * Keep this order in step with the Parcel constructor. Inserting a field in only one place
     * shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (superSmoke ? 1 : 0));
        dest.writeInt(grillTemp);
        dest.writeInt(cookingLength);
        dest.writeString(cookingMethod);
        dest.writeInt(probeTarget);
    }
}
