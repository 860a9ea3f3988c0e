/*
 * Top-level adapter for UnsaveRecipesMutation.Data. Its unsaveContent field is delegated to
 * ContentIdAdapter, which requires contentId, while unsaveContent itself may be absent and is then
 * read as null.
 */
package app.adapters

import app.graphql.UnsaveRecipesMutation
import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

internal object UnsaveContentAdapter : a_2<UnsaveRecipesMutation.Data> {
    val RESPONSE_NAMES = u_2.U("unsaveContent")
    override fun e(reader: e_2, customScalarAdapters: s_2): UnsaveRecipesMutation.Data {
        var _unsaveContent: UnsaveRecipesMutation.UnsaveContent? = null
        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> _unsaveContent = c_2.b(c_2.c(ContentIdAdapter, false)).e(reader, customScalarAdapters)
                else -> break
            }
        }
        return UnsaveRecipesMutation.Data(_unsaveContent)
    }

    override fun d(
        writer: f_2,
        customScalarAdapters: s_2,
        value: UnsaveRecipesMutation.Data
    ) {
        writer.f1("unsaveContent")
        // This is built the same way as in e, so keep both in step when changing the nested
        // adapter.
        c_2.b(c_2.c(ContentIdAdapter, false)).d(writer, customScalarAdapters, value.unsaveContent)
    }
}
