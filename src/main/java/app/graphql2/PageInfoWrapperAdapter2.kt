/*
 * Converts PageInfo3 to and from the reader and writer types. __typename is handled by its name,
 * and the page info fields by PageInfoAdapter on the same stream.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

object PageInfoWrapperAdapter2 : a_2<PageInfo3> {
    val RESPONSE_NAMES = listOf("__typename")

    /**
     * Writes __typename ahead of the page info fields, which is the order e expects.
     */
    override fun d(writer: f_2, customScalarAdapters: s_2, value: PageInfo3) {
        writer.f1("__typename")
        c_2.a.d(writer, customScalarAdapters, value.typename)
        PageInfoAdapter.toResponse(writer, customScalarAdapters, value.pageInfoFragment)
    }

    override fun e(reader: e_2, customScalarAdapters: s_2): PageInfo3 {
        var typename: String? = null
        while (true) {
            // Index 0 stores the type name. Any other index reads the page info fields and
            // returns, so a __typename that comes later is never seen.
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> typename = c_2.a.e(reader, customScalarAdapters)
                else -> {
                    reader.U0()
                    val pageInfoFragment = PageInfoAdapter.fromResponse(reader, customScalarAdapters)
                    if (typename == null) {
                        u_2.W(reader, "__typename")
                    }
                    return PageInfo3(
                        typename = typename,
                        pageInfoFragment = pageInfoFragment
                    )
                }
            }
        }
    }
}
