/*
 * Top-level data adapter for SearchLearningContentQuery. It reads and writes one nullable field,
 * searchLearningContent, and leaves its contents to SearchResultAdapter inside an unbuffered
 * object wrapper.
 */
package app.adapters

import app.graphql.SearchLearningContentQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object SearchLearningContentAdapter : Adapter<SearchLearningContentQuery.Data> {
    val RESPONSE_NAMES = listOf(
        "searchLearningContent"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchLearningContentQuery.Data {
        var searchLearningContent: SearchLearningContentQuery.SearchLearningContent? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                // obj(false) is enough here because SearchResultAdapter does not rewind; the hits
                // inside it get their own buffered wrappers. An absent or JSON-null field leaves
                // searchLearningContent null.
                0 -> searchLearningContent =
                    SearchResultAdapter.obj(false).nullable()
                        .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return SearchLearningContentQuery.Data(
            searchLearningContent
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchLearningContentQuery.Data) {
        writer.name("searchLearningContent")
        // The name is always written, followed by JSON null when there is no result.
        SearchResultAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.searchLearningContent)
    }
}
