/*
 * Describes one GraphQL query that fetches a screen by id or slug, together with the variables it
 * sends and the typed result it expects back. A caller builds ScreenQuery with the variables it
 * wants, and serializeVariables writes only those into the request. The companion's document and
 * operationId identify the operation. adapter() turns the response into the nested Data classes
 * below. Those classes follow the document's inline fragments: each level has a __typename and one
 * nullable On… field per type condition, so callers branch on which one is filled.
 */
package app.graphql

import app.adapters.ScreenAdapter
import app.graphql2.AssetsFragment
import app.graphql2.ContentCarousel5Fragment
import app.graphql2.ContentCarouselFragment
import app.graphql2.ContentCarouselFragment2
import app.graphql2.ContentPageHeader
import app.graphql2.FeaturedCollectionFragment
import app.graphql2.LandingFeatureContent1Fragment
import app.graphql2.LandingFeatureContent5Fragment
import app.graphql2.LearningContentFragment
import app.graphql2.RecipeFragment
import app.graphql2.VerticalList4Fragment
import app.graphql.schema.ApiTypes
import app.graphql.selections.ScreenQuerySelections
import u5.Adapter
import u5.CompiledField
import u5.CustomScalarAdapters
import u5.NullableIntAdapter
import u5.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import u5.Query
import u5.obj
import u5.present
import y5.JsonWriter

/**
 * Each variable is an Optional. Absent leaves the variable out of the request entirely, while
 * Present carries a value, possibly null. All six default to Absent, so ScreenQuery() sends no
 * variables at all.
 */
data class ScreenQuery(
    val id: Optional<String?> = Optional.Absent,
    val slug: Optional<String?> = Optional.Absent,
    val imgHeight: Optional<Int?> = Optional.Absent,
    val imgWidth: Optional<Int?> = Optional.Absent,
    val first: Optional<Int?> = Optional.Absent,
    val lastCursor: Optional<String?> = Optional.Absent
) : Query<ScreenQuery.Data> {

    /**
     * Every instance returns the same operationId, whatever variables it holds, so the id names
     * the document and not one request.
     */
    override fun id(): String = operationId

    /**
     * Returns the companion's document string, the same text for every instance.
     */
    override fun document(): String = document

    /**
     * The root selections come from ScreenQuerySelections.root, which must stay in step with the
     * document string; editing one without the other would make them disagree.
     */
    override fun rootField(): CompiledField = CompiledField(
        "data", ApiTypes.QUERY_TYPE, null, emptyList(), emptyList(),
        ScreenQuerySelections.root
    )

    /**
     * Response parsing into Data is delegated to ScreenAdapter, wrapped by obj with the flag
     * false.
     */
    override fun adapter(): Adapter<Data> = ScreenAdapter.obj(false)

    /**
     * Writes only name/value pairs, so the caller must already have opened the enclosing JSON
     * object and closes it afterwards. For example, ScreenQuery(slug = Optional.Present("home"),
     * first = Optional.Present(10)) writes "slug" and then "first", in the fixed order of the
     * checks below, and the other four are omitted.
     */
    override fun serializeVariables(
        writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean
    ) {
        // Only variables that were set are written
        if (id is Optional.Present) {
            writer.name("id")
            // The adapter built by present() receives the whole Optional (id), not an unwrapped
            // string, which matches the type the smart cast leaves it as.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, id)
        }
        // The document passes both id and slug to screen(id:, slug:), so a caller may set either
        // one or both.
        if (slug is Optional.Present) {
            writer.name("slug")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, slug)
        }
        // imgHeight and imgWidth size every url(h:, w:) in AssetsFragment and AvatarFragment and
        // every thumbnailUrl in GarrerixTVFragment. AssetsFragment also asks for fullURL, an
        // unsized alias of url, so both forms come back.
        if (imgHeight is Optional.Present) {
            writer.name("imgHeight")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, imgHeight)
        }
        if (imgWidth is Optional.Present) {
            writer.name("imgWidth")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, imgWidth)
        }
        // first and lastCursor feed items(first:, after:) in ContentCarousel1Fragment,
        // ContentCarousel4Fragment, ContentCarousel5Fragment and LandingFeatureContent5Fragment.
        // One pair serves them all, so every paged list on the screen gets the same page size and
        // cursor in one request.
        if (first is Optional.Present) {
            writer.name("first")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, first)
        }
        // lastCursor is sent as the after argument. PageInfoFragment asks for endCursor and
        // hasNextPage, which are the values a caller can read back to build the next page's
        // request.
        if (lastCursor is Optional.Present) {
            writer.name("lastCursor")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, lastCursor)
        }
    }

    /**
     * Returns the constant operationName, which matches the name after "query" in the document.
     */
    override fun name(): String = ScreenQuery.operationName

    /**
     * Keeps the per-operation constants shared by all instances. document is a getter over a
     * single string literal, which holds the query followed by every fragment it spreads, directly
     * or through other fragments.
     */
    companion object {
      /**
       * This operation ID uniquely identifies the operation
       */
      const val operationId = "ab67483587718ddebe4131e0bc6acbc13d602f04b26055a3cbb4123a7d9bd198"
      const val operationName = "ScreenQuery"

      /**
       * The GraphQL string that defined the Query
       */
      val document: String
          get() = "query ScreenQuery(\$id: String, \$slug: String, \$imgHeight: Int, \$imgWidth: Int, \$first: Int, \$lastCursor: String) { screen(id: \$id, slug: \$slug) { __typename ... on ContentPage { header { __typename ... on ContentPageHeader3 { headlineOne headlineTwo backgroundImage { __typename ...AssetsFragment } } ... on ContentPageHeader8 { __typename ...ContentPageHeader8 } ... on FeatureCarouselHeader { headline featureItem { __typename ...LearningContentFragment } carousel { __typename ... on ContentPageCarousel1 { __typename ...ContentCarousel1Fragment } ... on ContentPageCarousel4 { __typename ...ContentCarousel4Fragment } } } ... on CarouselHeader { headline items { __typename ...RecipeFragment } } } modules { __typename ... on ContentPageCarousel1 { __typename ...ContentCarousel1Fragment } ... on ContentPageCarousel4 { __typename ...ContentCarousel4Fragment } ... on ContentPageCarousel5 { __typename ...ContentCarousel5Fragment } ... on LandingFeatureContent5 { __typename ...LandingFeatureContent5Fragment } ... on LandingFeatureContent1 { __typename ...LandingFeatureContent1Fragment } ... on ContentListItemModule { __typename title item { __typename ...LearningContentFragment } } ... on FeaturedCollection { __typename ...FeaturedCollectionFragment } ... on VerticalList4 { __typename ...VerticalList4Fragment } } } ... on LearningContent { __typename ...LearningContentFragment } ... on Recipe { __typename ...RecipeFragment } } }  fragment MetaFragment on Meta { name schema deliveryKey deliveryId url }  fragment AssetsFragment on Assets { _meta { __typename ...MetaFragment } id name url(h: \$imgHeight, w: \$imgWidth) defaultHost endpoint accessibilityLabel fullURL: url }  fragment ContentPageHeader8 on ContentPageHeader8 { __typename headlineOne headlineTwo headlineThree description backgroundColor featuredImage { __typename ...AssetsFragment } }  fragment VideoFragment on Video { contentUrl name duration uploadDate embedUrl thumbnailUrl }  fragment ArticleModuleFragment on ArticleModule { markdownText image { __typename ...AssetsFragment } headerText pullQuote youtubeVideo { __typename ...VideoFragment } }  fragment LearningContentBasicFragment on LearningContent { __typename id title isPremiumContent publicationDate articleType headerAsset { image { __typename ...AssetsFragment } youtubeLink { __typename ...VideoFragment } } featuredContent articleModules { __typename ...ArticleModuleFragment } type { categories } }  fragment PageInfoFragment on PageInfo { endCursor hasNextPage }  fragment RecipeMetaFragment on RecipeMetaSection { title isFeatured keywords relatedCategories description cookTime prepTime complexity hardwood categoryInformation { relatedCategory foodType cookingMethod mealType } servingSizeMin servingSizeMax }  fragment AvatarFragment on Avatar { id name endpoint defaultHost url(h: \$imgHeight, w: \$imgWidth) }  fragment RecipeAuthorFragment on RecipeAuthor { __typename id name title avatar { __typename ...AvatarFragment } recipeCount authorType }  fragment MeasureFragment on Measure { measurement measurementDisplay unitOfMeasure weight }  fragment IngredientFragment on RecipeIngredients { imperial { __typename ...MeasureFragment } metric { __typename ...MeasureFragment } unitOfMeasure ingredient { name product { _meta { __typename ...MetaFragment } productData { sku } } } }  fragment StepFragment on RecipeStep { title instruction cookCycleInfo { grillTemp probeTarget cookingMethod cookingLength superSmoke keepWarm grillTemperature { celsius fahrenheit } probeTargetTemperature { celsius fahrenheit } } Ingredients { __typename ...IngredientFragment } ingredientGroup youtubeLink { __typename ...VideoFragment } stepIndex }  fragment RatingFragment on Rating { id recipeId createdAt updatedAt author { id avatar { __typename ...AvatarFragment } name } title comment value upVotes downVotes }  fragment RatingSummaryFragment on RatingSummary { average count }  fragment RatingsAndReviewsFragment on RatingsAndReviews { reviews { __typename ...RatingFragment } ratingSummary { __typename ...RatingSummaryFragment } }  fragment RecipeIngredientsFragment on RecipeIngredients { ingredient { name product { _meta { __typename ...MetaFragment } productData { sku } } } imperial { __typename ...MeasureFragment } metric { __typename ...MeasureFragment } }  fragment IngredientSummaryFragment on IngredientSummary { groups { groupName ingredients { __typename ...RecipeIngredientsFragment } } }  fragment RecipeFragment on Recipe { __typename _meta { __typename ...MetaFragment } id beforeYouGetStarted { title summary } grillCommand recipeMetaSection { __typename ...RecipeMetaFragment } assets { __typename ...AssetsFragment } author { __typename ...RecipeAuthorFragment } steps { __typename ...StepFragment } ratingsAndReviews { __typename ...RatingsAndReviewsFragment } youtubeLink { __typename ...VideoFragment } recipeMigrationSection { slugId } disableServingSizeSlider ingredientSummary { __typename ...IngredientSummaryFragment } servingSizes { people } }  fragment ContentPageConnectionFragment on ContentPageCarouselItemConnection { pageInfo { __typename ...PageInfoFragment } nodes { __typename ...RecipeFragment ...LearningContentBasicFragment } totalCount }  fragment ContentCarousel4Fragment on ContentPageCarousel4 { __typename id title items(first: \$first, after: \$lastCursor) { __typename ...ContentPageConnectionFragment } }  fragment ContentCarousel1Fragment on ContentPageCarousel1 { __typename id title items(first: \$first, after: \$lastCursor) { __typename ...ContentPageConnectionFragment } }  fragment LearningContentFragment on LearningContent { __typename ...LearningContentBasicFragment contentCarousels { __typename ...ContentCarousel4Fragment ...ContentCarousel1Fragment } }  fragment ContentCarousel5Fragment on ContentPageCarousel5 { __typename id title items(first: \$first, after: \$lastCursor) { pageInfo { __typename ...PageInfoFragment } nodes { __typename ...RecipeAuthorFragment } totalCount } }  fragment RecipeListFragment on RecipeListItem { id __typename _meta { __typename ...MetaFragment } recipeMetaSection { __typename ...RecipeMetaFragment } assets { __typename ...AssetsFragment } author { __typename ...RecipeAuthorFragment } youtubeLink { __typename ...VideoFragment } ratingSummary { __typename ...RatingSummaryFragment } }  fragment GarrerixTVFragment on GarrerixTV { __typename id title categories thumbnailUrl(h: \$imgHeight, w: \$imgWidth) garrerixTVRecipe { __typename ...RecipeListFragment } video { __typename ...VideoFragment } }  fragment LandingFeatureContent5Fragment on LandingFeatureContent5 { __typename id title items(first: \$first, after: \$lastCursor) { pageInfo { __typename ...PageInfoFragment } nodes { __typename ...GarrerixTVFragment } totalCount } }  fragment LandingFeatureContent1Fragment on LandingFeatureContent1 { headline subtitle featuredImage { name url } associatedCarousel { __typename ...ContentCarousel1Fragment ...ContentCarousel4Fragment } }  fragment FeaturedCollectionFragment on FeaturedCollection { collectionSlug backgroundColor collectionSlug headlineOne headlineTwo headlineThree images { __typename ...AssetsFragment } }  fragment VerticalList4Fragment on VerticalList4 { __typename title primaryColor contrastColor textPosition subheader backgroundImage { __typename ...AssetsFragment } link { displayName url linkType contentReference { id contentType } } }"
    }

    /**
     * screen is non-nullable here, so the parsed result always carries a Screen object.
     */
    data class Data(
        val screen: Screen
    ) : Query.Data

    /**
     * The document selects __typename plus three type conditions: ContentPage, LearningContent and
     * Recipe. Each On… field corresponds to one of them. For any other type only __typename is
     * selected, so the branches carry no data for it.
     */
    data class Screen(
        val __typename: String,
        val onContentPage: OnContentPage?,
        val onLearningContent: OnLearningContent?,
        val onRecipe: OnRecipe?
    )

    /**
     * A content page holds one header and an ordered list of modules, and each module is itself
     * resolved by type.
     */
    data class OnContentPage(
        val header: Header,
        val modules: List<Module>
    )

    /**
     * Covers four header shapes: ContentPageHeader3, ContentPageHeader8, FeatureCarouselHeader and
     * CarouselHeader. __typename tells which branch applies.
     */
    data class Header(
        val __typename: String,
        val onContentPageHeader3: OnContentPageHeader3?,
        val onContentPageHeader8: OnContentPageHeader8?,
        val onFeatureCarouselHeader: OnFeatureCarouselHeader?,
        val onCarouselHeader: OnCarouselHeader?
    )

    /**
     * These fields are selected inline in the document, not through a named fragment, so changing
     * them means editing the document text itself.
     */
    data class OnContentPageHeader3(
        val headlineOne: String,
        val headlineTwo: String,
        val backgroundImage: BackgroundImage
    )

    /**
     * The AssetsFragment here brings both the url sized by imgHeight and imgWidth and the unsized
     * fullURL.
     */
    data class BackgroundImage(
        val __typename: String,
        val assetsFragment: AssetsFragment
    )

    /**
     * Holds the ContentPageHeader8 fragment, whose Kotlin class is named ContentPageHeader rather
     * than after the fragment.
     */
    data class OnContentPageHeader8(
        val __typename: String,
        val contentPageHeader8: ContentPageHeader
    )

    /**
     * Pairs one featured learning item with a carousel that is either the 1 or the 4 variant.
     */
    data class OnFeatureCarouselHeader(
        val headline: String,
        val featureItem: FeatureItem,
        val carousel: Carousel
    )

    /**
     * learningContentFragment is nullable because the fragment only applies when featureItem's
     * type is LearningContent. OnLearningContent, by contrast, sits inside that type condition and
     * holds it as non-null.
     */
    data class FeatureItem(
        val __typename: String,
        val learningContentFragment: LearningContentFragment?
    )

    /**
     * Only ContentPageCarousel1 and ContentPageCarousel4 are handled inside this header, so the
     * Carousel5 module shape has no branch here.
     */
    data class Carousel(
        val __typename: String,
        val onContentPageCarousel1: OnContentPageCarousel1?,
        val onContentPageCarousel4: OnContentPageCarousel4?
    )

    /**
     * ContentCarouselFragment is the class used for ContentCarousel1Fragment.
     */
    data class OnContentPageCarousel1(
        val __typename: String,
        val contentCarousel1Fragment: ContentCarouselFragment
    )

    /**
     * ContentCarouselFragment2 is the class used for ContentCarousel4Fragment. The class names do
     * not follow the fragment numbers.
     */
    data class OnContentPageCarousel4(
        val __typename: String,
        val contentCarousel4Fragment: ContentCarouselFragment2
    )

    /**
     * items is a list, and each entry may or may not match the Recipe fragment.
     */
    data class OnCarouselHeader(
        val headline: String,
        val items: List<Item>
    )

    /**
     * recipeFragment is nullable because RecipeFragment only applies when the item's type is
     * Recipe.
     */
    data class Item(
        val __typename: String,
        val recipeFragment: RecipeFragment?
    )

    /**
     * Has one nullable branch for each of the eight type conditions in the modules selection.
     * __typename shows which branch is filled, and a module of any other type matches none of
     * them.
     */
    data class Module(
        val __typename: String,
        val onContentPageCarousel1: OnContentPageCarousel11?,
        val onContentPageCarousel4: OnContentPageCarousel41?,
        val onContentPageCarousel5: OnContentPageCarousel5?,
        val onLandingFeatureContent5: OnLandingFeatureContent5?,
        val onLandingFeatureContent1: OnLandingFeatureContent1?,
        val onContentListItemModule: OnContentListItemModule?,
        val onFeaturedCollection: OnFeaturedCollection?,
        val onVerticalList4: OnVerticalList4?
    )

    /**
     * Has the same shape as OnContentPageCarousel1, but this class is used for the modules
     * position rather than the header carousel, so each place can change on its own.
     */
    data class OnContentPageCarousel11(
        val __typename: String,
        val contentCarousel1Fragment: ContentCarouselFragment
    )

    /**
     * Has the same shape as OnContentPageCarousel4, used in the modules position.
     */
    data class OnContentPageCarousel41(
        val __typename: String,
        val contentCarousel4Fragment: ContentCarouselFragment2
    )

    /**
     * Unlike carousels 1 and 4, this carousel's paged nodes are recipe authors, selected through
     * RecipeAuthorFragment.
     */
    data class OnContentPageCarousel5(
        val __typename: String,
        val contentCarousel5Fragment: ContentCarousel5Fragment
    )

    /**
     * Its paged nodes use GarrerixTVFragment, whose thumbnailUrl is sized by imgHeight and
     * imgWidth.
     */
    data class OnLandingFeatureContent5(
        val __typename: String,
        val landingFeatureContent5Fragment: LandingFeatureContent5Fragment
    )

    /**
     * Its featuredImage asks for url with no size arguments. Its associatedCarousel spreads both
     * the Carousel1 and the Carousel4 fragments.
     */
    data class OnLandingFeatureContent1(
        val __typename: String,
        val landingFeatureContent1Fragment: LandingFeatureContent1Fragment
    )

    /**
     * title and item are selected inline, not through a named fragment.
     */
    data class OnContentListItemModule(
        val __typename: String,
        val title: String,
        val item: Item1
    )

    /**
     * Has the same shape as FeatureItem. learningContentFragment stays nullable because it applies
     * only when item's type is LearningContent.
     */
    data class Item1(
        val __typename: String,
        val learningContentFragment: LearningContentFragment?
    )

    /**
     * In the document, FeaturedCollectionFragment selects collectionSlug twice, and GraphQL merges
     * identical fields.
     */
    data class OnFeaturedCollection(
        val __typename: String,
        val featuredCollectionFragment: FeaturedCollectionFragment
    )

    /**
     * The fragment's link carries a contentReference with id and contentType, next to displayName,
     * url and linkType.
     */
    data class OnVerticalList4(
        val __typename: String,
        val verticalList4Fragment: VerticalList4Fragment
    )

    /**
     * LearningContentFragment also selects contentCarousels using the Carousel1 and Carousel4
     * fragments, so first and lastCursor page those lists as well.
     */
    data class OnLearningContent(
        val __typename: String,
        val learningContentFragment: LearningContentFragment
    )

    /**
     * Used when the screen itself is a Recipe. The fragment is non-null here because it sits
     * inside the Recipe type condition.
     */
    data class OnRecipe(
        val __typename: String,
        val recipeFragment: RecipeFragment
    )
}
