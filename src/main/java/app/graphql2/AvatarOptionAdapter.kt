/*
 * Converts an EnumerationPairFragment to and from its response form. e pulls five fields out of
 * the reader by name, and d writes them back under the same names in the same order. None of them
 * is checked afterwards, so any field can come back null.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

object AvatarOptionAdapter : a_2<EnumerationPairFragment> {

    /**
     * The index from reader.T0 is matched to these names by position in e. Reordering this list
     * means reordering the when branches.
     */
    val RESPONSE_NAMES = u_2.V("key", "iconUrl", "photoUrl", "displayString", "isActive")


    override fun e(reader: e_2, customScalarAdapters: s_2): EnumerationPairFragment {
        var key: String? = null
        var iconUrl: String? = null
        var photoUrl: String? = null
        var displayString: String? = null
        var isActive: Boolean? = null

        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> key = c_2.e.e(reader, customScalarAdapters)
                1 -> iconUrl = c_2.e.e(reader, customScalarAdapters)
                2 -> photoUrl = c_2.e.e(reader, customScalarAdapters)
                3 -> displayString = c_2.e.e(reader, customScalarAdapters)
                // isActive goes through c_2.h, while the four text fields use c_2.e. Any other
                // index ends the loop.
                4 -> isActive = c_2.h.e(reader, customScalarAdapters)
                else -> break
            }
        }
        return EnumerationPairFragment(
            key = key,iconUrl = iconUrl,photoUrl = photoUrl,displayString = displayString, isActive = isActive
        )
    }

    override fun d(writer: f_2, customScalarAdapters: s_2, value: EnumerationPairFragment) {
        writer.f1("key")
        c_2.e.d(writer, customScalarAdapters, value.key)

        writer.f1("iconUrl")
        c_2.e.d(writer, customScalarAdapters, value.iconUrl)

        writer.f1("photoUrl")
        c_2.e.d(writer, customScalarAdapters, value.photoUrl)

        writer.f1("displayString")
        c_2.e.d(writer, customScalarAdapters, value.displayString)

        writer.f1("isActive")
        c_2.h.d(writer, customScalarAdapters, value.isActive)
    }
}
