/*
 * Builds the AuthorDetails GraphQL query, which fetches one recipe author by ID along with the
 * author's avatar and content components. The constructor values are the query variables. e()
 * writes them out, c(), d() and f() return the fixed id, document text and name kept in the
 * companion object, and b() and a() hand back values built from RecipeAuthorAdapter and
 * GetRecipeAuthorQuery. The nested data classes follow the shape of the selection set, from Data
 * down to each component branch. A single first/lastCursor pair drives paging for both carousel
 * kinds in the document.
 */
package app.graphql

import app.adapters.RecipeAuthorAdapter
import app.graphql.schema.ApiTypes
import app.graphql2.ContentCarouselFragment2
import app.graphql2.LandingFeatureContent5Fragment
import app.graphql3.GetRecipeAuthorQuery
import com.apollographql.apollo.api.Optional
import u5.M_2
import u5.N_2
import u5.a_2
import u5.c_2
import u5.k
import u5.s_2
import y5.f_2

/**
 * Each optional variable defaults to Optional.Absent, so a query built with only authorID and first leaves
 * those variables out of the request.
 */
data class AuthorDetailsQuery(
    val authorID: String,
    val first: Int,
    val imgHeight: Optional<Int> = Optional.Absent,
    val imgWidth: Optional<Int> = Optional.Absent,
    val lastCursor: Optional<String> = Optional.Absent,

    ) : N_2<AuthorDetailsQuery.Data> {
    /**
     * Root of the result; getRecipeAuthor is nullable, so a response with no matching author can
     * still produce a Data.
     */
    data class Data(
        val getRecipeAuthor: GetRecipeAuthor?,
    ) : M_2

    /**
     * Each field mirrors one of the three inline fragments that the query selects on
     * contentComponents, keyed by __typename; for a given component, the branches that don't apply
     * are expected to be null.
     */
    data class ContentComponent(
        val __typename: String,
        val onLandingFeatureContent5: OnLandingFeatureContent5?,
        val onContentPageCarousel4: OnContentPageCarousel4?,
        val onTextComponent: OnTextComponent?,
    )

    /**
     * Wraps the LandingFeatureContent5Fragment selection, whose items connection is paged by
     * $first and $lastCursor.
     */
    data class OnLandingFeatureContent5(
        val __typename: String,
        val landingFeatureContent5Fragment: LandingFeatureContent5Fragment,
    )

    /**
     * Holds the ContentCarousel4Fragment data for a ContentPageCarousel4 component; its items
     * connection uses the same $first and $lastCursor as the landing feature branch.
     */
    data class OnContentPageCarousel4(
        val __typename: String,
        val contentCarousel4Fragment: ContentCarouselFragment2,
    )

    /**
     * Both fields are selected directly rather than through a fragment, and either may be missing.
     */
    data class OnTextComponent(
        val __typename: String,
        val headerText: String?,
        val markdownText: String?,
    )

    /**
     * Only id is non-null; name, title, avatar and the component list may all be absent.
     */
    data class GetRecipeAuthor(
        val id: String,
        val name: String?,
        val title: String?,
        val avatar: Avatar?,
        val contentComponents: List<ContentComponent>?,
    )

    /**
     * The query fixes this url at w: 750, h: 750, so imgWidth and imgHeight have no effect on it.
     */
    data class Avatar(
        val url: String?,
    )

    /**
     * Wraps RecipeAuthorAdapter through c_2.c with false as the second argument.
     */
    override fun b(): a_2<Data> =
        c_2.c(RecipeAuthorAdapter, false)

    override fun c(): String = operationId

    override fun d(): String = queryDocument

    // Writes the variables; optional ones only when they are present.
    override fun e(
        writer: f_2,
        customScalarAdapters: s_2,
        withDefaultValues: Boolean,
    ) {
        // The two required variables are written on every call, before any optional one, to match
        // the ID! and Int! declarations in the document.
        writer.f1("authorID")
        c_2.a.d(writer, customScalarAdapters, authorID)
        writer.f1("first")
        c_2.b.d(writer, customScalarAdapters, first)
        // Omitted from the variables when not an Optional.Present. The document declares imgHeight as a nullable
        // Int with no default, so AssetsFragment, AvatarFragment and GarrerixTVFragment then get no
        // height for url(h:) or thumbnailUrl(h:).
        if (imgHeight is Optional.Present) {
            writer.f1("imgHeight")
            // imgHeight and imgWidth go through the same c_2.d(c_2.g) wrapper, while lastCursor
            // uses c_2.d(c_2.e). For AuthorDetailsQuery("a1", 10), only authorID and first are
            // written.
            c_2.d(c_2.g).l(writer, customScalarAdapters, imgHeight)
        }
        if (imgWidth is Optional.Present) {
            writer.f1("imgWidth")
            c_2.d(c_2.g).l(writer, customScalarAdapters, imgWidth)
        }
        // The single cursor feeds items(after:) in both LandingFeatureContent5Fragment and
        // ContentCarousel4Fragment, so one value advances both connections at once.
        if (lastCursor is Optional.Present) {
            writer.f1("lastCursor")
            c_2.d(c_2.e).l(writer, customScalarAdapters, lastCursor)
        }
    }

    override fun f(): String = operationName

    companion object {
        /**
         * A getter that returns the whole operation text: the AuthorDetails query plus every
         * fragment it spreads, transitively, such as RecipeFragment pulled in through
         * ContentPageConnectionFragment. Variable names written by e() must match the $names
         * declared here.
         */
        val queryDocument: String
            get() = "query AuthorDetails(\$authorID: ID!, \$first: Int!, \$imgHeight: Int, \$imgWidth: Int, \$lastCursor: String) { getRecipeAuthor(id: \$authorID) { id name title avatar { url(w: 750, h: 750) } contentComponents { __typename ... on LandingFeatureContent5 { __typename ...LandingFeatureContent5Fragment } ... on ContentPageCarousel4 { __typename ...ContentCarousel4Fragment } ... on TextComponent { __typename headerText markdownText } } } }  fragment PageInfoFragment on PageInfo { endCursor hasNextPage }  fragment MetaFragment on Meta { name schema deliveryKey deliveryId url }  fragment RecipeMetaFragment on RecipeMetaSection { title isFeatured keywords relatedCategories description cookTime prepTime complexity hardwood categoryInformation { relatedCategory foodType cookingMethod mealType } servingSizeMin servingSizeMax }  fragment AssetsFragment on Assets { _meta { __typename ...MetaFragment } id name url(h: \$imgHeight, w: \$imgWidth) defaultHost endpoint accessibilityLabel fullURL: url }  fragment AvatarFragment on Avatar { id name endpoint defaultHost url(h: \$imgHeight, w: \$imgWidth) }  fragment RecipeAuthorFragment on RecipeAuthor { __typename id name title avatar { __typename ...AvatarFragment } recipeCount authorType }  fragment VideoFragment on Video { contentUrl name duration uploadDate embedUrl thumbnailUrl }  fragment RatingSummaryFragment on RatingSummary { average count }  fragment RecipeListFragment on RecipeListItem { id __typename _meta { __typename ...MetaFragment } recipeMetaSection { __typename ...RecipeMetaFragment } assets { __typename ...AssetsFragment } author { __typename ...RecipeAuthorFragment } youtubeLink { __typename ...VideoFragment } ratingSummary { __typename ...RatingSummaryFragment } }  fragment GarrerixTVFragment on GarrerixTV { __typename id title categories thumbnailUrl(h: \$imgHeight, w: \$imgWidth) garrerixTVRecipe { __typename ...RecipeListFragment } video { __typename ...VideoFragment } }  fragment LandingFeatureContent5Fragment on LandingFeatureContent5 { __typename id title items(first: \$first, after: \$lastCursor) { pageInfo { __typename ...PageInfoFragment } nodes { __typename ...GarrerixTVFragment } totalCount } }  fragment MeasureFragment on Measure { measurement measurementDisplay unitOfMeasure weight }  fragment IngredientFragment on RecipeIngredients { imperial { __typename ...MeasureFragment } metric { __typename ...MeasureFragment } unitOfMeasure ingredient { name product { _meta { __typename ...MetaFragment } productData { sku } } } }  fragment StepFragment on RecipeStep { title instruction cookCycleInfo { grillTemp probeTarget cookingMethod cookingLength superSmoke keepWarm grillTemperature { celsius fahrenheit } probeTargetTemperature { celsius fahrenheit } } Ingredients { __typename ...IngredientFragment } ingredientGroup youtubeLink { __typename ...VideoFragment } stepIndex }  fragment RatingFragment on Rating { id recipeId createdAt updatedAt author { id avatar { __typename ...AvatarFragment } name } title comment value upVotes downVotes }  fragment RatingsAndReviewsFragment on RatingsAndReviews { reviews { __typename ...RatingFragment } ratingSummary { __typename ...RatingSummaryFragment } }  fragment RecipeIngredientsFragment on RecipeIngredients { ingredient { name product { _meta { __typename ...MetaFragment } productData { sku } } } imperial { __typename ...MeasureFragment } metric { __typename ...MeasureFragment } }  fragment IngredientSummaryFragment on IngredientSummary { groups { groupName ingredients { __typename ...RecipeIngredientsFragment } } }  fragment RecipeFragment on Recipe { __typename _meta { __typename ...MetaFragment } id beforeYouGetStarted { title summary } grillCommand recipeMetaSection { __typename ...RecipeMetaFragment } assets { __typename ...AssetsFragment } author { __typename ...RecipeAuthorFragment } steps { __typename ...StepFragment } ratingsAndReviews { __typename ...RatingsAndReviewsFragment } youtubeLink { __typename ...VideoFragment } recipeMigrationSection { slugId } disableServingSizeSlider ingredientSummary { __typename ...IngredientSummaryFragment } servingSizes { people } }  fragment ArticleModuleFragment on ArticleModule { markdownText image { __typename ...AssetsFragment } headerText pullQuote youtubeVideo { __typename ...VideoFragment } }  fragment LearningContentBasicFragment on LearningContent { __typename id title isPremiumContent publicationDate articleType headerAsset { image { __typename ...AssetsFragment } youtubeLink { __typename ...VideoFragment } } featuredContent articleModules { __typename ...ArticleModuleFragment } type { categories } }  fragment ContentPageConnectionFragment on ContentPageCarouselItemConnection { pageInfo { __typename ...PageInfoFragment } nodes { __typename ...RecipeFragment ...LearningContentBasicFragment } totalCount }  fragment ContentCarousel4Fragment on ContentPageCarousel4 { __typename id title items(first: \$first, after: \$lastCursor) { __typename ...ContentPageConnectionFragment } }"
        /**
         * Fixed identifier returned by c(); it is sent as given and is not computed from
         * queryDocument in this code.
         */
        const val operationId: String =
            "dd8a8ae0d31db61ff003810da4dcdddc901b731a796521308ce47feba03d2ec6"
        /**
         * Must match the name after the query keyword in queryDocument.
         */
        const val operationName: String = "AuthorDetails"
    }

    /**
     * Passes the field name "data", the query root type, a null, two empty lists, and the
     * definition taken from GetRecipeAuthorQuery rather than from anything declared in this class.
     */
    override fun a(): k = k("data",
        ApiTypes.QUERY_TYPE,
        null,
        emptyList(),
        emptyList(),
        GetRecipeAuthorQuery.definition)
}
