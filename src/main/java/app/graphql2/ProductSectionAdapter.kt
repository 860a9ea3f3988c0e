/*
 * Converts an ImageData. Reading takes __typename first, then calls U0 and passes the same reader
 * to ImageAdapter2 for imageFragment. Writing mirrors this: __typename, then the image fields.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

object ProductSectionAdapter : a_2<ImageData> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun e(reader: e_2, customScalarAdapters: s_2): ImageData {
        var typeName: String? = null

        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> {
                    typeName = c_2.a.e(reader, customScalarAdapters)
                }
                else -> break
            }
        }

        reader.U0()
        val v = ImageAdapter2.fromReader(reader, customScalarAdapters)

        // The __typename fallback is evaluated inside this constructor call, after ImageAdapter2
        // has already read its fields.
        return ImageData(
            typename = typeName ?: u_2.W(reader, "__typename"),
            imageFragment = v
        )
    }

    override fun d(writer: f_2, customScalarAdapters: s_2, value: ImageData) {
        writer.f1("__typename")
        c_2.a.d(writer, customScalarAdapters, value.typename)

        ImageAdapter2.write(writer, customScalarAdapters, value.imageFragment)
    }
}
