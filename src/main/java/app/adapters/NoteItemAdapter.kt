/*
 * Converts a top recipe list entry between JSON and ListTopRecipeListItemsQuery.Recipe in two
 * passes over one object. The first pass reads only __typename; then the reader is rewound and
 * RecipeAdapter reads the whole object into recipeListFragment. The fragment is read on every
 * call, whatever the typename. Writing mirrors this, with __typename followed by RecipeAdapter's
 * fields in the same object.
 */
package app.adapters

import app.graphql.ListTopRecipeListItemsQuery
import app.graphql2.RecipeAdapter
import graphql.api.Adapters
import graphql.api.CustomScalarAdapters
import graphql.api.ResponseAdapter
import graphql.json.JsonReader
import graphql.json.JsonWriter
import graphql.util.AdapterUtils

object NoteItemAdapter : ResponseAdapter<ListTopRecipeListItemsQuery.Recipe> {
    val RESPONSE_NAMES = listOf("__typename", )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListTopRecipeListItemsQuery.Recipe {
        var __typename: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Read the same object again for the fragment fields
        reader.rewind()
        val result0 = RecipeAdapter.fromJson(reader, customScalarAdapters)

        return ListTopRecipeListItemsQuery.Recipe(
            __typename = __typename ?: AdapterUtils.missingField(reader, "__typename"),
            recipeListFragment = result0
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ListTopRecipeListItemsQuery.Recipe) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        RecipeAdapter.RECIPE_FIELDS

        RecipeAdapter.write(writer, customScalarAdapters, value.recipeListFragment)
    }
}
