/*
 * Converts the unsaveContent object to and from UnsaveRecipesMutation.UnsaveContent, reading or
 * writing its single contentId field. UnsaveContentAdapter nests it under unsaveContent.
 */
package app.adapters

import app.graphql.UnsaveRecipesMutation
import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

internal object ContentIdAdapter : a_2<UnsaveRecipesMutation.UnsaveContent> {
    val RESPONSE_NAMES = u_2.U("contentId")
    override fun e(reader: e_2, customScalarAdapters: s_2): UnsaveRecipesMutation.UnsaveContent {
        var _contentId: String? = null
        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> _contentId = c_2.a.e(reader, customScalarAdapters)
                else -> break
            }
        }
        // contentId is required here: u_2.W is reached only when the loop ended without setting
        // _contentId. The nullable fields in sibling adapters are passed on as null instead.
        return UnsaveRecipesMutation.UnsaveContent(
            contentId = _contentId ?: u_2.W(reader, "contentId")
        )
    }

    override fun d(
        writer: f_2,
        customScalarAdapters: s_2,
        value: UnsaveRecipesMutation.UnsaveContent
    ) {
        writer.f1("contentId")
        c_2.a.d(writer, customScalarAdapters, value.contentId)
    }
}
