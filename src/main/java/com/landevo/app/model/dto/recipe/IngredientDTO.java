/*
 * Carries one ingredient's name between Android components as a Parcelable; CREATOR rebuilds it
 * through the Parcel constructor, which reads the single string that writeToParcel writes.
 */
package com.landevo.app.model.dto.recipe;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Data Transfer object for one ingredient.
 */
public class IngredientDTO implements Parcelable {
    private String name;

    public IngredientDTO() {
    }

    /**
     * Reads exactly what writeToParcel wrote, so a null name that was written comes back as null.
     */
    protected IngredientDTO(Parcel in) {
        name = in.readString();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static final Creator<IngredientDTO> CREATOR = new Creator<>() {
        @Override
        public IngredientDTO createFromParcel(Parcel in) {
            return new IngredientDTO(in);
        }

        @Override
        public IngredientDTO[] newArray(int size) {
            return new IngredientDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }
}
