/*
 * Reads and writes DeleteAvatarMutation.Data by delegating its deleteAvatar field to
 * UserIdAdapter, which in turn holds a nullable userId.
 */
package app.adapters

import app.graphql.DeleteAvatarMutation
import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

internal object DeleteAvatarAdapter : a_2<DeleteAvatarMutation.Data> {
    val RESPONSE_NAMES = u_2.U("deleteAvatar")
    override fun e(reader: e_2, customScalarAdapters: s_2): DeleteAvatarMutation.Data {
        var _deleteAvatar: DeleteAvatarMutation.DeleteAvatar? = null
        while (true) {
            // A duplicate deleteAvatar key would match index 0 again, and the later value would
            // overwrite the earlier one.
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> _deleteAvatar = c_2.b(c_2.c(UserIdAdapter, false)).e(reader, customScalarAdapters)
                else -> break
            }
        }
        return DeleteAvatarMutation.Data(_deleteAvatar)
    }

    override fun d(
        writer: f_2,
        customScalarAdapters: s_2,
        value: DeleteAvatarMutation.Data
    ) {
        writer.f1("deleteAvatar")
        c_2.b(c_2.c(UserIdAdapter, false)).d(writer, customScalarAdapters, value.deleteAvatar)
    }
}
