/*
 * Sets up unfollowCategory, typed DeviceTypes.FOLLOW. It takes r_2("input") under
 * SchemaTypes.inputArgument6 and selects followId.
 */
package app.graphql3

import app.graphql.schema.DeviceTypes
import app.graphql.schema.SchemaTypes
import com.apollographql.apollo.api.Optional
import u5.j_2
import u5.k
import u5.q_2
import u5.r_2

/** Compiled selections for the `unfollowCategory` field, aliased as `unfollowAuthor`. */
public object UnfollowCategoryMutation {
    /**
     * unfollowAuthor sits in the third position. The r_2 name here is input, whereas
     * FollowCategoryMutation uses followAuthorInput under a different SchemaTypes argument.
     */
    public val definition: List<q_2> = listOf(
        k(
            "unfollowCategory",
            DeviceTypes.FOLLOW,
            "unfollowAuthor",
            emptyList(),
            listOf(
                j_2(SchemaTypes.inputArgument6, Optional.Present(r_2("input"))),
            ),
            listOf(
                k("followId", SchemaTypes.idType, null, emptyList(), emptyList(), emptyList()),
            ),
        ),
    )
}
