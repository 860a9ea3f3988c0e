/*
 * Converts an ArticleModule. Reading takes __typename, calls U0 and hands the reader to
 * ObjectAdapterUtil.read for the fragment. Writing emits __typename and then writes out each
 * fragment field itself.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

object RichTextAdapter : a_2<ArticleModule> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun e(reader: e_2, customScalarAdapters: s_2): ArticleModule {
        var __typename: String? = null

        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> __typename = c_2.a.e(reader, customScalarAdapters)
                else -> break
            }
        }

        reader.U0()
        val articleModuleFragment = ObjectAdapterUtil.read(reader, customScalarAdapters)

        val __typename2 = __typename ?: u_2.W(reader, "__typename")

        return ArticleModule(__typename2, articleModuleFragment)
    }

    /**
     * The fragment fields are written here rather than by a shared helper, so a field added to
     * articleModuleFragment must also be added to this list.
     */
    override fun d(writer: f_2, customScalarAdapters: s_2, value: ArticleModule) {
        writer.f1("__typename")
        c_2.a.d(writer, customScalarAdapters, value.typename)

        val articleModuleFragment = value.articleModuleFragment
        writer.f1("markdownText")
        // One string adapter instance serves markdownText, headerText and pullQuote. image and
        // youtubeVideo each get their own wrapped adapter with the nullable flag set to true.
        val nullableStringAdapter = c_2.e
        nullableStringAdapter.d(writer, customScalarAdapters, articleModuleFragment.markdownText)
        writer.f1("image")
        c_2.b(c_2.c(ArticleModuleImageAdapter, true)).d(writer, customScalarAdapters, articleModuleFragment.image)
        writer.f1("headerText")
        nullableStringAdapter.d(writer, customScalarAdapters, articleModuleFragment.headerText)
        writer.f1("pullQuote")
        nullableStringAdapter.d(writer, customScalarAdapters, articleModuleFragment.pullQuote)
        writer.f1("youtubeVideo")
        c_2.b(c_2.c(LearningContentBasicAdapter, true)).d(writer, customScalarAdapters, articleModuleFragment.youtubeVideo)
    }
}
