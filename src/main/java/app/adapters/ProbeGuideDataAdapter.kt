/*
 * Converts the top-level data of ProbeGuideQuery between JSON and its Data object, handing the
 * nullable "probeGuide" field to ProbeGuideAdapter. fromJson keeps the value null when the name
 * does not appear before the loop ends. toJson writes the name and then lets the nullable wrapper
 * write the value.
 */
package app.adapters

import app.graphql.ProbeGuideQuery
import graphql.api.Adapters
import graphql.api.CustomScalarAdapters
import graphql.api.ResponseAdapter
import graphql.json.JsonReader
import graphql.json.JsonWriter

object ProbeGuideDataAdapter : ResponseAdapter<ProbeGuideQuery.Data> {
    /**
     * Index 0 is the only branch, so any other selectName result stops the read loop.
     */
    val RESPONSE_NAMES = listOf("probeGuide", )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProbeGuideQuery.Data {
        var probeGuide: ProbeGuideQuery.ProbeGuide? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> probeGuide = Adapters.nullable(
                    Adapters.obj(ProbeGuideAdapter, isLenient = false)
                ).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return ProbeGuideQuery.Data(
            probeGuide = probeGuide
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProbeGuideQuery.Data) {
        writer.name("probeGuide")
        Adapters.nullable(
            Adapters.obj(ProbeGuideAdapter, isLenient = false)
        ).toJson(writer, customScalarAdapters, value.probeGuide)
    }
}
