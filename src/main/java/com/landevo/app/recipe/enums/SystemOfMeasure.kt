/*
 * Pairs each of two measurement systems with a short display label.
 */
package com.landevo.app.recipe.enums

enum class SystemOfMeasure(val string: String) {
    US("U.S."),
    METRIC("Metric"),
}
