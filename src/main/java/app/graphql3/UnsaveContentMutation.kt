/*
 * Holds unsaveContent, typed ApiTypes.SAVED_CONTENT_MUTATION_RESPONSE_TYPE. It takes a two-entry
 * map under SchemaTypes.inputArgument3 and selects contentId.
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

/** Compiled selections for the `unsaveContent` field. */
public object UnsaveContentMutation {
    /**
     * The map keys differ from the r_2 names: contentId is filled from recipeId and contentType
     * from type. A key and its r_2 name must therefore be renamed separately, and a swap would
     * silently mispair them.
     */
    public val definition: List<q_2> = listOf(
        k(
            "unsaveContent",
            ApiTypes.SAVED_CONTENT_MUTATION_RESPONSE_TYPE,
            null,
            emptyList(),
            listOf(
                j_2(
                    SchemaTypes.inputArgument3,
                    Optional.Present(
                        mapOf(
                            "contentId" to r_2("recipeId"),
                            "contentType" to r_2("type"),
                        ),
                    ),
                ),
            ),
            listOf(
                k("contentId", e_2.b(SchemaTypes.idType), null, emptyList(), emptyList(), emptyList()),
            ),
        ),
    )
}
