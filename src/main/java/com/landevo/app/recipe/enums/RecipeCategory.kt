/*
 * Lists recipe categories, each tied to an Android string resource, and turns them into display
 * text through a Context, one at a time or all at once.
 */
package com.landevo.app.recipe.enums

import android.content.Context
import com.landevo.app.R

enum class RecipeCategory(val categoryNameRes: Int) {
    CATEGORY_FLAT_TOP(R.string.recipe_category_flat_top),
    CATEGORY_BEEF(R.string.recipe_category_beef),
    CATEGORY_PORK(R.string.recipe_category_pork),
    CATEGORY_POULTRY(R.string.recipe_category_poultry),
    CATEGORY_LAMB(R.string.recipe_category_lamb),
    CATEGORY_VEGETABLES(R.string.recipe_category_vegetables),
    CATEGORY_SEAFOOD(R.string.recipe_category_seafood),
    CATEGORY_WILD_GAME(R.string.recipe_category_wild_game),
    CATEGORY_BAKED_GOODS(R.string.recipe_category_baked_goods),
    CATEGORY_COCKTAILS(R.string.recipe_category_cocktails);
    companion object {
        /**
         * The list follows declaration order, so index 0 holds the flat top text and the last
         * index holds cocktails.
         */
        fun toStringList(context: Context): List<String> {
            return entries.map { category -> category.toString(context) }

        }
    }
    /**
     * The text comes from the given Context's resources, so it can differ by locale.
     */
    fun toString(context: Context): String {
        return context.getString(categoryNameRes)
    }
}
