package com.landevo.app.model.recipe;

import android.content.Context;

import androidx.annotation.StringRes;

import com.landevo.app.adapter.RecyclerViewModel;

/**
 * One row of the effort explanation: the effort value (shown as stars), its title and what it
 * means.
 */
public final class RecipeEffort implements RecyclerViewModel {

    private final float value;
    private final String title;
    private final String description;

    public RecipeEffort(Context context, float value, @StringRes int titleRes, @StringRes int descriptionRes) {
        this.value = value;
        this.title = context.getString(titleRes);
        this.description = context.getString(descriptionRes);
    }

    public float getValue() {
        return value;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
