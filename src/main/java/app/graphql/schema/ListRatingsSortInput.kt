package app.graphql.schema

import u5.L_2

/**
 * Data-class equality compares the L_2 wrappers, not bare values.
 */
data class ListRatingsSortInput(
    val direction: L_2<String>,
    val field: L_2<String>
)
