/*
 * Describes a GraphQL query that fetches one learning-content item by id, together with image-size
 * and paging variables. The data class holds the variables. The companion object supplies the
 * constant id, name and query text that c(), f() and d() return. e() writes the variables in
 * document order. b() and a() connect the response to LearningContentQueryAdapter and
 * LearningContentQuery.selections, which yields a Data holding a nullable GetLearningContentById.
 */
package app.graphql

import app.adapters.LearningContentQueryAdapter
import app.graphql.schema.ApiTypes
import app.graphql2.LearningContentFragment
import app.graphql3.LearningContentQuery
import com.apollographql.apollo.api.Optional
import u5.M_2
import u5.N_2
import u5.a_2
import u5.c_2
import u5.k
import u5.s_2
import y5.f_2

/**
 * Each property matches one document variable. id and first are plain types because the document
 * declares them ID! and Int!. The other three are Optional, so leaving one Absent removes its name
 * from the written variables. For example, GetLearnContentByIdQuery(id = "x", first = 10) writes
 * only id and first.
 */
data class GetLearnContentByIdQuery(
    val id: String,
    val imgWidth: Optional<Int?> = Optional.Absent,
    val imgHeight: Optional<Int?> = Optional.Absent,
    val first: Int,
    val lastCursor: Optional<String?> = Optional.Absent
) : N_2<GetLearnContentByIdQuery.Data> {

    companion object {
        /**
         * c() returns this constant unchanged; it is paired with OPERATION_NAME and the text from
         * getDocument() for the same operation.
         */
        const val OPERATION_ID = "77cb43a45700bc594157436e1c43ccf586fd261bb9d90aeefd2b1d6979b288cb"
        const val OPERATION_NAME = "getLearnContentById"

        /**
         * d() calls this, so the text is rebuilt each time d() runs rather than stored in a field.
         */
        fun getDocument(): String {
            // The text holds the top-level query and every fragment it reaches. $imgHeight and
            // $imgWidth feed url(h:, w:) in AssetsFragment and AvatarFragment. $first and
            // $lastCursor feed items(first:, after:) in both carousel fragments, so one page size
            // and cursor apply to every carousel. a() and b() refer to
            // LearningContentQuery.selections and LearningContentQueryAdapter, not to this string.
            return "query getLearnContentById(\$id: ID!, \$imgWidth: Int, \$imgHeight: Int, \$first: Int!, \$lastCursor: String) { getLearningContentById(id: \$id) { __typename ...LearningContentFragment } }  fragment MetaFragment on Meta { name schema deliveryKey deliveryId url }  fragment AssetsFragment on Assets { _meta { __typename ...MetaFragment } id name url(h: \$imgHeight, w: \$imgWidth) defaultHost endpoint accessibilityLabel fullURL: url }  fragment VideoFragment on Video { contentUrl name duration uploadDate embedUrl thumbnailUrl }  fragment ArticleModuleFragment on ArticleModule { markdownText image { __typename ...AssetsFragment } headerText pullQuote youtubeVideo { __typename ...VideoFragment } }  fragment LearningContentBasicFragment on LearningContent { __typename id title isPremiumContent publicationDate articleType headerAsset { image { __typename ...AssetsFragment } youtubeLink { __typename ...VideoFragment } } featuredContent articleModules { __typename ...ArticleModuleFragment } type { categories } }  fragment PageInfoFragment on PageInfo { endCursor hasNextPage }  fragment RecipeMetaFragment on RecipeMetaSection { title isFeatured keywords relatedCategories description cookTime prepTime complexity hardwood categoryInformation { relatedCategory foodType cookingMethod mealType } servingSizeMin servingSizeMax }  fragment AvatarFragment on Avatar { id name endpoint defaultHost url(h: \$imgHeight, w: \$imgWidth) }  fragment RecipeAuthorFragment on RecipeAuthor { __typename id name title avatar { __typename ...AvatarFragment } recipeCount authorType }  fragment MeasureFragment on Measure { measurement measurementDisplay unitOfMeasure weight }  fragment IngredientFragment on RecipeIngredients { imperial { __typename ...MeasureFragment } metric { __typename ...MeasureFragment } unitOfMeasure ingredient { name product { _meta { __typename ...MetaFragment } productData { sku } } } }  fragment StepFragment on RecipeStep { title instruction cookCycleInfo { grillTemp probeTarget cookingMethod cookingLength superSmoke keepWarm grillTemperature { celsius fahrenheit } probeTargetTemperature { celsius fahrenheit } } Ingredients { __typename ...IngredientFragment } ingredientGroup youtubeLink { __typename ...VideoFragment } stepIndex }  fragment RatingFragment on Rating { id recipeId createdAt updatedAt author { id avatar { __typename ...AvatarFragment } name } title comment value upVotes downVotes }  fragment RatingSummaryFragment on RatingSummary { average count }  fragment RatingsAndReviewsFragment on RatingsAndReviews { reviews { __typename ...RatingFragment } ratingSummary { __typename ...RatingSummaryFragment } }  fragment RecipeIngredientsFragment on RecipeIngredients { ingredient { name product { _meta { __typename ...MetaFragment } productData { sku } } } imperial { __typename ...MeasureFragment } metric { __typename ...MeasureFragment } }  fragment IngredientSummaryFragment on IngredientSummary { groups { groupName ingredients { __typename ...RecipeIngredientsFragment } } }  fragment RecipeFragment on Recipe { __typename _meta { __typename ...MetaFragment } id beforeYouGetStarted { title summary } grillCommand recipeMetaSection { __typename ...RecipeMetaFragment } assets { __typename ...AssetsFragment } author { __typename ...RecipeAuthorFragment } steps { __typename ...StepFragment } ratingsAndReviews { __typename ...RatingsAndReviewsFragment } youtubeLink { __typename ...VideoFragment } recipeMigrationSection { slugId } disableServingSizeSlider ingredientSummary { __typename ...IngredientSummaryFragment } servingSizes { people } }  fragment ContentPageConnectionFragment on ContentPageCarouselItemConnection { pageInfo { __typename ...PageInfoFragment } nodes { __typename ...RecipeFragment ...LearningContentBasicFragment } totalCount }  fragment ContentCarousel4Fragment on ContentPageCarousel4 { __typename id title items(first: \$first, after: \$lastCursor) { __typename ...ContentPageConnectionFragment } }  fragment ContentCarousel1Fragment on ContentPageCarousel1 { __typename id title items(first: \$first, after: \$lastCursor) { __typename ...ContentPageConnectionFragment } }  fragment LearningContentFragment on LearningContent { __typename ...LearningContentBasicFragment contentCarousels { __typename ...ContentCarousel4Fragment ...ContentCarousel1Fragment } }"
        }
    }


    // Operation id
    override fun c() = OPERATION_ID

    // Operation document
    override fun d() = getDocument()

    // Operation name
    override fun f() = OPERATION_NAME

    // Response adapter
    override fun b(): a_2<Data> = c_2.c(LearningContentQueryAdapter, false)

    // Root field of the response
    override fun a(): k = k(
        "data", ApiTypes.QUERY_TYPE, null, emptyList(), emptyList(),
        LearningContentQuery.selections
    )

    // Writes the variables; absent optionals are skipped
    override fun e(
        writer: f_2,
        customScalarAdapters: s_2,
        withDefaultValues: Boolean
    ) {
        // id is written unconditionally and first, because the document requires it and the
        // property cannot be Absent.
        writer.f1("id")
        c_2.a.d(writer, customScalarAdapters, id)
        // A Present holding null still passes this check and reaches the writer, whereas Absent
        // writes nothing at all for imgWidth.
        if (imgWidth is Optional.Present) {
            writer.f1("imgWidth")
            c_2.d(c_2.g).l(writer, customScalarAdapters, imgWidth)
        }
        // imgHeight follows the same rule as imgWidth, so either size can be sent without the
        // other.
        if (imgHeight is Optional.Present) {
            writer.f1("imgHeight")
            c_2.d(c_2.g).l(writer, customScalarAdapters, imgHeight)
        }
        // first is required by the document as Int!, so it is written on every call with no
        // Optional check.
        writer.f1("first")
        c_2.b.d(writer, customScalarAdapters, first)
        // Leaving lastCursor Absent leaves after: unset on the carousel items. The endCursor
        // selected by PageInfoFragment is the kind of value after: takes.
        if (lastCursor is Optional.Present) {
            writer.f1("lastCursor")
            c_2.d(c_2.e).l(writer, customScalarAdapters, lastCursor)
        }
    }

    /**
     * The root field is nullable, so code reading Data must handle a response with no content
     * object.
     */
    data class Data(val getLearningContentById: GetLearningContentById?) : M_2

    /**
     * Mirrors the selection "getLearningContentById { __typename ...LearningContentFragment }":
     * the typename string plus the fragment's parsed fields.
     */
    data class GetLearningContentById(
        val __typename: String,
        val learningContentFragment: LearningContentFragment
    )
}
