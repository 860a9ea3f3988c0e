/*
 * Holds, in a companion object, a reader and a writer for Glossary; the class itself is abstract
 * and declares no d or e. Glossary has four required fields (__typename, title,
 * requiredDescription and items) and an optional cta handled through ListItemAdapter. items is a
 * list whose elements go through BannerAdapter2.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

abstract class ModuleAdapter : a_2<Glossary> {

    companion object {
        val fieldNames = u_2.V("__typename", "title", "requiredDescription", "cta", "items")

        /**
         * Fields are matched by their position in fieldNames, so index 4 reads items, and the
         * first other index returns the Glossary. A missing required field is replaced by a call
         * to u_2.W with the reader and that key, while a missing cta stays null.
         */
        fun read(reader: e_2, customScalarAdapters: s_2): Glossary {
            var __typename_: String? = null
            var title_: String? = null
            var requiredDescription_: String? = null
            var cta_: CtaHolder? = null
            var items_: List<Item2>? = null
            while (true) {
                when (reader.T0(fieldNames)) {
                    0 -> __typename_ = c_2.a.e(reader, customScalarAdapters)
                    1 -> title_ = c_2.a.e(reader, customScalarAdapters)
                    2 -> requiredDescription_ = c_2.a.e(reader, customScalarAdapters)
                    3 -> cta_ = c_2.b(c_2.c(ListItemAdapter, true))
                        .e(reader, customScalarAdapters)

                    4 -> items_ = c_2.a(c_2.c(BannerAdapter2, false))
                        .e(reader, customScalarAdapters)

                    else -> return Glossary(
                        typename = __typename_ ?: u_2.W(reader, "__typename"),
                        title = title_ ?: u_2.W(reader, "title"),
                        requiredDescription = requiredDescription_
                            ?: u_2.W(reader, "requiredDescription"),

                        cta = cta_,
                        items = items_ ?: u_2.W(reader, "items"),
                    )
                }
            }
        }

        /**
         * Writes the five fields in fieldNames order, and the cta name is written whatever its
         * value.
         */
        fun write(writer: f_2, customScalarAdapters: s_2, value: Glossary) {
            writer.f1("__typename")
            c_2.a.d(writer, customScalarAdapters, value.typename)

            writer.f1("title")
            c_2.a.d(writer, customScalarAdapters, value.title)

            writer.f1("requiredDescription")
            c_2.a.d(writer, customScalarAdapters, value.requiredDescription)

            writer.f1("cta")
            c_2.b(c_2.c(ListItemAdapter, true))
                .d(writer, customScalarAdapters, value.cta)

            writer.f1("items")
            c_2.a(c_2.c(BannerAdapter2, false))
                .l(writer, customScalarAdapters, value.items)
        }
    }
}
