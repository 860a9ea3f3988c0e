/*
 * Matches a recipe-on-grill entry whose grillId equals the given grill id; a null grillId never
 * matches a non-null id.
 */
package com.landevo.app.grill.control

import com.landevo.app.model.RecipeOnGrill

import java.util.function.Predicate

class RecipeOnGrillIdPredicate(private val grillId: String) : Predicate<RecipeOnGrill> {
    override fun test(recipeOnGrill: RecipeOnGrill): Boolean = recipeOnGrill?.grillId == grillId
}
