/*
 * Holds an enumeration's name and language, plus optional values that may contain nulls.
 */
package app.graphql2

import u5.B_2

data class EnumerationFragment(
    val name: String,
    val language: String,
    val values: List<EnumerationValue?>?,
) : B_2
