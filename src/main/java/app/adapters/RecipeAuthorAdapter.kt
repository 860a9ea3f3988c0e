/*
 * Top-level data adapter for AuthorDetailsQuery. It reads and writes the single getRecipeAuthor
 * field and leaves that field's contents to RecipeAdapter inside an unbuffered, nullable object
 * wrapper.
 */
package app.adapters

import app.graphql.AuthorDetailsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object RecipeAuthorAdapter : Adapter<AuthorDetailsQuery.Data> {
    val RESPONSE_NAMES = listOf(
        "getRecipeAuthor"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthorDetailsQuery.Data {
        var getRecipeAuthor: AuthorDetailsQuery.GetRecipeAuthor? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                // An absent or JSON-null getRecipeAuthor leaves the field null in Data instead of
                // failing the whole response.
                0 -> getRecipeAuthor = RecipeAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return AuthorDetailsQuery.Data(
            getRecipeAuthor
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthorDetailsQuery.Data) {
        writer.name("getRecipeAuthor")
        // The name is always written, followed by JSON null when there is no author.
        RecipeAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.getRecipeAuthor)
    }
}
