/*
 * Reads and writes Node4, which is a __typename plus a recipe author fragment. read picks out only
 * __typename, rewinds, and hands the same object to AuthorAdapter.readAuthor. write puts
 * __typename first and lets AuthorAdapter.writeAuthor add the fragment's fields to the same
 * object.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

object TypedFragmentAdapter : a_2<Node4> {
    val KEYS = u_2.U("__typename")

    override fun e(reader: e_2, customScalarAdapters: s_2): Node4 {
        var typename: String? = null
        while (true) {
            when (reader.T0(KEYS)) {
                0 -> typename = c_2.a.e(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewinds so the fragment fields are read from the same object
        reader.U0()
        val recipeAuthorFragment = AuthorAdapter.readAuthor(reader, customScalarAdapters)
        // A missing __typename goes to the u_2.W call instead of being left null.
        return Node4(
            typename = typename ?: u_2.W(reader, "__typename"),
            recipeAuthorFragment = recipeAuthorFragment
        )
    }

    override fun d(writer: f_2, customScalarAdapters: s_2, value: Node4) {
        writer.f1("__typename")
        c_2.a.d(writer, customScalarAdapters, value.typename)
        AuthorAdapter.writeAuthor(writer, customScalarAdapters, value.recipeAuthorFragment)
    }
}
