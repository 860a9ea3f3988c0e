/*
 * Reads and writes an Author3, as used for RecipeRatingAdapter's author field. e collects
 * __typename, id and name, then calls u_2.W for whichever of __typename or id is still null. d
 * writes the three fields back in the same order.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

object RecipeAuthorAdapter : a_2<Author3> {
    val RESPONSE_NAMES = u_2.V("__typename", "id", "name")


    override fun e(reader: e_2, customScalarAdapters: s_2): Author3 {
        var typename: String? = null
        var id : String? = null
        var name : String? = null

        loop@ while(true) {
            when(reader.T0(RESPONSE_NAMES)) {
                0 -> typename = c_2.a.e(reader, customScalarAdapters)
                1 -> id = c_2.a.e(reader, customScalarAdapters)
                // name uses c_2.e rather than c_2.a and is not checked afterwards, so a missing
                // name yields null.
                2 -> name = c_2.e.e(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        if (typename == null) {
            u_2.W(reader, "__typename")
        }
        if (id == null) {
            u_2.W(reader, "id")
        }
        return Author3(typename = typename, id = id, name = name)
    }

    override fun d(writer: f_2, customScalarAdapters: s_2, value: Author3) {
        writer.f1("__typename")
        c_2.a.d(writer, customScalarAdapters, value.typename)

        writer.f1("id")
        c_2.a.d(writer, customScalarAdapters, value.id)

        writer.f1("name")
        c_2.e.d(writer, customScalarAdapters, value.name)

    }
}
