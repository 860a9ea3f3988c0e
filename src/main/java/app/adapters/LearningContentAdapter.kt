/*
 * Converts the learning-content result of GetLearnContentByIdQuery to and from JSON in two passes
 * over one object. A field loop takes __typename, then a rewind lets ContentCarouselsAdapter.read
 * parse the fragment from the object start. Writing keeps the same order: the name first, then the
 * fragment via write. Because of the rewind, the reader must be rewindable, which
 * LearningContentQueryAdapter provides by wrapping this adapter with obj(true).
 */
package app.adapters

import app.graphql.GetLearnContentByIdQuery.GetLearningContentById
import app.graphql2.ContentCarouselsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * GetLearningContentById is __typename plus a fragment read by ContentCarouselsAdapter over the same
 * object.
 */
object LearningContentAdapter : Adapter<GetLearningContentById> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLearningContentById {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        reader.rewind()
        val fragmentValue = ContentCarouselsAdapter.read(reader, customScalarAdapters)
        // missingField throws when __typename never appeared, so a built GetLearningContentById
        // always has a type name.
        return GetLearningContentById(
            __typename = __typename ?: missingField(reader, "__typename"),
            learningContentFragment = fragmentValue,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLearningContentById) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        with (ContentCarouselsAdapter) {
            val fragmentValue = value.learningContentFragment
            write(writer, customScalarAdapters, fragmentValue)
        }
    }
}
