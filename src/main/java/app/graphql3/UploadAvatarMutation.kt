/*
 * Builds uploadAvatar, typed ApiTypes.UPLOAD_AVATAR_RESPONSE_TYPE. It takes a one-entry map with
 * imageType under SchemaTypes.inputArgument7 and selects url.
 */
package app.graphql3

import app.graphql.schema.ApiTypes
import app.graphql.schema.SchemaTypes
import com.apollographql.apollo.api.Optional
import u5.j_2
import u5.k
import u5.q_2
import u5.r_2

/** Compiled selections for the `uploadAvatar` field. */
public object UploadAvatarMutation {
    /**
     * url uses SchemaTypes.stringType without an e_2.b wrapper, like userId in
     * DeleteAvatarMutation. The map key and r_2 name are both imageType and must stay paired when
     * renamed.
     */
    public val definition: List<q_2> = listOf(
        k(
            "uploadAvatar",
            ApiTypes.UPLOAD_AVATAR_RESPONSE_TYPE,
            null,
            emptyList(),
            listOf(
                j_2(
                    SchemaTypes.inputArgument7,
                    Optional.Present(
                        mapOf(
                            "imageType" to r_2("imageType"),
                        ),
                    ),
                ),
            ),
            listOf(
                k("url", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
            ),
        ),
    )
}
