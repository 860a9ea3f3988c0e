/*
 * Holds recipe metadata in which every field, including the times, the serving range and the
 * category details, may be null.
 */
package app.graphql2

import u5.B_2

/**
 * Serving size is a min and max pair, and either one may be missing on its own.
 */
data class RecipeMeta(
    val title: String?,
    val isFeatured: Boolean?,
    val keywords: List<String?>?,
    val relatedCategories: List<String?>?,
    val description: String?,
    val cookTime: Int?,
    val prepTime: Int?,
    val complexity: String?,
    val hardwood: String?,
    val categoryInformation: CategoryInformation?,
    val servingSizeMin: Int?,
    val servingSizeMax: Int?,
) : B_2 {
    /**
     * toString labels the output RecipeMetaFragment and lists all twelve fields in declaration
     * order.
     */
    override fun toString(): String =
        "RecipeMetaFragment(title=$title, isFeatured=$isFeatured, keywords=$keywords" +
            ", relatedCategories=$relatedCategories, description=$description, cookTime=$cookTime" +
            ", prepTime=$prepTime, complexity=$complexity, hardwood=$hardwood" +
            ", categoryInformation=$categoryInformation, servingSizeMin=$servingSizeMin" +
            ", servingSizeMax=$servingSizeMax)"
}
