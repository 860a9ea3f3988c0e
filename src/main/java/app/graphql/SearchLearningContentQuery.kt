/*
 * Describes the searchLearningContent GraphQL query. The constructor holds eight optional
 * variables, `serializeVariables` writes the ones that are present into the request JSON, and
 * `document` returns the query text. The response is read back through
 * `SearchLearningContentAdapter` into the nested `Data`, `SearchLearningContent` and `Hit`
 * classes. `rootField` builds the compiled selection tree from the imported generated definition.
 * `id` and `name` return the companion constants, so the operation's identity lives in one place.
 */
package app.graphql

import app.adapters.SearchLearningContentAdapter
import app.graphql.adapter.ModelAdapter
import app.graphql.schema.ApiTypes
import app.graphql.schema.SearchLearningContentFilterInput
import app.graphql3.SearchLearningContentQuery as SearchLearningContentQuery_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import u5.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present

/**
 * Every variable defaults to `Optional.Absent`, so a caller sets only the ones it needs. Absent is
 * not the same as `Present(null)`, which sends an explicit null to the server.
 */
data class SearchLearningContentQuery(
  val query: Optional<String?> = Optional.Absent,
  val filter: Optional<SearchLearningContentFilterInput?> = Optional.Absent,
  val pageSize: Optional<Int?> = Optional.Absent,
  val page: Optional<Int?> = Optional.Absent,
  val imgWidth: Optional<Int?> = Optional.Absent,
  val imgHeight: Optional<Int?> = Optional.Absent,
  val first: Optional<Int?> = Optional.Absent,
  val lastCursor: Optional<String?> = Optional.Absent,
) : Query<SearchLearningContentQuery.Data> {

  /**
   * Decodes the response with `SearchLearningContentAdapter`, wrapped by `obj()` so that it is
   * read as a JSON object into `Data`.
   */
  override fun adapter(): Adapter<Data> = SearchLearningContentAdapter.obj()

  /**
   * The root field is named data and typed as the API query type. Its selections come from the
   * definition imported under the `ResponseAdapter` alias, so they need to stay in step with the
   * text in `document()`.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ApiTypes.QUERY_TYPE).selections(selections = SearchLearningContentQuery_ResponseAdapter.definition).build()

  override fun document(): String = Companion.document()

  /**
   * Returns the fixed companion hash unchanged.
   */
  override fun id(): String = operationId

  override fun name(): String = operationName

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    // Only Present values are written, and an Absent variable leaves no key at all. For example,
    // `page = Optional.Present(2)` writes "page": 2, `Present(null)` writes "page": null, and the
    // default Absent writes nothing, so the server sees that variable as not given.
    if (query is Optional.Present) {
    // The key is written before its value because the `JsonWriter` emits name/value pairs in
    // order. `present()` then unwraps the `Optional`, and `NullableStringAdapter` writes either
    // the string or null.
    writer.name("query")
    NullableStringAdapter.present().toJson(writer,
              customScalarAdapters, query)

    }
    if (filter is Optional.Present) {
    writer.name("filter")
    // The filter is encoded as an object by `ModelAdapter.recipeFilterAdapter`. It is made
    // nullable so that `Present(null)` serialises as null.
    ModelAdapter.recipeFilterAdapter.obj().nullable().present().toJson(writer,
              customScalarAdapters, filter)

    }
    if (pageSize is Optional.Present) {
    writer.name("pageSize")
    NullableIntAdapter.present().toJson(writer,
              customScalarAdapters, pageSize)

    }
    if (page is Optional.Present) {
    writer.name("page")
    NullableIntAdapter.present().toJson(writer,
              customScalarAdapters, page)

    }
    // `imgWidth` and `imgHeight` are not arguments of searchLearningContent itself. The document
    // passes them as w and h to the url fields in the asset and avatar fragments.
    if (imgWidth is Optional.Present) {
    writer.name("imgWidth")
    NullableIntAdapter.present().toJson(writer,
              customScalarAdapters, imgWidth)

    }
    if (imgHeight is Optional.Present) {
    writer.name("imgHeight")
    NullableIntAdapter.present().toJson(writer,
              customScalarAdapters, imgHeight)

    }
    // `first` and `lastCursor` also reach only the fragments, as the first and after arguments of
    // carousel items. They therefore page carousel entries, while the search hits are paged by
    // page and pageSize.
    if (first is Optional.Present) {
    writer.name("first")
    NullableIntAdapter.present().toJson(writer,
              customScalarAdapters, first)

    }
    if (lastCursor is Optional.Present) {
    writer.name("lastCursor")
    NullableStringAdapter.present().toJson(writer,
              customScalarAdapters, lastCursor)

    }
  }

  /**
   * Paging block of the result. The hits list may be null and each entry in it may be null, and
   * page, nbHits and nbPages are nullable Ints.
   */
  data class SearchLearningContent(
    val hits: List<app.graphql.SearchLearningContentQuery.Hit?>?,
    val page: Int?,
    val nbHits: Int?,
    val nbPages: Int?,
  )

  /**
   * `__typename` is non-null. `learningContentFragment` holds the fields selected by
   * `...LearningContentFragment`, kept in their own generated type.
   */
  data class Hit(
    val __typename: String,
    val learningContentFragment: app.graphql2.LearningContentFragment,
  )

  /**
   * Top-level response; `searchLearningContent` is null whenever the server returns null for that
   * field.
   */
  data class Data(
    val searchLearningContent: app.graphql.SearchLearningContentQuery.SearchLearningContent?,
  ) : Query.Data

  companion object {
    /**
     * Operation id returned by `id()`. It is a constant string and is not derived from
     * `document()` at runtime.
     */
    const val operationId: String =
        "48e654edcdbd7f7d942a1b4e3f747203e28680b79b44482bfdb3bfcba2d15012"

    /**
     * Returned by `name()`; it matches the operation name written in the query text.
     */
    const val operationName: String = "searchLearningContent"

    /**
     * Returns the full query text, including every fragment it spreads, and the `${'$'}` templates
     * produce literal dollar signs for variable names. Changing a fragment here changes what is
     * sent, so the selections behind `rootField` and the adapter have to follow.
     */
    fun document(): String = "query searchLearningContent(${'$'}query: String, ${'$'}filter: SearchLearningContentFilterInput, ${'$'}pageSize: Int, ${'$'}page: Int, ${'$'}imgWidth: Int, ${'$'}imgHeight: Int, ${'$'}first: Int, ${'$'}lastCursor: String) { searchLearningContent(filter: ${'$'}filter, query: ${'$'}query, page: ${'$'}page, pageSize: ${'$'}pageSize) { hits { __typename ...LearningContentFragment } page nbHits nbPages } }  fragment MetaFragment on Meta { name schema deliveryKey deliveryId url }  fragment AssetsFragment on Assets { _meta { __typename ...MetaFragment } id name url(h: ${'$'}imgHeight, w: ${'$'}imgWidth) defaultHost endpoint accessibilityLabel fullURL: url }  fragment VideoFragment on Video { contentUrl name duration uploadDate embedUrl thumbnailUrl }  fragment ArticleModuleFragment on ArticleModule { markdownText image { __typename ...AssetsFragment } headerText pullQuote youtubeVideo { __typename ...VideoFragment } }  fragment LearningContentBasicFragment on LearningContent { __typename id title isPremiumContent publicationDate articleType headerAsset { image { __typename ...AssetsFragment } youtubeLink { __typename ...VideoFragment } } featuredContent articleModules { __typename ...ArticleModuleFragment } type { categories } }  fragment PageInfoFragment on PageInfo { endCursor hasNextPage }  fragment RecipeMetaFragment on RecipeMetaSection { title isFeatured keywords relatedCategories description cookTime prepTime complexity hardwood categoryInformation { relatedCategory foodType cookingMethod mealType } servingSizeMin servingSizeMax }  fragment AvatarFragment on Avatar { id name endpoint defaultHost url(h: ${'$'}imgHeight, w: ${'$'}imgWidth) }  fragment RecipeAuthorFragment on RecipeAuthor { __typename id name title avatar { __typename ...AvatarFragment } recipeCount authorType }  fragment MeasureFragment on Measure { measurement measurementDisplay unitOfMeasure weight }  fragment IngredientFragment on RecipeIngredients { imperial { __typename ...MeasureFragment } metric { __typename ...MeasureFragment } unitOfMeasure ingredient { name product { _meta { __typename ...MetaFragment } productData { sku } } } }  fragment StepFragment on RecipeStep { title instruction cookCycleInfo { grillTemp probeTarget cookingMethod cookingLength superSmoke keepWarm grillTemperature { celsius fahrenheit } probeTargetTemperature { celsius fahrenheit } } Ingredients { __typename ...IngredientFragment } ingredientGroup youtubeLink { __typename ...VideoFragment } stepIndex }  fragment RatingFragment on Rating { id recipeId createdAt updatedAt author { id avatar { __typename ...AvatarFragment } name } title comment value upVotes downVotes }  fragment RatingSummaryFragment on RatingSummary { average count }  fragment RatingsAndReviewsFragment on RatingsAndReviews { reviews { __typename ...RatingFragment } ratingSummary { __typename ...RatingSummaryFragment } }  fragment RecipeIngredientsFragment on RecipeIngredients { ingredient { name product { _meta { __typename ...MetaFragment } productData { sku } } } imperial { __typename ...MeasureFragment } metric { __typename ...MeasureFragment } }  fragment IngredientSummaryFragment on IngredientSummary { groups { groupName ingredients { __typename ...RecipeIngredientsFragment } } }  fragment RecipeFragment on Recipe { __typename _meta { __typename ...MetaFragment } id beforeYouGetStarted { title summary } grillCommand recipeMetaSection { __typename ...RecipeMetaFragment } assets { __typename ...AssetsFragment } author { __typename ...RecipeAuthorFragment } steps { __typename ...StepFragment } ratingsAndReviews { __typename ...RatingsAndReviewsFragment } youtubeLink { __typename ...VideoFragment } recipeMigrationSection { slugId } disableServingSizeSlider ingredientSummary { __typename ...IngredientSummaryFragment } servingSizes { people } }  fragment ContentPageConnectionFragment on ContentPageCarouselItemConnection { pageInfo { __typename ...PageInfoFragment } nodes { __typename ...RecipeFragment ...LearningContentBasicFragment } totalCount }  fragment ContentCarousel4Fragment on ContentPageCarousel4 { __typename id title items(first: ${'$'}first, after: ${'$'}lastCursor) { __typename ...ContentPageConnectionFragment } }  fragment ContentCarousel1Fragment on ContentPageCarousel1 { __typename id title items(first: ${'$'}first, after: ${'$'}lastCursor) { __typename ...ContentPageConnectionFragment } }  fragment LearningContentFragment on LearningContent { __typename ...LearningContentBasicFragment contentCarousels { __typename ...ContentCarousel4Fragment ...ContentCarousel1Fragment } }"
  }

}
