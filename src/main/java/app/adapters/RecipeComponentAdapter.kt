/*
 * Reads and writes the recipe object of ListRatingByRecipeSlugQuery, whose fields all come from a
 * fragment. fromJson reads __typename, rewinds, and lets RecipeAdapter2 parse the whole object.
 * toJson writes __typename, then lets RecipeAdapter2 write the fragment's fields into the same
 * object. The rewind needs a reader that can return to the object start, which RecipeQueryAdapter
 * supplies by wrapping this adapter in obj(true).
 */
package app.adapters

import app.graphql.ListRatingByRecipeSlugQuery
import app.graphql2.RecipeAdapter2
import app.graphql2.RecipeFragment
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object RecipeComponentAdapter : Adapter<ListRatingByRecipeSlugQuery.Recipe> {
    val RESPONSE_NAMES = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListRatingByRecipeSlugQuery.Recipe {
        var typename: String? = null
        var recipeFragment: RecipeFragment? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind the reader so that the typename field can be read again
        reader.rewind()
        recipeFragment = RecipeAdapter2.fromJson(reader, customScalarAdapters)

        // missingField is checked only after RecipeAdapter2 has run, so a fragment parse error
        // surfaces before a missing __typename does.
        return ListRatingByRecipeSlugQuery.Recipe(
            __typename = typename ?: missingField(reader, "__typename"),
            recipeFragment = recipeFragment
        )
    }

    /**
     * Writes into an object the caller has opened; the fragment's fields follow __typename in that
     * same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ListRatingByRecipeSlugQuery.Recipe) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        RecipeAdapter2.toJson(writer, customScalarAdapters, value.recipeFragment)

    }
}
