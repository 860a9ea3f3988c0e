/*
 * Describes the NodeCarousel GraphQL operation. It fetches a carousel by id, and the carousel's
 * items page is sized by first and positioned by lastCursor, with optional image dimensions. The
 * constructor properties are the operation variables, which e writes by name in a fixed order. The
 * companion object holds the query text and the constants that c, d and f return. Responses are
 * read through CarouselFieldAdapter into Data, whose nullable Carousel keeps __typename plus one
 * nullable property for each of the four fragments that the query spreads on carousel.
 */
package app.graphql

import app.adapters.CarouselFieldAdapter
import app.graphql.schema.ApiTypes
import app.graphql2.ContentCarousel5Fragment
import app.graphql2.ContentCarouselFragment
import app.graphql2.ContentCarouselFragment2
import app.graphql2.LandingFeatureContent5Fragment
import app.graphql3.CarouselSelections
import com.apollographql.apollo.api.Optional
import u5.M_2
import u5.N_2
import u5.a_2
import u5.c_2
import u5.k
import u5.s_2
import y5.f_2

/**
 * id and first are non-null because the query declares them ID! and Int!. The other three map to
 * nullable variables and default to Optional.Absent, so NodeCarouselQuery("x", 10) sends only id
 * and first. As a data class, two instances with equal variables compare equal.
 */
data class NodeCarouselQuery(val id: String, val first: Int, val lastCursor: Optional<String?> = Optional.Absent, val imgHeight: Optional<Int?> = Optional.Absent, val imgWidth: Optional<Int?> = Optional.Absent, ) : N_2<NodeCarouselQuery.Data> {
  /**
   * The four fragment properties mirror the spreads of ContentCarousel1Fragment,
   * ContentCarousel4Fragment, ContentCarousel5Fragment and LandingFeatureContent5Fragment, and the
   * query text defines each of them on a different type. contentCarousel1Fragment and
   * contentCarousel4Fragment use two separate classes, even though those two fragment definitions
   * select the same fields.
   */
  data class Carousel(
    val __typename: String,
    val contentCarousel1Fragment: ContentCarouselFragment?,
    val contentCarousel4Fragment: ContentCarouselFragment2?,
    val contentCarousel5Fragment: ContentCarousel5Fragment?,
    val landingFeatureContent5Fragment: LandingFeatureContent5Fragment?,
  )
  /**
   * carousel is nullable, so callers must handle a response that has no carousel.
   */
  data class Data(
    val carousel: Carousel?,
  ) : M_2
  // Persisted query hash
  override fun c(): String = persistedQueryHash

  // Query document
  override fun d(): String = query

  // Operation name
  override fun f(): String = "NodeCarousel"

  // Writes the query variables; optional ones only when present
  override fun e(
    writer: f_2,
    customScalarAdapters: s_2,
    withDefaultValues: Boolean,
  ) {
    // The names written here must match the variable names declared in the query text exactly: id,
    // first, lastCursor, imgHeight and imgWidth.
    writer.f1("id")
    u5.c_2.a.d(writer, customScalarAdapters, id)
    writer.f1("first")
    u5.c_2.b.d(writer, customScalarAdapters, first)
    // Optional variables default to Optional.Absent and are written only when they are Optional.Present; any other value
    // leaves the key out of the variables entirely.
    if (lastCursor is Optional.Present) {
      // An Optional.Present(null) still passes the check above, so the key is written even though
      // its value is null. lastCursor fills the after argument of items(first:, after:) in all
      // four carousel fragments, so one cursor value positions whichever carousel type comes back.
      writer.f1("lastCursor")
      u5.c_2.d(u5.c_2.e).l(writer, customScalarAdapters, lastCursor)
    }
    // imgHeight and imgWidth feed the h and w arguments of url in AssetsFragment and
    // AvatarFragment, and of thumbnailUrl in GarrerixTVFragment. AssetsFragment also selects url a
    // second time, without arguments, under the alias fullURL.
    if (imgHeight is Optional.Present) {
      writer.f1("imgHeight")
      u5.c_2.d(u5.c_2.g).l(writer, customScalarAdapters, imgHeight)
    }
    if (imgWidth is Optional.Present) {
      writer.f1("imgWidth")
      // imgWidth is written with the same adapter expression as imgHeight, since the query
      // declares both as Int.
      u5.c_2.d(u5.c_2.g).l(writer, customScalarAdapters, imgWidth)
    }
  }

  // Response adapter
  override fun b(): a_2<Data> = c_2.c(CarouselFieldAdapter, false)

  // Root "data" field of the response
  override fun a(): k = k("data", ApiTypes.QUERY_TYPE, null, listOf(), listOf(), CarouselSelections.fields)

  /**
   * Values declared const here can be read without building a query instance.
   */
  companion object {
    const val persistedQueryHash: String = "6770cad8c088dd0c2e7cad1e1c232f7d32854d22fed1056b6c2edad5fe5863e4"

    // This is the same text that f returns, so keep the two in step when renaming the operation.
    const val operationName: String = "NodeCarousel"

    // A getter with no backing field that returns the full document: the NodeCarousel operation,
    // followed by every fragment it spreads either directly or through nested fragments. ${'$'}
    // inserts a literal dollar sign, because a bare $ would start a Kotlin string template, so
    // ${'$'}id becomes $id. The five variables declared at the start of the text must match the
    // keys written in e.
    val query: String
      get() = 
      	"query NodeCarousel(${'$'}id: ID!, ${'$'}first: Int!, ${'$'}lastCursor: String, ${'$'}imgHeight: Int, ${'$'}imgWidth: Int) { carousel(id: ${'$'}id) { __typename ...ContentCarousel1Fragment ...ContentCarousel4Fragment ...ContentCarousel5Fragment ...LandingFeatureContent5Fragment } }  fragment PageInfoFragment on PageInfo { endCursor hasNextPage }  fragment MetaFragment on Meta { name schema deliveryKey deliveryId url }  fragment RecipeMetaFragment on RecipeMetaSection { title isFeatured keywords relatedCategories description cookTime prepTime complexity hardwood categoryInformation { relatedCategory foodType cookingMethod mealType } servingSizeMin servingSizeMax }  fragment AssetsFragment on Assets { _meta { __typename ...MetaFragment } id name url(h: ${'$'}imgHeight, w: ${'$'}imgWidth) defaultHost endpoint accessibilityLabel fullURL: url }  fragment AvatarFragment on Avatar { id name endpoint defaultHost url(h: ${'$'}imgHeight, w: ${'$'}imgWidth) }  fragment RecipeAuthorFragment on RecipeAuthor { __typename id name title avatar { __typename ...AvatarFragment } recipeCount authorType }  fragment MeasureFragment on Measure { measurement measurementDisplay unitOfMeasure weight }  fragment IngredientFragment on RecipeIngredients { imperial { __typename ...MeasureFragment } metric { __typename ...MeasureFragment } unitOfMeasure ingredient { name product { _meta { __typename ...MetaFragment } productData { sku } } } }  fragment VideoFragment on Video { contentUrl name duration uploadDate embedUrl thumbnailUrl }  fragment StepFragment on RecipeStep { title instruction cookCycleInfo { grillTemp probeTarget cookingMethod cookingLength superSmoke keepWarm grillTemperature { celsius fahrenheit } probeTargetTemperature { celsius fahrenheit } } Ingredients { __typename ...IngredientFragment } ingredientGroup youtubeLink { __typename ...VideoFragment } stepIndex }  fragment RatingFragment on Rating { id recipeId createdAt updatedAt author { id avatar { __typename ...AvatarFragment } name } title comment value upVotes downVotes }  fragment RatingSummaryFragment on RatingSummary { average count }  fragment RatingsAndReviewsFragment on RatingsAndReviews { reviews { __typename ...RatingFragment } ratingSummary { __typename ...RatingSummaryFragment } }  fragment RecipeIngredientsFragment on RecipeIngredients { ingredient { name product { _meta { __typename ...MetaFragment } productData { sku } } } imperial { __typename ...MeasureFragment } metric { __typename ...MeasureFragment } }  fragment IngredientSummaryFragment on IngredientSummary { groups { groupName ingredients { __typename ...RecipeIngredientsFragment } } }  fragment RecipeFragment on Recipe { __typename _meta { __typename ...MetaFragment } id beforeYouGetStarted { title summary } grillCommand recipeMetaSection { __typename ...RecipeMetaFragment } assets { __typename ...AssetsFragment } author { __typename ...RecipeAuthorFragment } steps { __typename ...StepFragment } ratingsAndReviews { __typename ...RatingsAndReviewsFragment } youtubeLink { __typename ...VideoFragment } recipeMigrationSection { slugId } disableServingSizeSlider ingredientSummary { __typename ...IngredientSummaryFragment } servingSizes { people } }  fragment ArticleModuleFragment on ArticleModule { markdownText image { __typename ...AssetsFragment } headerText pullQuote youtubeVideo { __typename ...VideoFragment } }  fragment LearningContentBasicFragment on LearningContent { __typename id title isPremiumContent publicationDate articleType headerAsset { image { __typename ...AssetsFragment } youtubeLink { __typename ...VideoFragment } } featuredContent articleModules { __typename ...ArticleModuleFragment } type { categories } }  fragment ContentPageConnectionFragment on ContentPageCarouselItemConnection { pageInfo { __typename ...PageInfoFragment } nodes { __typename ...RecipeFragment ...LearningContentBasicFragment } totalCount }  fragment ContentCarousel1Fragment on ContentPageCarousel1 { __typename id title items(first: ${'$'}first, after: ${'$'}lastCursor) { __typename ...ContentPageConnectionFragment } }  fragment ContentCarousel4Fragment on ContentPageCarousel4 { __typename id title items(first: ${'$'}first, after: ${'$'}lastCursor) { __typename ...ContentPageConnectionFragment } }  fragment ContentCarousel5Fragment on ContentPageCarousel5 { __typename id title items(first: ${'$'}first, after: ${'$'}lastCursor) { pageInfo { __typename ...PageInfoFragment } nodes { __typename ...RecipeAuthorFragment } totalCount } }  fragment RecipeListFragment on RecipeListItem { id __typename _meta { __typename ...MetaFragment } recipeMetaSection { __typename ...RecipeMetaFragment } assets { __typename ...AssetsFragment } author { __typename ...RecipeAuthorFragment } youtubeLink { __typename ...VideoFragment } ratingSummary { __typename ...RatingSummaryFragment } }  fragment GarrerixTVFragment on GarrerixTV { __typename id title categories thumbnailUrl(h: ${'$'}imgHeight, w: ${'$'}imgWidth) garrerixTVRecipe { __typename ...RecipeListFragment } video { __typename ...VideoFragment } }  fragment LandingFeatureContent5Fragment on LandingFeatureContent5 { __typename id title items(first: ${'$'}first, after: ${'$'}lastCursor) { pageInfo { __typename ...PageInfoFragment } nodes { __typename ...GarrerixTVFragment } totalCount } }"
  }
}
