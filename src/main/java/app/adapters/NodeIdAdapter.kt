/*
 * Converts the UpdateSelfMutation result between JSON and UpdateSelf, which carries only an id.
 * fromJson reads "id" as a string and passes a missing value to AdapterUtils.missingField. toJson
 * writes the id back under the same name.
 */
package app.adapters

import app.graphql.UpdateSelfMutation
import graphql.api.Adapters
import graphql.api.CustomScalarAdapters
import graphql.api.ResponseAdapter
import graphql.json.JsonReader
import graphql.json.JsonWriter
import graphql.util.AdapterUtils

object NodeIdAdapter : ResponseAdapter<UpdateSelfMutation.UpdateSelf> {
    /**
     * selectName can match only index 0, and any other result ends the read loop.
     */
    val RESPONSE_NAMES = listOf("id", )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSelfMutation.UpdateSelf {
        var id: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return UpdateSelfMutation.UpdateSelf(
            id = id ?: AdapterUtils.missingField(reader, "id")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateSelfMutation.UpdateSelf) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
