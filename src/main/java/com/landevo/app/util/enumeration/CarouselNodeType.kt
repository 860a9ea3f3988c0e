/*
 * Maps carousel node type names to enum entries, and getFromString turns an incoming name back
 * into an entry.
 */
package com.landevo.app.util.enumeration

enum class CarouselNodeType(val typename: String) {
    LEARNING_CONTENT("LearningContent"),
    RECIPE("Recipe"),
    RECIPE_LIST_ITEM("RecipeListItem"),
    GARRERIX_TV("GarrerixTV"),
    RECIPE_AUTHOR("RecipeAuthor"),
    ;

    companion object{
        /**
         * Matching is exact and case-sensitive, and a null or unknown name returns null.
         */
        fun getFromString(typename: String?) = CarouselNodeType.values().find { it.typename == typename }
    }
}
