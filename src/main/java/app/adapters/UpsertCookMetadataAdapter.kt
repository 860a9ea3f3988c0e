/*
 * Converts the top-level data of UpsertCookMetadataMutation between JSON and its Data object,
 * handing the "upsertCookMetadata" field to CookMetadataAdapter. Unlike the other top-level data
 * adapters here, this field is required and has no nullable wrapper. If its name does not appear
 * before the loop ends, the null local goes to AdapterUtils.missingField. toJson writes the name
 * and then the nested object.
 */
package app.adapters

import app.graphql.UpsertCookMetadataMutation
import graphql.api.Adapters
import graphql.api.CustomScalarAdapters
import graphql.api.ResponseAdapter
import graphql.json.JsonReader
import graphql.json.JsonWriter
import graphql.util.AdapterUtils

object UpsertCookMetadataAdapter : ResponseAdapter<UpsertCookMetadataMutation.Data> {
    val RESPONSE_NAMES = listOf("upsertCookMetadata", )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpsertCookMetadataMutation.Data {
        var upsertCookMetadata: UpsertCookMetadataMutation.UpsertCookMetadata? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> upsertCookMetadata = Adapters.obj(CookMetadataAdapter, isLenient = false).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return UpsertCookMetadataMutation.Data(
            upsertCookMetadata = upsertCookMetadata ?: AdapterUtils.missingField(reader, "upsertCookMetadata")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpsertCookMetadataMutation.Data) {
        writer.name("upsertCookMetadata")
        Adapters.obj(CookMetadataAdapter, isLenient =
            false
        ).toJson(writer, customScalarAdapters, value.upsertCookMetadata)
    }
}
