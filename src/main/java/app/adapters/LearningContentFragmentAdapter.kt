/*
 * Maps a screen FeatureItem to and from JSON, where the learning-content fragment exists only for
 * the LearningContent type. fromJson reads __typename and requires it. It parses the fragment
 * after a rewind only when the type matches; otherwise the fragment is null. toJson writes
 * __typename and, when the fragment is present, its fields through ContentCarouselsAdapter.
 */
package app.adapters

import app.graphql.ScreenQuery.FeatureItem
import app.graphql2.ContentCarouselsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object LearningContentFragmentAdapter : Adapter<FeatureItem> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeatureItem {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // check throws IllegalStateException on a missing __typename, since the type test below
        // needs it.
        check(__typename != null) {
            "__typename was not found"
        }

        val learningContentFragmentValue = if (possibleTypes("LearningContent").evaluate(
            customScalarAdapters.falseVariables,
            __typename,
            customScalarAdapters.deferredFragmentIdentifiers
        )) {
            // For example, __typename "LearningContent" takes this branch and the reader is
            // rewound so the fragment sees the whole object; any other type leaves
            // learningContentFragment null.
            reader.rewind()
            ContentCarouselsAdapter.read(reader, customScalarAdapters)
        } else {
            null
        }

        return FeatureItem(
            __typename = __typename,
            learningContentFragment = learningContentFragmentValue,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeatureItem) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        value.learningContentFragment?.let {
            with(ContentCarouselsAdapter) {
                write(writer, customScalarAdapters, it)
            }
        }
    }
}
