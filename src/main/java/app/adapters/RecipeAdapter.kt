/*
 * Maps the author object of AuthorDetailsQuery to and from GetRecipeAuthor. fromJson collects id,
 * name, title, avatar and contentComponents in one pass over the object, and toJson writes them
 * back in the same order. Nested values go through UrlAdapter and LandingFeatureContentAdapter,
 * wrapped with obj, nullable and list. id is the only required field.
 */
package app.adapters

import app.graphql.AuthorDetailsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object RecipeAdapter : Adapter<AuthorDetailsQuery.GetRecipeAuthor> {
    /**
     * These indices match the when branches in fromJson. Reordering this list without also
     * changing the branches would store values in the wrong locals.
     */
    val RESPONSE_NAMES = listOf(
        "id",
        "name",
        "title",
        "avatar",
        "contentComponents"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): AuthorDetailsQuery.GetRecipeAuthor {
        var id: String? = null
        var name: String? = null
        var title: String? = null
        var avatar: AuthorDetailsQuery.Avatar? = null
        var contentComponents: List<AuthorDetailsQuery.ContentComponent>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // id
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)

                // name
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                // title
                2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                // avatar
                3 -> avatar = UrlAdapter.obj(false).nullable()
                    .fromJson(reader, customScalarAdapters)

                // contentComponents
                4 -> contentComponents = LandingFeatureContentAdapter.obj(true).list().nullable()
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // Example: {"id":"a1","name":null} gives id "a1" with name, title, avatar and
        // contentComponents all null. If id is absent, missingField throws.
        return AuthorDetailsQuery.GetRecipeAuthor(
            id = id ?: missingField(reader, "id"),
            name = name,
            title = title,
            avatar = avatar,
            contentComponents = contentComponents,
        )
    }

    /**
     * The caller opens and closes the object. All five names are written even for null values, so
     * a null avatar appears as "avatar":null.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AuthorDetailsQuery.GetRecipeAuthor
    ) {
        // id
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        // name
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        // title
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        // avatar
        writer.name("avatar")
        UrlAdapter.obj(false).nullable()
            .toJson(writer, customScalarAdapters, value.avatar)
        // contentComponents
        writer.name("contentComponents")
        LandingFeatureContentAdapter.obj(true).list().nullable()
            .toJson(writer, customScalarAdapters, value.contentComponents)
    }
}
