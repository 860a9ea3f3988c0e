/*
 * Builds, with the Apollo compiled-selection builders, a three-level selection tree for ingredient
 * summaries. groups hold groupName and ingredients, and each ingredient holds __typename plus a
 * fragment spreading MeasureFields.fields. Only fields is public; the two private lists are its
 * nested levels.
 */
package app.fragments

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import app.graphql.schema.ApiTypes
import app.graphql.schema.SchemaTypes

/**
 * Selection set for an ingredient summary: its groups, each with a name and its ingredients. Every
 * ingredient spreads MeasureFields under "RecipeIngredients", with __typename beside it.
 */
object IngredientSummaryFields {
  /**
   * Declared above groupsSelections, which uses it. Object properties initialise top to bottom, so
   * this order has to stay.
   */
  private val groupsIngredientsSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename", 
          type = SchemaTypes.stringType.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "RecipeIngredients", 
          possibleTypes = listOf("RecipeIngredients")
      ).selections(MeasureFields.fields).build()
  )

  /**
   * groupName is a nullable string. ingredients is a nullable list of RECIPE_INGREDIENTS_TYPE
   * entries, each given the selections above.
   */
  private val groupsSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "groupName", 
          type = SchemaTypes.stringType
      ).build(),
      CompiledField.Builder(
          name = "ingredients", 
          type = ApiTypes.RECIPE_INGREDIENTS_TYPE.list()
      ).selections(groupsIngredientsSelections).build()
  )

  /**
   * groups is a nullable list, matching the nullable groups list in IngredientSummaryFragment.
   */
  val fields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "groups", 
          type = SchemaTypes.ingredientSummaryGroupType.list()
      ).selections(groupsSelections).build()
  )
}
