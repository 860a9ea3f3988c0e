/*
 * Converts between one JSON object and a VerticalList4Fragment with eight fields, using a reader
 * or writer that the caller supplies. fromJson matches each key to its position in FIELD_NAMES and
 * fills a nullable local. It stops when selectName gives an index outside 0–7. toJson writes the
 * same eight names in the same order. The two colour fields are read through
 * ModelAdapter.platformAdapter and textPosition through ModelAdapter.ratingAdapter, each wrapped
 * as nullable.
 */
package app.graphql2

import app.graphql.adapter.ModelAdapter
import app.graphql.schema.ColorValue
import app.graphql.schema.ListItemType

object BannerAdapter {
    /**
     * selectName returns an index into this list and the when branches in fromJson are keyed by
     * those indexes, so reordering entries sends keys to the wrong field.
     */
    val FIELD_NAMES = listOf("__typename", "title", "primaryColor", "contrastColor", "textPosition", "subheader", "backgroundImage", "link")

    fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): VerticalList4Fragment {
        // Every local starts as null, so after the loop an absent key can be told apart from a
        // read one; only __typename and title are required.
        var __typename: String? = null
        var title: String? = null
        var primaryColor: ColorValue? = null
        var contrastColor: ColorValue? = null
        var textPosition: ListItemType? = null
        var subheader: String? = null
        var backgroundImage: BackgroundImage? = null
        var link: Link? = null
        // Any index outside 0–7 ends the loop, such as the end of the object. A key that appears
        // twice keeps the last value read.
        loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> {
                    // A JSON null or an absent key leaves primaryColor null, which the fragment
                    // accepts.
                    primaryColor = Adapters.nullable(ModelAdapter.platformAdapter as u5.a_2<ColorValue>).fromJson(reader, customScalarAdapters)
                }
                3 -> {
                    contrastColor = Adapters.nullable(ModelAdapter.platformAdapter as u5.a_2<ColorValue>).fromJson(reader, customScalarAdapters)
                }
                4 -> {
                    // textPosition is read through ModelAdapter.ratingAdapter, and toJson writes
                    // it back with that same adapter, so both directions must change together.
                    textPosition = Adapters.nullable(ModelAdapter.ratingAdapter as u5.a_2<ListItemType>).fromJson(reader, customScalarAdapters)
                }
                5 -> subheader = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // In Apollo the true flag buffers the nested object so its adapter can read it
                // more than once; toJson passes the same flag, while link is read without it.
                6 -> backgroundImage = Adapters.nullable(Adapters.obj(BackgroundImageAdapter2, true)).fromJson(reader, customScalarAdapters)
                7 -> link = Adapters.nullable(Adapters.obj(LinkAdapter2)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Arguments are evaluated in order, so if both are missing, missingField is reached for
        // __typename before title.
        return VerticalList4Fragment(
            __typename = __typename ?: missingField(reader, "__typename"),
            title = title ?: missingField(reader, "title"),
            primaryColor = primaryColor,
            contrastColor = contrastColor,
            textPosition = textPosition,
            subheader = subheader,
            backgroundImage = backgroundImage,
            link = link
        )
    }

    /**
     * Writes only name/value pairs, so the caller must already have opened the enclosing object.
     * Null optional fields are written as JSON null, not skipped.
     */
    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VerticalList4Fragment) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("title")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("primaryColor")
        Adapters.nullable(ModelAdapter.platformAdapter as u5.a_2<ColorValue>).toJson(writer, customScalarAdapters, value.primaryColor)
        writer.name("contrastColor")
        Adapters.nullable(ModelAdapter.platformAdapter as u5.a_2<ColorValue>).toJson(writer, customScalarAdapters, value.contrastColor)
        writer.name("textPosition")
        Adapters.nullable(ModelAdapter.ratingAdapter as u5.a_2<ListItemType>).toJson(writer, customScalarAdapters, value.textPosition)
        writer.name("subheader")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.subheader)
        writer.name("backgroundImage")
        Adapters.nullable(Adapters.obj(BackgroundImageAdapter2, true)).toJson(writer, customScalarAdapters, value.backgroundImage)
        writer.name("link")
        Adapters.nullable(Adapters.obj(LinkAdapter2)).toJson(writer, customScalarAdapters, value.link)
    }
}
