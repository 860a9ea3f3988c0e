/*
 * Converts the saved-content page of the saved-recipes query: a required __typename, a list of
 * hits and a nextToken string. Fields are read in any order. A missing __typename throws through
 * missingField, while missing hits or nextToken become null. Each hit is handled by
 * ContentWrapperAdapter in both directions.
 */
package app.adapters

import app.graphql.SavedRecipesQuery.Hit
import app.graphql.SavedRecipesQuery.SavedContent as SavedContent2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SearchResultsAdapter : Adapter<SavedContent2> {
    val RESPONSE_NAMES = listOf("__typename", "hits", "nextToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavedContent2 {
        var __typename: String? = null
        var hits: List<Hit?>? = null
        var nextToken: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // The wrappers compose from the inside out: each element is an object that may be
                // null, inside a list that may itself be null. For example, "hits": [null,
                // {"content": null}] gives a two-item list whose first item is null.
                1 -> hits = ContentWrapperAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                // nextToken stays null both when absent and when sent as JSON null.
                2 -> nextToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SavedContent2(
            __typename = __typename ?: missingField(reader, "__typename"),
            hits = hits,
            nextToken = nextToken,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavedContent2) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("hits")
        ContentWrapperAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.hits)
        writer.name("nextToken")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.nextToken)
    }
}
