/*
 * Converts a saved hit's content between JSON and Content using Apollo's adapter API. fromJson
 * reads only __typename first. If the RecipeListItem type condition holds, it rewinds and lets
 * RecipeAdapter read the whole object as the fragment. toJson writes the typename, then the
 * fragment's fields into the same object.
 */
package app.adapters

import app.graphql.SavedRecipesQuery.Content
import app.graphql2.RecipeAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

/**
 * A saved hit's content: __typename, and the RecipeListFragment when the content is a
 * RecipeListItem (null for any other type).
 */
object ContentAdapter : Adapter<Content> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Content {
        var __typename: String? = null
        while (true) {
            // Any result other than 0 ends the loop, including the first unlisted field name. The
            // remaining fields are only needed by the fragment, which reads them after the rewind.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        check(__typename != null) {
            "__typename was not found"
        }
        val recipeListFragment = if (possibleTypes("RecipeListItem").evaluate(
            customScalarAdapters.falseVariables,
            __typename,
            customScalarAdapters.deferredFragmentIdentifiers
        )) {
            // The fragment reads the object again from its start.
            reader.rewind()
            RecipeAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        return Content(
            __typename = __typename,
            recipeListFragment = recipeListFragment,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Content) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // A null fragment writes nothing more, so the object then holds only __typename.
        value.recipeListFragment?.let {
            RecipeAdapter.write(writer, customScalarAdapters, it)
        }
    }
}
