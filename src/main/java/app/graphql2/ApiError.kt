package app.graphql2

import app.graphql.schema.Difficulty
import app.graphql.schema.Visibility

/**
 * One error the grill reports in its latest telemetry: its type and the family of its source.
 * Either may be absent.
 */
data class ApiError(
    val errorType: Difficulty?,
    val sourceFamily: Visibility?
)
