/*
 * Converts a Cta to and from the reader and writer types. The type name is read by its name, then
 * the call-to-action fields are read from the same reader through CallToActionAdapter.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

object CtaAdapter : a_2<Cta> {

    val RESPONSE_NAMES = listOf("__typename")

    override fun e(reader: e_2, customScalarAdapters: s_2): Cta {
        var typename: String? = null
        while (true) {
            // Index 0 stores the type name and loops again; any other index builds the Cta and
            // returns it.
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> typename = c_2.a.e(reader, customScalarAdapters)
                else -> {
                    reader.U0()
                    val ctaFields = CallToActionAdapter.parse(reader, customScalarAdapters)
                    if (typename == null) {
                        u_2.W(reader, "__typename")
                    }
                    return Cta(
                        typename = typename,
                        ctaFields = ctaFields
                    )
                }
            }
        }
    }

    /**
     * Writes __typename first, then the call-to-action fields.
     */
    override fun d(writer: f_2, customScalarAdapters: s_2, value: Cta) {
        writer.f1("__typename")
        c_2.a.d(writer, customScalarAdapters, value.typename)
        CallToActionAdapter.write(writer, customScalarAdapters, value.ctaFields)
    }

}
