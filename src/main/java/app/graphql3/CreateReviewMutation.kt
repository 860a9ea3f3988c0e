/*
 * Sets out createReview, typed ContentTypes.CREATE_REVIEW_RESPONSE, with one argument under
 * SchemaTypes.inputArgument8 and id as its only selection.
 */
package app.graphql3

import app.graphql.schema.ContentTypes
import app.graphql.schema.SchemaTypes
import com.apollographql.apollo.api.Optional
import u5.j_2
import u5.k
import u5.q_2
import u5.r_2
import W7.e_2

/** Compiled selections for the `createReview` field. */
public object CreateReviewMutation {
    /**
     * The argument is a single r_2("input") value in Optional.Present, not a map of separate
     * entries as in the note files.
     */
    public val definition: List<q_2> = listOf(
        k(
            "createReview",
            ContentTypes.CREATE_REVIEW_RESPONSE,
            null,
            emptyList(),
            listOf(
                j_2(SchemaTypes.inputArgument8, Optional.Present(r_2("input"))),
            ),
            listOf(
                k("id", e_2.b(SchemaTypes.idType), null, emptyList(), emptyList(), emptyList()),
            ),
        ),
    )
}
