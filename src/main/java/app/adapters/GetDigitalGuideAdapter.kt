/*
 * Converts the top-level data of DigitalGuideQuery between JSON and its Data object. Its only
 * field, getDigitalGuide, is nullable and handed to DigitalGuideAdapter. fromJson leaves it null
 * when the name does not appear before the loop ends. toJson always writes the name and then lets
 * the nullable wrapper write the nested guide.
 */
package app.adapters

import app.graphql.DigitalGuideQuery
import graphql.api.Adapters
import graphql.api.CustomScalarAdapters
import graphql.api.ResponseAdapter
import graphql.json.JsonReader
import graphql.json.JsonWriter

object GetDigitalGuideAdapter : ResponseAdapter<DigitalGuideQuery.Data> {
    val RESPONSE_NAMES = listOf("getDigitalGuide", )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DigitalGuideQuery.Data {
        var getDigitalGuide: DigitalGuideQuery.GetDigitalGuide? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> getDigitalGuide = Adapters.nullable(
                    Adapters.obj(DigitalGuideAdapter, isLenient = false)
                ).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return DigitalGuideQuery.Data(
            getDigitalGuide = getDigitalGuide
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DigitalGuideQuery.Data) {
        writer.name("getDigitalGuide")
        Adapters.nullable(
            Adapters.obj(DigitalGuideAdapter, isLenient = false)
        ).toJson(writer, customScalarAdapters, value.getDigitalGuide)
    }
}
