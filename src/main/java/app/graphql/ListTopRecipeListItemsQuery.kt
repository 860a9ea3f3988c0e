/*
 * Defines a GraphQL query that fetches the top recipe list items, where each hit's recipe carries
 * its typename and a RecipeListFragment. The query holds two optional image-size variables and
 * writes only the present ones when serializing variables. It pairs its root field selections with
 * an adapter typed to the nested Data, ListTopRecipeListItems, Hit and Recipe classes. The query
 * text, name and id are companion constants, returned by document(), name() and id().
 */
package app.graphql

import app.adapters.ListTopRecipeListItemsAdapter
import app.graphql.schema.ApiTypes
import app.graphql2.RecipeListFragment
import app.graphql3.TopRecipeListItemsQuery
import u5.Adapter
import u5.Adapters
import u5.CompiledField
import u5.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import u5.Query
import y5.JsonWriter

/**
 * Both variables default to Optional.Absent, so a query built with no arguments writes no
 * variables. A Present(null) still passes the check in serializeVariables and is written.
 */
data class ListTopRecipeListItemsQuery(
    val imgWidth: Optional<Int?> = Optional.Absent,
    val imgHeight: Optional<Int?> = Optional.Absent,
) : Query<ListTopRecipeListItemsQuery.Data> {
    /**
     * The root field has no alias, conditions or arguments, and its nested selections come from
     * TopRecipeListItemsQuery.selections.
     */
    override fun rootField(): CompiledField {
        // name, type, alias, condition, arguments, selections
        return CompiledField(
            "data",
            ApiTypes.QUERY_TYPE,
            null,
            emptyList(),
            emptyList(),
            TopRecipeListItemsQuery.selections
        )
    }

    override fun adapter(): Adapter<Data> {
        return Adapters.c(ListTopRecipeListItemsAdapter, false)
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = queryText()

    override fun name() = OPERATION_NAME

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // An Absent variable leaves no key at all in the written variables, unlike a Present null
        // value.
        if (imgWidth is Optional.Present) {
            writer.f1("imgWidth")
            Adapters.d(Adapters.g).l(writer, customScalarAdapters, imgWidth)
        }
        if (imgHeight is Optional.Present) {
            writer.f1("imgHeight")
            Adapters.d(Adapters.g).l(writer, customScalarAdapters, imgHeight)
        }
    }

    data class Data(
        val listTopRecipeListItems: ListTopRecipeListItems?
    ): Query.Data

    /**
     * Both the hits list and each entry in it are nullable, so readers must handle a missing list
     * and null hits.
     */
    data class ListTopRecipeListItems(
        val hits: List<Hit?>?
    )

    data class Hit(
        val recipe: Recipe?
    )

    /**
     * The non-null __typename sits beside the fragment data, matching the "recipe { __typename
     * ...RecipeListFragment }" selection in the query text.
     */
    data class Recipe(
        val __typename: String,
        val recipeListFragment: RecipeListFragment
    )

    companion object {
        const val OPERATION_NAME = "listTopRecipeListItems"

        const val OPERATION_ID = "09e92d9213d3c74dcff6c278a34f9dde468aaaf47e92ff433e0493bbd58cbb44"

        /**
         * The text declares $imgWidth and $imgHeight, which AssetsFragment and AvatarFragment pass
         * to url(h:, w:). AssetsFragment also requests the unsized url under the alias fullURL.
         * The dollar signs are escaped so Kotlin does not read them as string templates.
         */
        fun queryText(): String = "query listTopRecipeListItems(\$imgWidth: Int, \$imgHeight: Int) { listTopRecipeListItems { hits { recipe { __typename ...RecipeListFragment } } } }  fragment MetaFragment on Meta { name schema deliveryKey deliveryId url }  fragment RecipeMetaFragment on RecipeMetaSection { title isFeatured keywords relatedCategories description cookTime prepTime complexity hardwood categoryInformation { relatedCategory foodType cookingMethod mealType } servingSizeMin servingSizeMax }  fragment AssetsFragment on Assets { _meta { __typename ...MetaFragment } id name url(h: \$imgHeight, w: \$imgWidth) defaultHost endpoint accessibilityLabel fullURL: url }  fragment AvatarFragment on Avatar { id name endpoint defaultHost url(h: \$imgHeight, w: \$imgWidth) }  fragment RecipeAuthorFragment on RecipeAuthor { __typename id name title avatar { __typename ...AvatarFragment } recipeCount authorType }  fragment VideoFragment on Video { contentUrl name duration uploadDate embedUrl thumbnailUrl }  fragment RatingSummaryFragment on RatingSummary { average count }  fragment RecipeListFragment on RecipeListItem { id __typename _meta { __typename ...MetaFragment } recipeMetaSection { __typename ...RecipeMetaFragment } assets { __typename ...AssetsFragment } author { __typename ...RecipeAuthorFragment } youtubeLink { __typename ...VideoFragment } ratingSummary { __typename ...RatingSummaryFragment } }"
    }
}
