/*
 * Describes the SavedRecipes GraphQL query, which reads the getSelf field's id, saved count and
 * one page of saved content. An instance holds the query variables, and e writes them out. b
 * supplies the DataAdapter that parses the response into Data, and a supplies the root selection
 * over the query type. The nested data classes follow the response shape: Data, GetSelf,
 * SavedContent, Hit and Content.
 */
package app.graphql

import app.adapters.DataAdapter
import app.graphql2.RecipeListFragment
import app.graphql3.SelfSelections
import app.graphql.schema.ApiTypes
import com.apollographql.apollo.api.Optional
import u5.M_2
import u5.N_2
import u5.a_2
import u5.c_2
import u5.k
import u5.s_2
import y5.f_2

/**
 * Only limit is required. The other variables default to Optional.Absent, and e leaves Absent ones
 * out of the variables it writes.
 */
data class SavedRecipesQuery(
    val limit: Int,
    val nextToken: Optional<String?> = Optional.Absent,
    val imgHeight: Optional<Int?> = Optional.Absent,
    val imgWidth: Optional<Int?> = Optional.Absent
) : N_2<SavedRecipesQuery.Data> {
    override fun c(): String = OPERATION_ID

    override fun f(): String = OPERATION_NAME

    override fun d(): String = queryText()

    // Writes the variables; optional ones only when they are present.
    override fun e(
        writer: f_2,
        customScalarAdapters: s_2,
        withDefaultValues: Boolean
    ) {
        // limit is written unconditionally because the query text declares $limit as Int!, a
        // non-null variable.
        writer.f1("limit")
        c_2.b.d(writer, customScalarAdapters, limit)
        // The check is for Present, not for a non-null value, so Optional.Present(null) still
        // writes the nextToken key.
        if (nextToken is Optional.Present) {
            writer.f1("nextToken")
            c_2.d(c_2.e).l(writer, customScalarAdapters, nextToken)
        }
        // The image size variables are used only by url(h:, w:) in AssetsFragment and
        // AvatarFragment in the query text.
        if (imgHeight is Optional.Present) {
            writer.f1("imgHeight")
            c_2.d(c_2.g).l(writer, customScalarAdapters, imgHeight)
        }
        if (imgWidth is Optional.Present) {
            writer.f1("imgWidth")
            c_2.d(c_2.g).l(writer, customScalarAdapters, imgWidth)
        }
    }

    override fun b(): a_2<Data> = c_2.c(DataAdapter, false)

    /**
     * The root field is "data" on ApiTypes.QUERY_TYPE, and SelfSelections.fields supplies its
     * child selections.
     */
    override fun a(): k = k("data", ApiTypes.QUERY_TYPE, null, emptyList(), emptyList(), SelfSelections.fields)

    data class Data(
        val getSelf: GetSelf?
    ) : M_2

    data class GetSelf(
        val id: String,
        val savedCount: Int?,
        val savedContent: SavedContent?
    )

    /**
     * To request the following page, pass this nextToken back as the constructor's nextToken. Both
     * the hits list and its elements may be null.
     */
    data class SavedContent(
        val __typename: String,
        val hits: List<Hit?>?,
        val nextToken: String?
    )

    /**
     * The fragment is spread on RecipeListItem, so recipeListFragment can be null when content has
     * a different __typename.
     */
    data class Content(
        val __typename: String,
        val recipeListFragment: RecipeListFragment?
    )

    data class Hit(
        val content: Content?
    )

    companion object {
        const val OPERATION_ID: String = "a6db03a5bff749ac456b7bc72446da7e343f214ce3ee709f67e130eaaa4b4a60"

        const val OPERATION_NAME: String = "SavedRecipes"

        /**
         * $limit and $nextToken feed savedContent. The image variables appear only inside the
         * fragments.
         */
        fun queryText(): String = "query SavedRecipes(\$limit: Int!, \$nextToken: String, \$imgHeight: Int, \$imgWidth: Int) { getSelf { id savedCount savedContent(limit: \$limit, nextToken: \$nextToken) { __typename hits { content { __typename ...RecipeListFragment } } nextToken } } }  fragment MetaFragment on Meta { name schema deliveryKey deliveryId url }  fragment RecipeMetaFragment on RecipeMetaSection { title isFeatured keywords relatedCategories description cookTime prepTime complexity hardwood categoryInformation { relatedCategory foodType cookingMethod mealType } servingSizeMin servingSizeMax }  fragment AssetsFragment on Assets { _meta { __typename ...MetaFragment } id name url(h: \$imgHeight, w: \$imgWidth) defaultHost endpoint accessibilityLabel fullURL: url }  fragment AvatarFragment on Avatar { id name endpoint defaultHost url(h: \$imgHeight, w: \$imgWidth) }  fragment RecipeAuthorFragment on RecipeAuthor { __typename id name title avatar { __typename ...AvatarFragment } recipeCount authorType }  fragment VideoFragment on Video { contentUrl name duration uploadDate embedUrl thumbnailUrl }  fragment RatingSummaryFragment on RatingSummary { average count }  fragment RecipeListFragment on RecipeListItem { id __typename _meta { __typename ...MetaFragment } recipeMetaSection { __typename ...RecipeMetaFragment } assets { __typename ...AssetsFragment } author { __typename ...RecipeAuthorFragment } youtubeLink { __typename ...VideoFragment } ratingSummary { __typename ...RatingSummaryFragment } }"
    }
}
