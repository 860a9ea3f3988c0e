/*
 * Converts a HeaderAssetData with two optional fields: image through BlockWrapperAdapter and
 * youtubeLink through YoutubeLinkAdapter. Each field uses the identical wrapped adapter on read
 * and write, so the two directions stay symmetric.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2

object VideoAdapter : a_2<HeaderAssetData> {
    val RESPONSE_NAMES = listOf("image", "youtubeLink")

    override fun e(reader: e_2, customScalarAdapters: s_2): HeaderAssetData {
        var image: ImageAssets? = null
        var youtubeLink: YoutubeLink2? = null

        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> image = c_2.b(c_2.c(BlockWrapperAdapter, true)).e(reader, customScalarAdapters)
                1 -> youtubeLink = c_2.b(c_2.c(YoutubeLinkAdapter, true)).e(reader, customScalarAdapters)
                else -> break
            }
        }

        // If the reader yields neither key, both fields are null, since nothing is required.
        return HeaderAssetData(
            image = image,
            youtubeLink = youtubeLink,
        )
    }

    /**
     * Both keys are always written, whether or not their values are null.
     */
    override fun d(writer: f_2, customScalarAdapters: s_2, value: HeaderAssetData) {
        writer.f1("image")
        c_2.b(c_2.c(BlockWrapperAdapter, true)).d(writer, customScalarAdapters, value.image)
        writer.f1("youtubeLink")
        c_2.b(c_2.c(YoutubeLinkAdapter, true)).d(writer, customScalarAdapters, value.youtubeLink)
    }
}
