/*
 * Builds a SavedContentFragment from a reader through the static fromReader. The @JvmStatic and
 * @JvmField annotations let Java callers use it and RESPONSE_NAMES without an instance.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import z4.u_2

abstract class SavedItemAdapter : a_2<SavedContentFragment> {

    companion object {
        @JvmField
        val RESPONSE_NAMES = listOf("content", "contentId", "savedAtDate", "userId")

        @JvmStatic
        fun fromReader(reader: e_2, customScalarAdapters: s_2): SavedContentFragment {
            var content: RecipeListContent? = null
            var contentId: String? = null
            var savedAtDate: Any? = null
            var userId: String? = null

            while (true) {
                when (reader.T0(RESPONSE_NAMES)) {
                    // content is the only optional field. It reuses RecipeListItemAdapter, so a
                    // saved item carries the same type-checked recipe fragment.
                    0 -> content = c_2.b(c_2.c(RecipeListItemAdapter, true)).e(reader, customScalarAdapters)
                    1 -> contentId = c_2.a.e(reader, customScalarAdapters)
                    2 -> savedAtDate = c_2.d.e(reader, customScalarAdapters)
                    3 -> userId = c_2.a.e(reader, customScalarAdapters)
                    else -> break
                }
            }
            // contentId, savedAtDate and userId each fall back to u_2.W when the loop never read
            // them. savedAtDate keeps the type Any.
            contentId = contentId ?: u_2.W(reader, "contentId")
            savedAtDate = savedAtDate ?: u_2.W(reader, "savedAtDate")
            userId = userId ?: u_2.W(reader, "userId")

            return SavedContentFragment(
                content = content,
                contentId = contentId,
                savedAtDate = savedAtDate,
                userId = userId,
            )
        }
    }
}
