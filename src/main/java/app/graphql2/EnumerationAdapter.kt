/*
 * Builds an EnumerationFragment by matching each index from reader.T0 until one is unmatched, then
 * checking that the required name and language were set.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import z4.u_2

abstract class EnumerationAdapter : a_2<EnumerationFragment> {

    companion object {
        val RESPONSE_NAMES = listOf(
            "name",
            "language",
            "values",
        )

        fun fromReader(reader: e_2, customScalarAdapters: s_2): EnumerationFragment {
            var name: String? = null
            var language: String? = null
            var values: List<EnumerationValue?>? = null

            while (true) {
                when (reader.T0(RESPONSE_NAMES)) {
                    0 -> name = c_2.a.e(reader, customScalarAdapters)
                    1 -> language = c_2.a.e(reader, customScalarAdapters)
                    // values is the only field left nullable: the list and its items may both be
                    // null, matching List<EnumerationValue?>?.
                    2 -> values = c_2.b(c_2.a(c_2.b(c_2.c(EnumerationItemAdapter, true)))).e(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The checks come after the loop, so fields may arrive in any order. u_2.W is called
            // with the name of each missing field, name first and then language.
            if (name == null) {
                u_2.W(reader, "name")
            }
            if (language == null) {
                u_2.W(reader, "language")
            }
            return EnumerationFragment(
                name = name,
                language = language,
                values = values
            )
        }
    }
}
