/*
 * Converts a SkipCta to and from a reader and writer. Reading loops over __typename, then calls U0
 * and lets CallToActionAdapter.parse read the cta from the same reader. Writing emits __typename
 * first, then the cta fields through CallToActionAdapter.write.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

object ContentBlockAdapter : a_2<SkipCta> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun e(reader: e_2, customScalarAdapters: s_2): SkipCta {
        var __typename: String? = null

        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> __typename = c_2.a.e(reader, customScalarAdapters)
                else -> break
            }
        }

        reader.U0()
        val v = CallToActionAdapter.parse(reader, customScalarAdapters)

        // This fallback runs only when the loop read no __typename, and only after the cta has
        // already been parsed.
        val __typename2 = __typename ?: u_2.W(reader, "__typename")

        return SkipCta(
            typename = __typename2,
            cta = v,
        )
    }

    override fun d(writer: f_2, customScalarAdapters: s_2, value: SkipCta) {
        writer.f1("__typename")
        c_2.a.d(writer, customScalarAdapters, value.typename)

        CallToActionAdapter.write(writer, customScalarAdapters, value.cta)
    }
}
