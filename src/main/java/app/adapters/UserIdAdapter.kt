/*
 * Converts the deleteAvatar object to and from DeleteAvatarMutation.DeleteAvatar, reading and
 * writing only userId. DeleteAvatarAdapter nests it under deleteAvatar.
 */
package app.adapters

import app.graphql.DeleteAvatarMutation
import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

internal object UserIdAdapter : a_2<DeleteAvatarMutation.DeleteAvatar> {
    val RESPONSE_NAMES = u_2.U("userId")
    override fun e(reader: e_2, customScalarAdapters: s_2): DeleteAvatarMutation.DeleteAvatar {
        var _userId: String? = null
        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> _userId = c_2.e.e(reader, customScalarAdapters)
                else -> break
            }
        }
        // userId is not checked the way ContentIdAdapter checks contentId, so a missing key gives
        // a DeleteAvatar with a null userId.
        return DeleteAvatarMutation.DeleteAvatar(_userId)
    }

    override fun d(
        writer: f_2,
        customScalarAdapters: s_2,
        value: DeleteAvatarMutation.DeleteAvatar
    ) {
        writer.f1("userId")
        c_2.e.d(writer, customScalarAdapters, value.userId)
    }
}
