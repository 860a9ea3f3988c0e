/*
 * Reads and writes a landing feature section of four fields from static companion functions, with
 * items handled by ItemConnectionAdapter on both sides. writeSection emits the fields in
 * RESPONSE_NAMES order.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

/**
 * Reads and writes a [LandingFeatureContent5Fragment]; all four of its fields are required.
 */
abstract class SectionCodec : a_2<LandingFeatureContent5Fragment> {
    companion object {
        val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "title", "items")

        fun readSection(reader: e_2, customScalarAdapters: s_2): LandingFeatureContent5Fragment {
            var typename: String? = null
            var id: String? = null
            var title: String? = null
            var items: CarouselConnection? = null
            // Index 3 reads the items connection; any index outside 0 to 3 ends the loop.
            while (true) {
                when (reader.T0(RESPONSE_NAMES)) {
                    0 -> typename = c_2.a.e(reader, customScalarAdapters)
                    1 -> id = c_2.a.e(reader, customScalarAdapters)
                    2 -> title = c_2.a.e(reader, customScalarAdapters)
                    3 -> items = c_2.c(ItemConnectionAdapter, false).e(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Each missing field is replaced by u_2.W(reader, name). For example, a response
            // without title leaves title null, so u_2.W(reader, "title") supplies the value.
            return LandingFeatureContent5Fragment(
                __typename = typename ?: u_2.W(reader, "__typename"),
                id = id ?: u_2.W(reader, "id"),
                title = title ?: u_2.W(reader, "title"),
                items = items ?: u_2.W(reader, "items"),
            )
        }

        /**
         * readSection and writeSection use the same adapter for each field, so changing one side
         * means changing the other.
         */
        fun writeSection(writer: f_2, customScalarAdapters: s_2, value: LandingFeatureContent5Fragment) {
            writer.f1("__typename")
            c_2.a.d(writer, customScalarAdapters, value.__typename)
            writer.f1("id")
            c_2.a.d(writer, customScalarAdapters, value.id)
            writer.f1("title")
            c_2.a.d(writer, customScalarAdapters, value.title)
            writer.f1("items")
            c_2.c(ItemConnectionAdapter, false).d(writer, customScalarAdapters, value.items)
        }
    }
}
