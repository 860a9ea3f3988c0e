/*
 * Converts a getDigitalGuide result between JSON and DigitalGuideQuery.GetDigitalGuide. fromJson
 * routes each recognised name, by its index in RESPONSE_NAMES, to a string adapter or to nested
 * list adapters, then builds the object once the loop ends. toJson writes the seven fields back in
 * the same order. Glossary entries go through TypenameFragmentAdapter2 and pages through
 * GuideStepAdapter.
 */
package app.adapters

import app.graphql.DigitalGuideQuery
import graphql.api.Adapters
import graphql.api.CustomScalarAdapters
import graphql.api.ResponseAdapter
import graphql.json.JsonReader
import graphql.json.JsonWriter
import graphql.util.AdapterUtils

object DigitalGuideAdapter : ResponseAdapter<DigitalGuideQuery.GetDigitalGuide> {
    /**
     * Index order matters because the when branches below depend on it: for example, "type" is 1
     * and "pages" is 6.
     */
    val RESPONSE_NAMES = listOf("__typename", "type", "title", "id", "exitCopy", "glossary", "pages", )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DigitalGuideQuery.GetDigitalGuide {
        var __typename: String? = null
        var type: String? = null
        var title: String? = null
        var id: String? = null
        var exitCopy: String? = null
        var glossary: List<DigitalGuideQuery.Glossary?>? = null
        var pages: List<DigitalGuideQuery.Page>? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> type = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> exitCopy = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // The glossary may be null as a whole, and each entry may also be null, so a JSON
                // value like [entry, null] gives a two-item list whose second item is null.
                5 -> glossary = Adapters.nullable(
                    Adapters.list(
                        Adapters.nullable(
                            Adapters.obj(TypenameFragmentAdapter2, isLenient = true)
                        )
                    )
                ).fromJson(reader, customScalarAdapters)
                // Pages are a non-null list of non-null items, and the object adapter here is
                // built with isLenient = false, unlike the glossary's.
                6 -> pages = Adapters.list(
                    Adapters.obj(GuideStepAdapter, isLenient = false)
                ).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Every field except glossary is required. Any of them still null after the loop goes to
        // AdapterUtils.missingField with its name instead of reaching the constructor.
        return DigitalGuideQuery.GetDigitalGuide(
            __typename = __typename ?: AdapterUtils.missingField(reader, "__typename"),
            type = type ?: AdapterUtils.missingField(reader, "type"),
            title = title ?: AdapterUtils.missingField(reader, "title"),
            id = id ?: AdapterUtils.missingField(reader, "id"),
            exitCopy = exitCopy ?: AdapterUtils.missingField(reader, "exitCopy"),
            glossary = glossary,
            pages = pages ?: AdapterUtils.missingField(reader, "pages")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DigitalGuideQuery.GetDigitalGuide) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("type")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("title")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("exitCopy")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.exitCopy)
        writer.name("glossary")
        Adapters.nullable(
            Adapters.list(
                Adapters.nullable(
                    Adapters.obj(TypenameFragmentAdapter2, isLenient = true)
                )
            )
        ).toJson(writer, customScalarAdapters, value.glossary)
        // Writing uses the same adapter nesting as reading for each list, so the JSON shape
        // matches what fromJson expects.
        writer.name("pages")
        Adapters.list(
            Adapters.obj(GuideStepAdapter, isLenient = false)
        ).toJson(writer, customScalarAdapters, value.pages)
    }
}
