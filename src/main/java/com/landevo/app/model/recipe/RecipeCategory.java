/*
 * A Category subtype for recipes that reports view type 86. It can be built empty, from explicit
 * values, from a Parcel, or from an enumeration pair, and all parceling is left to Category.
 */
package com.landevo.app.model.recipe;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.landevo.app.model.Category;
import com.landevo.app.model.dto.EnumerationPairDTO;

public final class RecipeCategory extends Category {

    public static final int VIEW_TYPE = 86;

    /**
     * Declared over Category, but it always creates RecipeCategory instances and arrays.
     */
    public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new RecipeCategory(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new RecipeCategory[size];
        }
    };

    public RecipeCategory() {
        super();
    }

    public RecipeCategory(String id, Uri uri, String name) {
        super(id, uri, name);
    }

    protected RecipeCategory(Parcel in) {
        super(in);
    }

    /**
     * Maps the pair's key to id, icon URL to uri and display string to name.
     */
    public static RecipeCategory fromEnumerationPair(EnumerationPairDTO pairDTO) {
        return new RecipeCategory(pairDTO.getKey(), pairDTO.getIconUrl(), pairDTO.getDisplayString());
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }
}
