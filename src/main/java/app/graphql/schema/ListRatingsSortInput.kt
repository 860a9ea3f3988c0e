package app.graphql.schema

import com.apollographql.apollo.api.Optional

/**
 * Data-class equality compares the Optional wrappers, not bare values.
 */
data class ListRatingsSortInput(
    val direction: Optional<String>,
    val field: Optional<String>
)
