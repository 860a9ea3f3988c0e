/*
 * Holds four parcelable lists of category strings for a recipe, filled by one of two factory
 * overloads. One reads the CategoryInformation fragment directly, and the other digs the same
 * fragment out of a saved-content search hit. Both drop null entries and replace a missing list
 * with an empty one, so every property is a non-null list of non-null strings.
 */
package com.landevo.app.network.graphql.model.recipe

import android.os.Parcelable
import app.graphql.GetSelfSavedContentQuery
import app.graphql2.CategoryInformation as CategoryInformationFragment
import kotlinx.parcelize.Parcelize

@Parcelize
class CategoryInformation(
    var relatedCategory: List<String> = listOf(),
    var foodType: List<String> = listOf(),
    var cookingMethod: List<String> = listOf(),
    var mealType: List<String> = listOf(),
): Parcelable {

    companion object {
        /**
         * Takes the fragment itself: a null fragment gives four empty lists, and a list such as
         * ["Dinner", null] becomes ["Dinner"].
         */
        fun fromGraphQlFragment(categoryInformation: CategoryInformationFragment?): CategoryInformation {
            val categoryInfo = CategoryInformation(
                relatedCategory = categoryInformation?.relatedCategory?.filterNotNull() ?: listOf(),
                foodType = categoryInformation?.foodType?.filterNotNull() ?: listOf(),
                cookingMethod = categoryInformation?.cookingMethod?.filterNotNull() ?: listOf(),
                mealType = categoryInformation?.mealType?.filterNotNull() ?: listOf()
            )
            return categoryInfo
        }

        /**
         * Walks the hit through saved content, recipe list, meta section and meta fragment. A null
         * at any step gives all-empty lists, the same result as passing a null fragment to the
         * overload above.
         */
        fun fromGraphQlFragment(categoryInformation: GetSelfSavedContentQuery.Hit?): CategoryInformation {
            // Accessing the CategoryInformation fragment safely
            val categoryInfoData =
                categoryInformation?.savedContentFragment?.content?.recipeListFragment?.recipeMetaSection?.recipeMetaFragment?.categoryInformation

            // Mapping data from the GraphQL fragment to CategoryInformation
            val categoryInfo = CategoryInformation(
                relatedCategory = categoryInfoData?.relatedCategory?.filterNotNull() ?: listOf(),
                foodType = categoryInfoData?.foodType?.filterNotNull() ?: listOf(),
                cookingMethod = categoryInfoData?.cookingMethod?.filterNotNull() ?: listOf(),
                mealType = categoryInfoData?.mealType?.filterNotNull() ?: listOf()
            )
            return categoryInfo
        }
    }
}
