/*
 * Converts the UpsertCookMetadataMutation result between JSON and its UpsertCookMetadata object,
 * field by field. Reading loops over selectName, keeps each recognised field in a nullable local
 * and builds the object once the loop ends. Writing emits all six fields in list order. cookId,
 * probeId and targetTemperature are required, and the other three may stay null.
 */
package app.adapters

import app.graphql.UpsertCookMetadataMutation
import graphql.api.Adapters
import graphql.api.CustomScalarAdapters
import graphql.api.ResponseAdapter
import graphql.json.JsonReader
import graphql.json.JsonWriter
import graphql.util.AdapterUtils

object CookMetadataAdapter : ResponseAdapter<UpsertCookMetadataMutation.UpsertCookMetadata> {
    /**
     * fromJson matches on each name's position in this list, so reordering the list means
     * renumbering the when branches.
     */
    val RESPONSE_NAMES = listOf("cookId", "cut", "donenessLevel", "probeId", "protein", "targetTemperature", )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpsertCookMetadataMutation.UpsertCookMetadata {
        var cookId: String? = null
        var cut: String? = null
        var donenessLevel: String? = null
        var probeId: String? = null
        var protein: String? = null
        var targetTemperature: Int? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> cookId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // The three optional fields are read with StringScalar, while the required ids use
                // StringAdapter.
                1 -> cut = Adapters.StringScalar.fromJson(reader, customScalarAdapters)
                2 -> donenessLevel = Adapters.StringScalar.fromJson(reader, customScalarAdapters)
                3 -> probeId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> protein = Adapters.StringScalar.fromJson(reader, customScalarAdapters)
                5 -> targetTemperature = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A field absent from the JSON stays null. For the three required fields, that null goes
        // to AdapterUtils.missingField with the field's name. For example, a response with cookId
        // and probeId but no targetTemperature reaches missingField(reader, "targetTemperature").
        return UpsertCookMetadataMutation.UpsertCookMetadata(
            cookId = cookId ?: AdapterUtils.missingField(reader, "cookId"),
            cut = cut,
            donenessLevel = donenessLevel,
            probeId = probeId ?: AdapterUtils.missingField(reader, "probeId"),
            protein = protein,
            targetTemperature = targetTemperature ?: AdapterUtils.missingField(reader, "targetTemperature")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpsertCookMetadataMutation.UpsertCookMetadata) {
        writer.name("cookId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.cookId)
        writer.name("cut")
        Adapters.StringScalar.toJson(writer, customScalarAdapters, value.cut)
        writer.name("donenessLevel")
        Adapters.StringScalar.toJson(writer, customScalarAdapters, value.donenessLevel)
        writer.name("probeId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.probeId)
        writer.name("protein")
        Adapters.StringScalar.toJson(writer, customScalarAdapters, value.protein)
        writer.name("targetTemperature")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.targetTemperature)
    }
}
