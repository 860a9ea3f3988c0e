/*
 * Converts the ratings page of ListRatingByRecipeSlugQuery between JSON and
 * ListRatingByRecipeSlugQuery.ListRatings. fromJson fills one local for each listed name as
 * selectName reports it, then builds the result once no listed name remains. toJson writes the
 * same five fields in list order. Only __typename is required; the counts and the hits list may be
 * null or absent.
 */
package app.adapters

import app.graphql.ListRatingByRecipeSlugQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ListRatingsAdapter : Adapter<ListRatingByRecipeSlugQuery.ListRatings> {
    /**
     * Each name's position here is the index selectName returns, so the when branches in fromJson
     * depend on this order. A new field needs a name here and a branch with the matching index.
     */
    val RESPONSE_NAMES = listOf(
        "__typename",
        "pageSize",
        "totalReviews",
        "hits",
        "offset"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ListRatingByRecipeSlugQuery.ListRatings {
        var typename: String? = null
        var pageSize: Int? = null
        var totalReviews: Int? = null
        var hits: List<ListRatingByRecipeSlugQuery.Hit?>? = null
        var offset: Int? = null
        // The loop exits through the else branch when selectName returns an index outside the
        // list, which happens once the object has no more listed names.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> pageSize = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> totalReviews = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // hits is a nullable list of nullable review objects. Each non-null element goes
                // through obj(true), which buffers that element so ReviewItemAdapter can rewind
                // inside it.
                3 -> hits = ReviewItemAdapter
                    .obj(true)
                    .nullable()
                    .list()
                    .nullable()
                    .fromJson(reader, customScalarAdapters)

                4 -> offset = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A field that was never seen stays null. For __typename this makes missingField throw;
        // the other four fields simply stay null. Example: {"__typename":"X","hits":[]} gives
        // pageSize, totalReviews and offset null, and hits an empty list.
        return ListRatingByRecipeSlugQuery.ListRatings(
            __typename = typename ?: missingField(reader, "__typename"),
            pageSize = pageSize,
            totalReviews = totalReviews,
            hits = hits,
            offset = offset,
        )
    }

    /**
     * The caller opens the object. Every name is written even when its value is null, so a missing
     * count appears as JSON null instead of being left out.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ListRatingByRecipeSlugQuery.ListRatings
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("pageSize")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.pageSize)
        writer.name("totalReviews")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalReviews)
        writer.name("hits")
        ReviewItemAdapter
            .obj(true)
            .nullable()
            .list()
            .nullable()
            .toJson(writer, customScalarAdapters, value.hits)
        writer.name("offset")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.offset)
    }
}
