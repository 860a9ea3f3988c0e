/*
 * Pairs a display title with a recipe as a parcelable list item whose view type is 15. Parceling
 * writes the title and then the recipe, and the Parcel constructor reads them back in that same
 * order.
 */
package com.landevo.app.model.recipe;

import android.os.Parcel;
import android.os.Parcelable;

import com.landevo.app.adapter.ParcelableRecyclerViewModel;
import com.landevo.app.model.dto.recipe.RecipeDTO;

public class FeaturedRecipe implements ParcelableRecyclerViewModel {

    /**
     * Rebuilds instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<FeaturedRecipe> CREATOR = new Parcelable.Creator<FeaturedRecipe>() {
        @Override
        public FeaturedRecipe createFromParcel(Parcel in) {
            return new FeaturedRecipe(in);
        }

        @Override
        public FeaturedRecipe[] newArray(int size) {
            return new FeaturedRecipe[size];
        }
    };

    private final String title;
    private final RecipeDTO recipe;

    /**
     * Reads must follow writeToParcel's order: title, then recipe.
     */
    protected FeaturedRecipe(Parcel in) {
        title = in.readString();
        recipe = in.readParcelable(RecipeDTO.class.getClassLoader());
    }

    public FeaturedRecipe(String title, RecipeDTO recipe) {
        this.title = title;
        this.recipe = recipe;
    }

    public String getTitle() {
        return title;
    }

    public RecipeDTO getRecipe() {
        return recipe;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        // The recipe is written with its class name so readParcelable can restore it with
        // RecipeDTO's class loader.
        dest.writeParcelable(recipe, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getViewType() {
        // A fixed view type that the list adapter uses to pick this item's row layout.
        return 15;
    }
}
