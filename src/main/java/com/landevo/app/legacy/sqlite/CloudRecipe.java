package com.landevo.app.legacy.sqlite;

/**
 * One favorite recipe the legacy app had synchronized with its cloud: the recipe id and when it
 * was saved.
 */
public class CloudRecipe {

    private final String recipeId;
    private final long savedAt;

    public CloudRecipe(String recipeId, long savedAt) {
        this.recipeId = recipeId;
        this.savedAt = savedAt;
    }

    public String getRecipeId() {
        return recipeId;
    }

    public long getSavedAt() {
        return savedAt;
    }
}
