/*
 * Declares a two-entry list that joins reviews with their summary. reviews, with RATING_TYPE
 * wrapped in e_2.a, pulls ReviewFields.fields under "Rating", and ratingSummary pulls
 * RatingSummaryFields.fields under "RatingSummary".
 */
package app.fragments

import W7.e_2
import u5.k
import u5.l
import app.graphql.schema.ApiTypes
import app.graphql.schema.SchemaTypes

/**
 * Selection field collection for the reviews and the rating summary.
 * Fields:
 *  reviews ratingSummary
 */
object RatingsFields {
    /**
     * Neither top-level entry wraps its type in e_2.b. Each nested list starts with a __typename
     * entry before its reused list.
     */
    val fields: List<k> = listOf(
        k(
            "reviews",
            e_2.a(ApiTypes.RATING_TYPE),
            null,
            emptyList(),
            emptyList(),
            listOf(
                k("__typename", e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
                l("Rating", listOf("Rating"), ReviewFields.fields),
            )
        ),
        k(
            "ratingSummary",
            ApiTypes.RATING_SUMMARY_TYPE,
            null,
            emptyList(),
            emptyList(),
            listOf(
                k("__typename", e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
                l("RatingSummary", listOf("RatingSummary"), RatingSummaryFields.fields),
            )
        ),
    )
}
