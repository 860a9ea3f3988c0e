/*
 * Converts a RequiredCta the way ContentBlockAdapter handles SkipCta. Reading takes __typename,
 * then calls U0 and uses CallToActionAdapter for the cta. Writing emits __typename, then calls
 * CallToActionAdapter.write.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

object RecipeSectionAdapter : a_2<RequiredCta> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun e(reader: e_2, customScalarAdapters: s_2): RequiredCta {
        var typeName: String? = null

        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> typeName = c_2.a.e(reader, customScalarAdapters)
                else -> break
            }
        }

        reader.U0()
        val v = CallToActionAdapter.parse(reader, customScalarAdapters)

        // The __typename fallback runs only when the loop read none, and only after the cta has
        // been parsed.
        return RequiredCta(
            typename = typeName ?: u_2.W(reader, "__typename"),
            cta = v
        )
    }

    override fun d(writer: f_2, customScalarAdapters: s_2, value: RequiredCta) {
        writer.f1("__typename")
        c_2.a.d(writer, customScalarAdapters, value.typename)

        CallToActionAdapter.write(writer, customScalarAdapters, value.cta)
    }
}
