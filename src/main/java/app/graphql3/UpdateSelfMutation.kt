/*
 * Captures updateSelf, typed ApiTypes.USER_TYPE. It takes r_2("input") under
 * SchemaTypes.inputArgument1 and selects only id.
 */
package app.graphql3

import app.graphql.schema.ApiTypes
import app.graphql.schema.SchemaTypes
import com.apollographql.apollo.api.Optional
import u5.j_2
import u5.k
import u5.q_2
import u5.r_2
import W7.e_2

/** Compiled selections for the `updateSelf` field. */
public object UpdateSelfMutation {
    /**
     * As in CreateReviewMutation, the whole argument is one r_2 value in Optional.Present rather
     * than a map of named entries.
     */
    public val definition: List<q_2> = listOf(
        k(
            "updateSelf",
            ApiTypes.USER_TYPE,
            null,
            emptyList(),
            listOf(
                j_2(SchemaTypes.inputArgument1, Optional.Present(r_2("input"))),
            ),
            listOf(
                k("id", e_2.b(SchemaTypes.idType), null, emptyList(), emptyList(), emptyList()),
            ),
        ),
    )
}
