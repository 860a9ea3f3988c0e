/*
 * Handles one hit of SearchLearningContentQuery, whose content comes from a learning-content
 * fragment. fromJson reads __typename, rewinds, and lets ContentCarouselsAdapter.read parse the
 * whole object. toJson writes __typename, then lets ContentCarouselsAdapter.write add the
 * fragment's fields to the same open object.
 */
package app.adapters

import app.graphql.SearchLearningContentQuery
import app.graphql2.ContentCarouselsAdapter
import app.graphql2.LearningContentFragment
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object SearchHitAdapter2 : Adapter<SearchLearningContentQuery.Hit> {
    val RESPONSE_NAMES = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchLearningContentQuery.Hit {
        var typename: String? = null
        var learningContentFragment: LearningContentFragment? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The rewind needs a reader that can go back to the object start. SearchResultAdapter
        // provides one by wrapping each hit in obj(true).
        reader.rewind()
        learningContentFragment = ContentCarouselsAdapter.read(reader, customScalarAdapters)

        // missingField throws for an absent __typename only after the fragment has already been
        // parsed.
        return SearchLearningContentQuery.Hit(
            __typename = typename ?: missingField(reader, "__typename"),
            learningContentFragment = learningContentFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchLearningContentQuery.Hit) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        ContentCarouselsAdapter.write(writer, customScalarAdapters, value.learningContentFragment)
    }
}
