/*
 * Reads and writes the ImageFragment fields image, static and altTag. The image reference is read
 * and written through ImageReferenceAdapter.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2

abstract class ImageAdapter2 : a_2<ImageFragment> {

    companion object {
        val RESPONSE_NAMES = listOf(
            "image",
            "static",
            "altTag",
        )
        fun fromReader(reader: e_2, customScalarAdapters: s_2): ImageFragment {
            var image: Image3? = null
            var static: Boolean? = null
            var altTag: String? = null

            // No field is checked after the loop, so any field never matched is passed on as null.
            while (true) {
                when (reader.T0(RESPONSE_NAMES)) {
                    0 -> image = c_2.b(c_2.c(ImageReferenceAdapter, true)).e(reader, customScalarAdapters)
                    1 -> static = c_2.h.e(reader, customScalarAdapters)
                    2 -> altTag = c_2.e.e(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The arguments are positional, so their order must follow the ImageFragment
            // constructor.
            return ImageFragment(image, static, altTag)
        }

        /**
         * Writes the three fields in the same order as RESPONSE_NAMES lists them; the value for
         * "static" comes from staticFlag.
         */
        fun write(writer: f_2, customScalarAdapters: s_2, value: ImageFragment) {
            writer.f1("image")
            c_2.b(c_2.c(ImageReferenceAdapter, true)).d(writer, customScalarAdapters, value.image)
            writer.f1("static")
            c_2.h.d(writer, customScalarAdapters, value.staticFlag)
            writer.f1("altTag")
            c_2.e.d(writer, customScalarAdapters, value.altTag)
        }
    }
}
