/*
 * Converts the Data root of GetLearnContentByIdQuery, whose only field getLearningContentById may
 * be null or absent. Both cases give a null property, and toJson writes the field back as null.
 */
package app.adapters

import app.graphql.GetLearnContentByIdQuery.Data
import app.graphql.GetLearnContentByIdQuery.GetLearningContentById
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object LearningContentQueryAdapter : Adapter<Data> {
    val RESPONSE_NAMES = listOf("getLearningContentById")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var getLearningContentById: GetLearningContentById? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // LearningContentAdapter rewinds the reader, so obj(true) buffers this object
                // first to make that rewind possible.
                0 -> getLearningContentById = LearningContentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data(
            getLearningContentById = getLearningContentById,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("getLearningContentById")
        LearningContentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.getLearningContentById)
    }
}
