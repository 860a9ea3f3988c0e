/*
 * Converts an object with one followId field to and from UnfollowAuthorMutation.UnfollowAuthor.
 * Unlike ContentIdAdapter, a missing followId is not checked and becomes null in the result.
 */
package app.adapters

import app.graphql.UnfollowAuthorMutation
import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

internal object FollowIdAdapter : a_2<UnfollowAuthorMutation.UnfollowAuthor> {
    val RESPONSE_NAMES = u_2.U("followId")
    override fun e(reader: e_2, customScalarAdapters: s_2): UnfollowAuthorMutation.UnfollowAuthor {
        var _followId: String? = null
        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                // Any index other than 0, including one past the single name, falls to else and
                // ends the loop.
                0 -> _followId = c_2.e.e(reader, customScalarAdapters)
                else -> break
            }
        }
        return UnfollowAuthorMutation.UnfollowAuthor(_followId)
    }

    override fun d(
        writer: f_2, customScalarAdapters: s_2, value: UnfollowAuthorMutation.UnfollowAuthor
    ) {
        writer.f1("followId")
        c_2.e.d(writer, customScalarAdapters, value.followId)
    }
}
