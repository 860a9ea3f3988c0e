/*
 * Names two measurement systems, each paired with a capitalized display label.
 */
package com.landevo.app.recipe.enums

enum class RecipeIngredientMeasurement(val methodName: String) {
    IMPERIAL("Imperial"),
    METRIC("Metric");
}
