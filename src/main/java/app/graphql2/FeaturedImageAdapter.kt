/*
 * Reads and writes a FeaturedImage, which is a __typename plus fields handled by
 * AssetsFragmentFields. e first scans for __typename, then rewinds with U0 so that
 * AssetsFragmentFields.read sees the whole object. d writes __typename and then lets
 * AssetsFragmentFields.write append its fields.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

object FeaturedImageAdapter : a_2<FeaturedImage> {

    val RESPONSE_NAMES = u_2.U("__typename")


    override fun e(reader: e_2, customScalarAdapters: s_2): FeaturedImage {
        var typename: String? = null

        loop@ while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> typename = c_2.a.e(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Go back to the start of the object so the fragment fields can be read from it
        reader.U0()

        val assetsFragment = AssetsFragmentFields.read(reader, customScalarAdapters)

        // This check runs only after the fragment has been read, so the fragment is read even when
        // __typename is missing.
        if (typename == null) {
            u_2.W(reader, "__typename")
        }

        return FeaturedImage(
            typename = typename,
            assetsFragment = assetsFragment
        )
    }

    override fun d(writer: f_2, customScalarAdapters: s_2, value: FeaturedImage) {
        writer.f1("__typename")
        c_2.a.d(writer, customScalarAdapters, value.typename)

        AssetsFragmentFields.write(writer, customScalarAdapters, value.assetsFragment)
        }


}
