/*
 * Wraps a list of RecipeOnGrill entries so the list can be read from JSON and sent as one
 * Parcelable. The list is written and read as a typed list that relies on RecipeOnGrill.CREATOR.
 */
package com.landevo.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A wrapper whose single field maps to the "recipesOnDalvetro" JSON array.
 */
public class RecipesOnDalvetro implements Parcelable {

    @SerializedName("recipesOnDalvetro")
    private List<RecipeOnGrill> recipesOnDalvetro;

    /**
     * Leaves the list null until Gson or setRecipesOnDalvetro fills it.
     */
    public RecipesOnDalvetro() {
        // empty constructor
    }

    public RecipesOnDalvetro(List<RecipeOnGrill> recipesOnDalvetro) {
        this.recipesOnDalvetro = recipesOnDalvetro;
    }

    public static final Creator<RecipesOnDalvetro> CREATOR = new Creator<RecipesOnDalvetro>() {
        @Override
        public RecipesOnDalvetro createFromParcel(Parcel in) {
            return new RecipesOnDalvetro(in);
        }

        @Override
        public RecipesOnDalvetro[] newArray(int size) {
            return new RecipesOnDalvetro[size];
        }
    };

    public RecipesOnDalvetro(Parcel in) {
        // Rebuilds each entry with RecipeOnGrill.CREATOR. A list written as null comes back null,
        // and an empty list comes back as an empty ArrayList.
        recipesOnDalvetro = in.createTypedArrayList(RecipeOnGrill.CREATOR);
    }

    public List<RecipeOnGrill> getRecipesOnDalvetro() {
        return recipesOnDalvetro;
    }

    public void setRecipesOnDalvetro(List<RecipeOnGrill> recipesOnDalvetro) {
        this.recipesOnDalvetro = recipesOnDalvetro;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "RecipesOnDalvetro{" +
                "recipesOnDalvetro=" + recipesOnDalvetro +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the list, and must stay in step with the Parcel constructor.
        dest.writeTypedList(recipesOnDalvetro);
    }
}
