/*
 * Converts a rating author between reader or writer and Author4. The read loop fills whichever of
 * id, avatar and name arrive, and d writes all three in that order, passing null avatar or name on
 * to their adapters.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

/**
 * A rating's author: id (required), avatar and name.
 */
object Author4Adapter : a_2<Author4> {
    val RESPONSE_NAMES = u_2.V("id", "avatar", "name")

    override fun e(reader: e_2, customScalarAdapters: s_2): Author4 {
        var id: String? = null
        var avatar: Avatar3? = null
        var name: String? = null

        loop@ while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> id = c_2.a.e(reader, customScalarAdapters)
                // The same c_2.b(c_2.c(AssetDataAdapter, true)) chain appears in d; change both
                // together so written avatars read back.
                1 -> avatar = c_2.b(c_2.c(AssetDataAdapter, true)).e(reader, customScalarAdapters)
                2 -> name = c_2.e.e(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Only id goes to u_2.W when missing; avatar and name stay null.
        return Author4(id = id ?: u_2.W(reader, "id"), avatar = avatar, name = name)
    }

    override fun d(writer: f_2, customScalarAdapters: s_2, value: Author4) {
        writer.f1("id")
        c_2.a.d(writer, customScalarAdapters, value.id)
        writer.f1("avatar")
        c_2.b(c_2.c(AssetDataAdapter, true)).d(writer, customScalarAdapters, value.avatar)
        writer.f1("name")
        c_2.e.d(writer, customScalarAdapters, value.name)
    }
}
