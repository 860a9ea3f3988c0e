/*
 * Decodes one entry of a meal plan recipes list by opening the entry as an object through the list
 * item reader and letting MealPlanRecipeReader read its fields.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName", "USELESS_CAST", "LocalVariableName", "RedundantVisibilityModifier",
    "CanBeVal", "PropertyName", "EXPERIMENTAL_IS_NOT_ENABLED", "MemberVisibilityCanBePrivate",
    "RedundantVisibilityModifier")
internal object MealPlanRecipesItemReader : (ResponseReader.ListItemReader) -> MealPlanFragment.MealPlanRecipe {
  /**
   * The type argument fixes readObject's result to MealPlanRecipe, which matches this function's
   * declared return type.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): MealPlanFragment.MealPlanRecipe =
      reader.readObject<MealPlanFragment.MealPlanRecipe> { reader ->
    MealPlanRecipeReader.invoke(reader)
  }
}
