/*
 * Fixes the shape for deleteAvatar, typed ContentTypes.DELETE_AVATAR_RESPONSE, which selects only
 * userId.
 */
package app.graphql3

import app.graphql.schema.ContentTypes
import app.graphql.schema.SchemaTypes
import u5.k
import u5.q_2

/** Compiled selections for the `deleteAvatar` field. */
public object DeleteAvatarMutation {
    /**
     * The fourth and fifth positions are both emptyList(), while other files put their j_2 entries
     * in the fifth. userId is idType with no e_2.b wrapper.
     */
    public val definition: List<q_2> = listOf(
        k(
            "deleteAvatar",
            ContentTypes.DELETE_AVATAR_RESPONSE,
            null,
            emptyList(),
            emptyList(),
            listOf(
                k("userId", SchemaTypes.idType, null, emptyList(), emptyList(), emptyList()),
            ),
        ),
    )
}
