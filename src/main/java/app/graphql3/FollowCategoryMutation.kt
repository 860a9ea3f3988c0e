/*
 * Specifies followCategory, typed DeviceTypes.FOLLOW. It takes r_2("followAuthorInput") under
 * SchemaTypes.inputArgument5 and selects groupName.
 */
package app.graphql3

import app.graphql.schema.DeviceTypes
import app.graphql.schema.SchemaTypes
import com.apollographql.apollo.api.Optional
import u5.j_2
import u5.k
import u5.q_2
import u5.r_2

/** Compiled selections for the `followCategory` field, aliased as `followAuthor`. */
public object FollowCategoryMutation {
    /**
     * The third position holds followAuthor where most files pass null. UnfollowCategoryMutation
     * shares DeviceTypes.FOLLOW but selects followId instead of groupName.
     */
    public val definition: List<q_2> = listOf(
        k(
            "followCategory",
            DeviceTypes.FOLLOW,
            "followAuthor",
            emptyList(),
            listOf(
                j_2(SchemaTypes.inputArgument5, Optional.Present(r_2("followAuthorInput"))),
            ),
            listOf(
                k("groupName", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
            ),
        ),
    )
}
