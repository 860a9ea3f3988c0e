/*
 * Describes one GraphQL query that reads the getSelf savedContent list a page at a time. The four
 * constructor values are its variables: e() writes whichever are present, and the query text sends
 * limit and nextToken to savedContent and the image sizes to url fields inside fragments.
 * Responses are read through GetSelfAdapter into the nested Data, GetSelf, SavedContent and Hit
 * classes.
 */
package app.graphql

import app.adapters.GetSelfAdapter
import app.graphql2.SavedContentFragment
import app.graphql.schema.ApiTypes
import app.graphql3.SavedContentQuery
import com.apollographql.apollo.api.Optional
import u5.M_2
import u5.N_2
import u5.a_2
import u5.c_2
import u5.k
import u5.s_2
import y5.f_2

/**
 * Every variable defaults to Optional.Absent, so a query built with no arguments sends no
 * variables; Optional.Present(null) still passes the checks in e(), so its key is written.
 */
data class GetSelfSavedContentQuery(
    val nextToken: Optional<String?> = Optional.Absent,
    val limit: Optional<Int?> = Optional.Absent,
    val imgWidth: Optional<Int?> = Optional.Absent,
    val imgHeight: Optional<Int?> = Optional.Absent
) : N_2<GetSelfSavedContentQuery.Data> {
    // Adapter that reads the response into Data.
    override fun b(): a_2<Data> = c_2.c(GetSelfAdapter, false)

    // Root "data" field with the query's selections.
    override fun a(): k = k("data", ApiTypes.QUERY_TYPE, null, listOf(), listOf(),
        SavedContentQuery.selections)

    /**
     * getSelf is nullable, so callers must handle data without it.
     */
    data class Data(val getSelf: GetSelf?) : M_2

    data class GetSelf(val savedContent: SavedContent?)

    /**
     * Both the list and its entries may be null; nextToken is returned alongside hits, and the
     * query also takes a nextToken variable.
     */
    data class SavedContent(val hits: List<Hit?>?, val nextToken: String?)

    data class Hit(val __typename: String, val savedContentFragment: SavedContentFragment)

    // Operation id (hash of the document).
    override fun c(): String = queryHash

    // Operation name.
    override fun f(): String = operationName

    // Full query document.
    override fun d(): String = queryText()

    // Writes only the variables that are present.
    override fun e(
        writer: f_2,
        customScalarAdapters: s_2,
        withUnknownFields: Boolean
    ) {
        // Only Optional.Present values are written. Any other Optional leaves its key out of the variables object
        // entirely, so each of the four variables is independently optional.
        if (nextToken is Optional.Present) {
            writer.f1("nextToken")
            // nextToken, declared String in the query, goes through c_2.e, while the three Int
            // variables share c_2.g; keep that pairing if a declared type changes.
            c_2.d(c_2.e).l(writer, customScalarAdapters, nextToken)
        }
        if (limit is Optional.Present) {
            writer.f1("limit")
            c_2.d(c_2.g).l(writer, customScalarAdapters, limit)
        }
        if (imgWidth is Optional.Present) {
            // imgWidth and imgHeight are passed as w and h to url in AssetsFragment and
            // AvatarFragment, while the fullURL alias requests url without them.
            writer.f1("imgWidth")
            c_2.d(c_2.g).l(writer, customScalarAdapters, imgWidth)
        }
        if (imgHeight is Optional.Present) {
            writer.f1("imgHeight")
            c_2.d(c_2.g).l(writer, customScalarAdapters, imgHeight)
        }
    }

    companion object {
        /**
         * c() returns this constant unchanged rather than deriving it from queryText(), so editing
         * the query text leaves it as is.
         */
        const val queryHash: String = "0df4739fe35c7a8549442589197b9ed8c6622abcf074e047a11a32996421edeb"

        const val operationName: String = "getSelfSavedContent"

        /**
         * The document carries every fragment it spreads, down through RecipeListFragment and
         * RecipeAuthorFragment.
         */
        fun queryText(): String =
			 """
			query getSelfSavedContent(${'$'}nextToken: String, ${'$'}limit: Int, ${'$'}imgWidth: Int, ${'$'}imgHeight: Int) { getSelf { savedContent(limit: ${'$'}limit, nextToken: ${'$'}nextToken) { hits { __typename ...SavedContentFragment } nextToken } } }  fragment MetaFragment on Meta { name schema deliveryKey deliveryId url }  fragment RecipeMetaFragment on RecipeMetaSection { title isFeatured keywords relatedCategories description cookTime prepTime complexity hardwood categoryInformation { relatedCategory foodType cookingMethod mealType } servingSizeMin servingSizeMax }  fragment AssetsFragment on Assets { _meta { __typename ...MetaFragment } id name url(h: ${'$'}imgHeight, w: ${'$'}imgWidth) defaultHost endpoint accessibilityLabel fullURL: url }  fragment AvatarFragment on Avatar { id name endpoint defaultHost url(h: ${'$'}imgHeight, w: ${'$'}imgWidth) }  fragment RecipeAuthorFragment on RecipeAuthor { __typename id name title avatar { __typename ...AvatarFragment } recipeCount authorType }  fragment VideoFragment on Video { contentUrl name duration uploadDate embedUrl thumbnailUrl }  fragment RatingSummaryFragment on RatingSummary { average count }  fragment RecipeListFragment on RecipeListItem { id __typename _meta { __typename ...MetaFragment } recipeMetaSection { __typename ...RecipeMetaFragment } assets { __typename ...AssetsFragment } author { __typename ...RecipeAuthorFragment } youtubeLink { __typename ...VideoFragment } ratingSummary { __typename ...RatingSummaryFragment } }  fragment SavedContentFragment on SavedContent { content { __typename ...RecipeListFragment } contentId savedAtDate userId }
			""".trimIndent()
    }
}
