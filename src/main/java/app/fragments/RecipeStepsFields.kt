/*
 * Selects a recipe's steps, a people count and an ingredient summary. Step items receive
 * RecipeDetailFields.fields only when typed RecipeStep. The summary receives
 * IngredientSummaryFields.fields only when typed IngredientSummary, even though its field is
 * declared as a link interface.
 */
package app.fragments

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import app.graphql.schema.SchemaTypes.intType as IntType
import app.graphql.schema.SchemaTypes.linkInterfaceType as LinkInterfaceType
import app.graphql.schema.ApiTypes.RECIPE_STEP_TYPE as RecipeStepType
import app.graphql.schema.SchemaTypes.stringType as StringType

object RecipeStepsFields {
  /**
   * Matches RecipeFields._recipeStepSelections, but the two are separate lists, so a change to one
   * must be repeated in the other.
   */
  private val _recipeStepSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename", 
          type = StringType.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "RecipeStep", 
          possibleTypes = listOf("RecipeStep")
      ).selections(RecipeDetailFields.fields).build()
  )

  private val _ingredientSummarySelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename", 
          type = StringType.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "IngredientSummary", 
          possibleTypes = listOf("IngredientSummary")
      ).selections(IngredientSummaryFields.fields).build()
  )

  /**
   * Here people is a top-level nullable Int, whereas RecipeFields reads people inside each
   * servingSizes entry.
   */
  val fields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "steps", 
          type = RecipeStepType.list()
      ).selections(_recipeStepSelections).build(),
      CompiledField.Builder(
          name = "people", 
          type = IntType
      ).build(),
      CompiledField.Builder(
          name = "ingredientSummary", 
          type = LinkInterfaceType
      ).selections(_ingredientSummarySelections).build()
  )
}
