/*
 * Converts a page of search results to and from SearchLearningContentQuery.SearchLearningContent:
 * a nullable list of hits plus three nullable counters. fromJson collects the four fields in one
 * pass and passes them by position to the constructor, and toJson writes them back in list order.
 * No field is required, so an empty object yields all nulls.
 */
package app.adapters

import app.graphql.SearchLearningContentQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object SearchResultAdapter : Adapter<SearchLearningContentQuery.SearchLearningContent> {
    val RESPONSE_NAMES = listOf(
        "hits",
        "page",
        "nbHits",
        "nbPages"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchLearningContentQuery.SearchLearningContent {
        var hits: List<SearchLearningContentQuery.Hit?>? = null
        var page: Int? = null
        var nbHits: Int? = null
        var nbPages: Int? = null
        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Both the list and each element may be null. Every non-null element goes through
                // obj(true), which buffers it so SearchHitAdapter2 can rewind inside it. Example:
                // "hits":[null,{...}] gives a two-element list whose first entry is null.
                0 -> hits = SearchHitAdapter2.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                1 -> page = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> nbHits = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                3 -> nbPages = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The arguments are passed by position. page, nbHits and nbPages are all Int?, so
        // reordering them would still compile but assign values to the wrong parameters.
        return SearchLearningContentQuery.SearchLearningContent(
            hits, page, nbHits, nbPages
        )
    }

    /**
     * The caller opens the object. All four names are written, with JSON null for any unset value.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchLearningContentQuery.SearchLearningContent) {
        writer.name("hits")
        SearchHitAdapter2.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.hits)

        writer.name("page")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.page)

        writer.name("nbHits")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.nbHits)

        writer.name("nbPages")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.nbPages)
    }
}
