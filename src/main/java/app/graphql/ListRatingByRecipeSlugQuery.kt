/*
 * Describes one GraphQL query that fetches a recipe and a page of its ratings in a single request,
 * using Apollo's Optional for variables the caller may leave out. An instance holds the variables,
 * and e writes them out. c, d and f return the operation id, the query text and the operation name
 * from the companion object. b returns a value built from RecipeQueryAdapter, and a returns a root
 * field named data. The nested data classes model the response, from Data down to each rating hit.
 */
package app.graphql

import app.adapters.RecipeQueryAdapter
import app.graphql.adapter.ModelAdapter
import app.graphql.schema.ListRatingsSortInput
import app.graphql.schema.ApiTypes
import app.graphql2.RecipeFragment
import app.graphql2.RecipeRating
import app.graphql3.RecipeDetailQuery
import com.apollographql.apollo.api.Optional
import u5.M_2
import u5.N_2
import u5.a_2
import u5.c_2
import u5.k
import u5.s_2
import y5.f_2

/**
 * List Rating By Recipe Slug
 */
data class ListRatingByRecipeSlugQuery(
  val recipeId: String,
  val recipeSlugId: String,
  val sort: Optional<ListRatingsSortInput?> = Optional.Absent,
  val pageSize: Optional<Int?> = Optional.Absent,
  val offset: Optional<Int?> = Optional.Absent,
  val imgHeight: Optional<Int?> = Optional.Absent,
  val imgWidth: Optional<Int?> = Optional.Absent,
) : N_2<ListRatingByRecipeSlugQuery.Data> {
  override fun c(): String = OPERATION_ID

  override fun d(): String = QueryDocument

  /**
   * The result is typed a_2<Data>, so whatever it produces is this class's Data.
   */
  override fun b(): a_2<Data> = c_2.c(RecipeQueryAdapter, false)

  override fun e(
    writer: f_2,
    customScalarAdapters: s_2,
    withDefaultValues: Boolean,
  ) {
    // The two required variables are written first and without any check, each through the same
    // c_2.a call. recipeId feeds the slotId argument of getRecipeBySlotId, and recipeSlugId feeds
    // the recipeId argument of listRatingsByRecipeId, so swapping them would query the wrong
    // records.
    writer.f1("recipeId")
    c_2.a.d(writer, customScalarAdapters, recipeId)
    writer.f1("recipeSlugId")
    c_2.a.d(writer, customScalarAdapters, recipeSlugId)
    // An optional variable is written only when it is an Optional.Present. With the default Optional.Absent the key is left
    // out of the variables entirely, rather than being sent as null.
    if (sort is Optional.Present) {
      writer.f1("sort")
      c_2.d(c_2.b(c_2.c(ModelAdapter.sortOrderOptionalAdapter, false)))
        .l(writer, customScalarAdapters, sort)
    }
    // The check is on the wrapper, not on the value inside it, so Optional.Present(null) still
    // passes and the key is written. pageSize and offset reach only listRatingsByRecipeId.
    if (pageSize is Optional.Present) {
      writer.f1("pageSize")
      c_2.d(c_2.g).l(writer, customScalarAdapters, pageSize)
    }
    if (offset is Optional.Present) {
      writer.f1("offset")
      c_2.d(c_2.g).l(writer, customScalarAdapters, offset)
    }
    // Neither root field uses imgHeight or imgWidth. In the query text they reach only the h and w
    // arguments of url in AssetsFragment and AvatarFragment, and the fullURL alias in
    // AssetsFragment requests url without them.
    if (imgHeight is Optional.Present) {
      writer.f1("imgHeight")
      c_2.d(c_2.g).l(writer, customScalarAdapters, imgHeight)
    }
    if (imgWidth is Optional.Present) {
      writer.f1("imgWidth")
      c_2.d(c_2.g).l(writer, customScalarAdapters, imgWidth)
    }
  }

  /**
   * The selections are taken from RecipeDetailQuery rather than from a list declared in this file.
   */
  override fun a(): k = k("data", ApiTypes.QUERY_TYPE, null, emptyList(), emptyList(),
      RecipeDetailQuery.selections)

  override fun f(): String = OPERATION_NAME

  companion object {
    /**
     * A fixed constant paired with QueryDocument, so editing the query text leaves this id as it
     * is.
     */
    const val OPERATION_ID: String =
        "112868900077de6ebe424971de0e0a866da617ebf51de7ed044bd4f98964ccbc"

    /**
     * The variable declarations at the head of the query match the seven names written in e, with
     * recipeId typed String! and recipeSlugId typed ID!. Every fragment used is defined after the
     * operation.
     */
    val QueryDocument: String
      get() = "query ListRatingByRecipeSlugQuery(\$recipeId: String!, \$recipeSlugId: ID!, \$sort: ListRatingsSortInput, \$pageSize: Int, \$offset: Int, \$imgHeight: Int, \$imgWidth: Int) { recipe: getRecipeBySlotId(slotId: \$recipeId) { __typename ...RecipeFragment } listRatings: listRatingsByRecipeId(recipeId: \$recipeSlugId, sort: \$sort, pageSize: \$pageSize, offset: \$offset) { __typename pageSize totalReviews hits { __typename ...RecipeRatingFragment } offset } }  fragment MetaFragment on Meta { name schema deliveryKey deliveryId url }  fragment RecipeMetaFragment on RecipeMetaSection { title isFeatured keywords relatedCategories description cookTime prepTime complexity hardwood categoryInformation { relatedCategory foodType cookingMethod mealType } servingSizeMin servingSizeMax }  fragment AssetsFragment on Assets { _meta { __typename ...MetaFragment } id name url(h: \$imgHeight, w: \$imgWidth) defaultHost endpoint accessibilityLabel fullURL: url }  fragment AvatarFragment on Avatar { id name endpoint defaultHost url(h: \$imgHeight, w: \$imgWidth) }  fragment RecipeAuthorFragment on RecipeAuthor { __typename id name title avatar { __typename ...AvatarFragment } recipeCount authorType }  fragment MeasureFragment on Measure { measurement measurementDisplay unitOfMeasure weight }  fragment IngredientFragment on RecipeIngredients { imperial { __typename ...MeasureFragment } metric { __typename ...MeasureFragment } unitOfMeasure ingredient { name product { _meta { __typename ...MetaFragment } productData { sku } } } }  fragment VideoFragment on Video { contentUrl name duration uploadDate embedUrl thumbnailUrl }  fragment StepFragment on RecipeStep { title instruction cookCycleInfo { grillTemp probeTarget cookingMethod cookingLength superSmoke keepWarm grillTemperature { celsius fahrenheit } probeTargetTemperature { celsius fahrenheit } } Ingredients { __typename ...IngredientFragment } ingredientGroup youtubeLink { __typename ...VideoFragment } stepIndex }  fragment RatingFragment on Rating { id recipeId createdAt updatedAt author { id avatar { __typename ...AvatarFragment } name } title comment value upVotes downVotes }  fragment RatingSummaryFragment on RatingSummary { average count }  fragment RatingsAndReviewsFragment on RatingsAndReviews { reviews { __typename ...RatingFragment } ratingSummary { __typename ...RatingSummaryFragment } }  fragment RecipeIngredientsFragment on RecipeIngredients { ingredient { name product { _meta { __typename ...MetaFragment } productData { sku } } } imperial { __typename ...MeasureFragment } metric { __typename ...MeasureFragment } }  fragment IngredientSummaryFragment on IngredientSummary { groups { groupName ingredients { __typename ...RecipeIngredientsFragment } } }  fragment RecipeFragment on Recipe { __typename _meta { __typename ...MetaFragment } id beforeYouGetStarted { title summary } grillCommand recipeMetaSection { __typename ...RecipeMetaFragment } assets { __typename ...AssetsFragment } author { __typename ...RecipeAuthorFragment } steps { __typename ...StepFragment } ratingsAndReviews { __typename ...RatingsAndReviewsFragment } youtubeLink { __typename ...VideoFragment } recipeMigrationSection { slugId } disableServingSizeSlider ingredientSummary { __typename ...IngredientSummaryFragment } servingSizes { people } }  fragment RecipeRatingFragment on Rating { __typename id createdAt title author { __typename id name } comment value }"

    const val OPERATION_NAME: String = "ListRatingByRecipeSlugQuery"
  }

  /**
   * Both root fields are nullable, so a response can carry the recipe without ratings, or the
   * ratings without the recipe.
   */
  data class Data(
    val recipe: Recipe?,
    val listRatings: ListRatings?,
  ) : M_2

  /**
   * Pairs the recipe's __typename with RecipeFragment, the fragment spread under
   * getRecipeBySlotId.
   */
  data class Recipe(
    val __typename: String,
    val recipeFragment: RecipeFragment,
  )

  /**
   * pageSize, totalReviews and offset are all nullable. hits may be null, and it may also hold
   * null entries.
   */
  data class ListRatings(
    val __typename: String,
    val pageSize: Int?,
    val totalReviews: Int?,
    val hits: List<Hit?>?,
    val offset: Int?,
  )

  /**
   * The query spreads RecipeRatingFragment on each hit alongside its __typename.
   */
  data class Hit(
    val __typename: String,
    val recipeRatingFragment: RecipeRating,
  )
}
