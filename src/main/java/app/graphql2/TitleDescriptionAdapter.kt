/*
 * Maps SurfaceContent's nullable description and title to and from the reader and writer
 * parameters. e dispatches on the index reader.T0 returns, with 0 for description and 1 for title,
 * until any other index stops the loop. Fields never matched stay null. d passes description and
 * then title, each name to writer.f1 before its value goes to c_2.e.d.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2

object TitleDescriptionAdapter : a_2<SurfaceContent> {
    val fieldNames = listOf("description", "title")
    override fun e(reader: e_2, customScalarAdapters: s_2): SurfaceContent {
        var description:String? = null
        var title:String? = null

        while(true) {
            when(reader.T0(fieldNames)) {
                0 -> description = c_2.e.e(reader, customScalarAdapters)
                1 -> title = c_2.e.e(reader, customScalarAdapters)
                else -> break
            }
        }

        return SurfaceContent(
            description,
            title
        )
    }

    override fun d(writer: f_2, customScalarAdapters: s_2, value: SurfaceContent) {

        writer.f1("description")
        c_2.e.d(writer, customScalarAdapters, value.description)
        writer.f1("title")
        c_2.e.d(writer, customScalarAdapters, value.title)
    }
}
