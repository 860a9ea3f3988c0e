package com.landevo.app.recipe.enums

enum class RecipeStepCookingMethod(val methodName: String) {
    TIME("Time"),
    TEMPERATURE("Temperature"),
    NONE("None");

    companion object {
        /** Returns the entry whose method name matches, or [NONE] if none does. */
        fun getEnumFromString(methodName: String?): RecipeStepCookingMethod {
            // Comparison is exact and case-sensitive, so "time" or null also yields NONE.
            return entries.firstOrNull { it.methodName == methodName } ?: NONE
        }
    }
}
