/*
 * Converts the save mutation's data between the reader or writer and SaveRecipesMutation.Data. The
 * top adapter reads saveContent through SaveContentAdapter, which reads contentId. Writing emits
 * the same names in the same nesting.
 */
package app.adapters

import app.graphql.SaveRecipesMutation
import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

/**
 * Top-level data of the save mutation: saveContent, with the id of the saved content; it may be
 * null.
 */
internal object SaveRecipesMutationAdapter : a_2<SaveRecipesMutation.Data> {
    val RESPONSE_NAMES = u_2.U("saveContent")
    override fun e(reader: e_2, customScalarAdapters: s_2): SaveRecipesMutation.Data {
        var _saveContent: SaveRecipesMutation.SaveContent? = null
        while (true) {
            // Position 0 in RESPONSE_NAMES is saveContent. Any other result ends the loop, so
            // saveContent stays null when it never comes.
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> _saveContent = c_2.b(c_2.c(SaveContentAdapter, false)).e(reader, customScalarAdapters)
                else -> break
            }
        }
        return SaveRecipesMutation.Data(_saveContent)
    }

    override fun d(
        writer: f_2,
        customScalarAdapters: s_2,
        value: SaveRecipesMutation.Data
    ) {
        // saveContent is written even when null, through the same adapter chain used for reading.
        writer.f1("saveContent")
        c_2.b(c_2.c(SaveContentAdapter, false)).d(writer, customScalarAdapters, value.saveContent)
    }

    /** saveContent { contentId }: the id is required. */
    private object SaveContentAdapter : a_2<SaveRecipesMutation.SaveContent> {
        val RESPONSE_NAMES = u_2.U("contentId")

        override fun e(reader: e_2, customScalarAdapters: s_2): SaveRecipesMutation.SaveContent {
            var contentId: String? = null
            while (true) {
                when (reader.T0(RESPONSE_NAMES)) {
                    0 -> contentId = c_2.a.e(reader, customScalarAdapters)
                    else -> break
                }
            }
            // When contentId was never read, u_2.W is called with its name.
            return SaveRecipesMutation.SaveContent(contentId ?: u_2.W(reader, "contentId"))
        }

        override fun d(writer: f_2, customScalarAdapters: s_2, value: SaveRecipesMutation.SaveContent) {
            writer.f1("contentId")
            c_2.a.d(writer, customScalarAdapters, value.contentId)
        }
    }
}
