/*
 * Converts the GetSelf object of the saved-recipes query, reading id, savedCount and savedContent
 * in whatever order they arrive. Only id is required: missingField throws if it never appears,
 * while an absent savedCount or savedContent just stays null. savedContent is delegated to
 * SearchResultsAdapter in both directions.
 */
package app.adapters

import app.graphql.SavedRecipesQuery.GetSelf
import app.graphql.SavedRecipesQuery.SavedContent as SavedContent2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SavedListAdapter : Adapter<GetSelf> {
    val RESPONSE_NAMES = listOf("id", "savedCount", "savedContent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSelf {
        var id: String? = null
        var savedCount: Int? = null
        var savedContent: SavedContent2? = null
        while (true) {
            // selectName maps a field name to its index in RESPONSE_NAMES; for example,
            // savedContent gives 2, and any result other than 0, 1 or 2 ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> savedCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // Unbuffered obj() is enough here, since SearchResultsAdapter reads its fields in
                // one pass without rewinding.
                2 -> savedContent = SearchResultsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetSelf(
            id = id ?: missingField(reader, "id"),
            savedCount = savedCount,
            savedContent = savedContent,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSelf) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("savedCount")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.savedCount)
        writer.name("savedContent")
        SearchResultsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.savedContent)
    }
}
