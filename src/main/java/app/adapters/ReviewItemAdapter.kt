/*
 * Handles one review hit of ListRatingByRecipeSlugQuery, whose data is a rating fragment. fromJson
 * reads __typename, rewinds, and hands the whole object to RecipeRatingAdapter. toJson writes
 * __typename and then writes the fragment's fields itself, one by one, rather than calling a
 * fragment writer. Any field the fragment reader handles but toJson does not list is therefore not
 * written back.
 */
package app.adapters

import app.graphql.ListRatingByRecipeSlugQuery
import app.graphql2.RecipeAuthorAdapter as RatingAuthorAdapter
import app.graphql2.RecipeRatingAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ReviewItemAdapter : Adapter<ListRatingByRecipeSlugQuery.Hit> {
    val RESPONSE_NAMES = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListRatingByRecipeSlugQuery.Hit {
        var typename: String? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind the reader so that the typename field can be read again
        reader.rewind()
        // After the rewind, RecipeRatingAdapter reads from the object's first field.
        // ListRatingsAdapter wraps each hit in obj(true) so this rewind is possible.
        val recipeRatingFragment = RecipeRatingAdapter.fromJson(reader, customScalarAdapters)

        return ListRatingByRecipeSlugQuery.Hit(
            __typename = typename ?: missingField(reader, "__typename"),
            recipeRatingFragment = recipeRatingFragment
        )
    }

    /**
     * The caller opens the object. Names are written in a fixed order, and nullable fields appear
     * as JSON null rather than being left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ListRatingByRecipeSlugQuery.Hit) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // Fields of the rating fragment
        val recipeRating = value.recipeRatingFragment
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, recipeRating.typename)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, recipeRating.id)
        writer.name("createdAt")
        // createdAt goes through NullableAnyAdapter, so its value is written as whatever JSON form
        // the held object takes.
        NullableAnyAdapter.toJson(writer, customScalarAdapters, recipeRating.createdAt)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, recipeRating.title)
        writer.name("author")
        // RatingAuthorAdapter is the import alias for app.graphql2.RecipeAuthorAdapter, a
        // different class from app.adapters.RecipeAuthorAdapter. Here it writes inside an
        // unbuffered, nullable object wrapper.
        RatingAuthorAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, recipeRating.author)
        writer.name("comment")
        NullableStringAdapter.toJson(writer, customScalarAdapters, recipeRating.comment)
        writer.name("value")
        NullableIntAdapter.toJson(writer, customScalarAdapters, recipeRating.value)
    }
}
