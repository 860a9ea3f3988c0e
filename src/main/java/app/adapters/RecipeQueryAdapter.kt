/*
 * Top-level data adapter for ListRatingByRecipeSlugQuery. It holds two independent nullable
 * fields, recipe and listRatings, each read and written through its own adapter. Either may be
 * absent or null without failing the whole response.
 */
package app.adapters

import app.graphql.ListRatingByRecipeSlugQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object RecipeQueryAdapter : Adapter<ListRatingByRecipeSlugQuery.Data> {
    val RESPONSE_NAMES = listOf(
        "recipe",
        "listRatings"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListRatingByRecipeSlugQuery.Data {
        var recipe: ListRatingByRecipeSlugQuery.Recipe? = null
        var listRatings: ListRatingByRecipeSlugQuery.ListRatings? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                // recipe needs the buffered obj(true) because RecipeComponentAdapter rewinds
                // within the object. ListRatingsAdapter reads straight through, so obj(false) is
                // enough there; its hits get their own buffered wrappers.
                0 -> recipe = RecipeComponentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                1 -> listRatings = ListRatingsAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return ListRatingByRecipeSlugQuery.Data(
            recipe,
            listRatings
        )
    }

    /**
     * Both names are always written, in RESPONSE_NAMES order, with JSON null for a field that is
     * not set.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ListRatingByRecipeSlugQuery.Data) {
        writer.name("recipe")
        RecipeComponentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.recipe)

        writer.name("listRatings")
        ListRatingsAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.listRatings)
    }
}
