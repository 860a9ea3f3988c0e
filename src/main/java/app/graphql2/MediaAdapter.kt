/*
 * Converts an Item whose five fields are all optional. e keeps whichever of deeplink, type, image,
 * title and video arrive, leaves the rest null and checks for no required field. d writes all five
 * in list order, nulls included. Nested image and video values go through ImageAdapter and
 * ItemFragmentAdapter on both sides.
 */
package app.graphql2

import app.graphql.adapter.ModelAdapter
import app.graphql.schema.Role
import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2

object MediaAdapter : a_2<Item> {
    /**
     * Positions here match the when branches below, for example 2 is image and 4 is video, so
     * reordering the list means renumbering the branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("deeplink", "type", "image", "title", "video")

    override fun e(reader: e_2, customScalarAdapters: s_2): Item {
        var deeplink: String? = null
        var type: Role? = null
        var image: Image? = null
        var title: String? = null
        var video: Video2? = null

        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> deeplink = c_2.e.e(reader, customScalarAdapters)
                // The same cast role adapter is used again in d, so a change to how type is
                // handled belongs in both places.
                1 -> type = c_2.b(ModelAdapter.roleAdapter as u5.a_2<app.graphql.schema.Role>).e(reader, customScalarAdapters)
                2 -> image = c_2.b(c_2.c(ImageAdapter, true)).e(reader, customScalarAdapters)
                3 -> title = c_2.e.e(reader, customScalarAdapters)
                4 -> video = c_2.b(c_2.c(ItemFragmentAdapter, true)).e(reader, customScalarAdapters)
                else -> break
            }
        }

        return Item(
            deeplink = deeplink,
            type = type,
            image = image,
            title = title,
            video = video,
        )
    }

    override fun d(writer: f_2, customScalarAdapters: s_2, value: Item) {
        writer.f1("deeplink")
        c_2.e.d(writer, customScalarAdapters, value.deeplink)
        writer.f1("type")
        c_2.b(ModelAdapter.roleAdapter as u5.a_2<app.graphql.schema.Role>).d(writer, customScalarAdapters, value.type)
        writer.f1("image")
        c_2.b(c_2.c(ImageAdapter, true)).d(writer, customScalarAdapters, value.image)
        writer.f1("title")
        c_2.e.d(writer, customScalarAdapters, value.title)
        val videoValue = value.video
        writer.f1("video")
        c_2.b(c_2.c(ItemFragmentAdapter, true)).d(writer, customScalarAdapters, videoValue)
    }
}
