/*
 * Describes a GraphQL query that looks up a recipe by slot id and fetches each of its serving
 * sizes, with their steps, number of people and ingredient summary, through a chain of fragments.
 * The only state is the id variable; the other values come from constants in the companion object
 * or from the imported adapter and selections. The result nests Data, Recipe and ServingSize, and
 * the recipe, the serving size list and each list entry may all be null.
 */
package app.graphql

import app.adapters.RecipeAdapter3
import app.graphql.schema.ApiTypes
import app.graphql2.RecipeDetails
import app.graphql3.RecipeBySlotIdSelections
import u5.M_2
import u5.N_2
import u5.a_2
import u5.c_2
import u5.k
import u5.s_2
import y5.f_2

/**
 * id becomes the $id variable, which the document declares as a non-null String and passes as
 * slotId to getRecipeBySlotId.
 */
public data class RecipeServingSizeDetailsQuery(
  public val id: String,
) : N_2<RecipeServingSizeDetailsQuery.Data> {
  override fun c(): String = OPERATION_ID

  override fun d(): String = OPERATION_DOCUMENT

  override fun f(): String = OPERATION_NAME

  /**
   * Root selection named "data" on the query type, whose child fields come from
   * RecipeBySlotIdSelections.
   */
  override fun a(): k = k(
    "data",
    ApiTypes.QUERY_TYPE,
    null,
    emptyList(),
    emptyList(),
    RecipeBySlotIdSelections.fields,
  )

  override fun b(): a_2<Data> = c_2.c(RecipeAdapter3, false)

  /**
   * Writes the single variable under the key "id", which must match $id in the document text.
   */
  override fun e(writer: f_2,
      customScalarAdapters: s_2, withDefaultValues: Boolean) {
    writer.f1("id")
    c_2.a.d(writer, customScalarAdapters, id)
  }

  /**
   * recipe is the alias the document gives to the getRecipeBySlotId field.
   */
  public data class Data(
    public val recipe: Recipe?,
  ) : M_2

  public data class Recipe(
    public val servingSizes: List<ServingSize?>?,
  )

  /**
   * __typename is requested next to each ServingSizesFragment spread, and servingSizesFragment
   * holds that fragment's fields.
   */
  public data class ServingSize(
    public val __typename: String,
    public val servingSizesFragment: RecipeDetails,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "cd32711e07529961f6543fb925ed54eda6c8b13f89cbed0d6bf83925baf5de7d"

    /**
     * Fragment definitions follow the query: ServingSizesFragment uses StepFragment and
     * IngredientSummaryFragment, which in turn use the Measure, Meta, Video, Ingredient and
     * RecipeIngredients fragments.
     */
    public val OPERATION_DOCUMENT: String
      get() =
          "query RecipeServingSizeDetails(\$id: String!) { recipe: getRecipeBySlotId(slotId: \$id) { servingSizes { __typename ...ServingSizesFragment } } }  fragment MeasureFragment on Measure { measurement measurementDisplay unitOfMeasure weight }  fragment MetaFragment on Meta { name schema deliveryKey deliveryId url }  fragment IngredientFragment on RecipeIngredients { imperial { __typename ...MeasureFragment } metric { __typename ...MeasureFragment } unitOfMeasure ingredient { name product { _meta { __typename ...MetaFragment } productData { sku } } } }  fragment VideoFragment on Video { contentUrl name duration uploadDate embedUrl thumbnailUrl }  fragment StepFragment on RecipeStep { title instruction cookCycleInfo { grillTemp probeTarget cookingMethod cookingLength superSmoke keepWarm grillTemperature { celsius fahrenheit } probeTargetTemperature { celsius fahrenheit } } Ingredients { __typename ...IngredientFragment } ingredientGroup youtubeLink { __typename ...VideoFragment } stepIndex }  fragment RecipeIngredientsFragment on RecipeIngredients { ingredient { name product { _meta { __typename ...MetaFragment } productData { sku } } } imperial { __typename ...MeasureFragment } metric { __typename ...MeasureFragment } }  fragment IngredientSummaryFragment on IngredientSummary { groups { groupName ingredients { __typename ...RecipeIngredientsFragment } } }  fragment ServingSizesFragment on RecipeServingSize { steps { __typename ...StepFragment } people ingredientSummary { __typename ...IngredientSummaryFragment } }"

    public const val OPERATION_NAME: String = "RecipeServingSizeDetails"
  }
}
