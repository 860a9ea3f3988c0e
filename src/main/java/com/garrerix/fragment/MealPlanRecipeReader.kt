/*
 * Stateless function object that reads one MealPlanFragment.MealPlanRecipe by forwarding the
 * reader to MealPlanRecipe.invoke.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName", "USELESS_CAST", "LocalVariableName", "RedundantVisibilityModifier",
    "CanBeVal", "PropertyName", "EXPERIMENTAL_IS_NOT_ENABLED", "MemberVisibilityCanBePrivate",
    "RedundantVisibilityModifier")
/**
 * MealPlanRecipesItemReader calls this for each list element and passes the object reader from
 * readObject, so field parsing stays in one place.
 */
internal object MealPlanRecipeReader : (ResponseReader) -> MealPlanFragment.MealPlanRecipe {
  override fun invoke(reader: ResponseReader): MealPlanFragment.MealPlanRecipe =
      MealPlanFragment.MealPlanRecipe.invoke(reader)
}
