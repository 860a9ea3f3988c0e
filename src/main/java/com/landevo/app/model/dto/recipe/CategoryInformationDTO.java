/*
 * Carries four lists of category strings for a recipe and moves them between Android components
 * through a Parcel. The lists are set through setters or read back from a Parcel by the protected
 * constructor via CREATOR. writeToParcel and that constructor must handle the four lists in one
 * fixed order so each value lands in the right field.
 */
package com.landevo.app.model.dto.recipe;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CategoryInformationDTO implements Parcelable {
    private List<String> relatedCategory;
    private List<String> foodType;
    private List<String> cookingMethod;
    private List<String> mealType;

    public CategoryInformationDTO() {}

    public void setRelatedCategory(List<String> relatedCategory) {
        this.relatedCategory = relatedCategory;
    }

    public void setFoodType(List<String> foodType) {
        this.foodType = foodType;
    }

    public void setCookingMethod(List<String> cookingMethod) {
        this.cookingMethod = cookingMethod;
    }

    public void setMealType(List<String> mealType) {
        this.mealType = mealType;
    }

    @Override
    public String toString() {
        return "CategoryInformationDTO{" +
                "relatedCategory=" + relatedCategory +
                ", foodType=" + foodType +
                ", cookingMethod=" + cookingMethod +
                ", mealType=" + mealType +
                '}';
    }

    /**
     * Reads the lists in exactly the order writeToParcel writes them. Swapping two lines here
     * without the matching change there would quietly put, say, food types into relatedCategory. A
     * list written as null comes back as null.
     */
    protected CategoryInformationDTO(Parcel in) {
        relatedCategory = in.createStringArrayList();
        foodType = in.createStringArrayList();
        cookingMethod = in.createStringArrayList();
        mealType = in.createStringArrayList();
    }

    public static final Creator<CategoryInformationDTO> CREATOR = new Creator<CategoryInformationDTO>() {
        @Override
        public CategoryInformationDTO createFromParcel(Parcel in) {
            return new CategoryInformationDTO(in);
        }

        @Override
        public CategoryInformationDTO[] newArray(int size) {
            return new CategoryInformationDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(relatedCategory);
        dest.writeStringList(foodType);
        dest.writeStringList(cookingMethod);
        dest.writeStringList(mealType);
    }
}
