/*
 * Stateless function object that reads a MealPlanFragment.RecipeMetaSection by delegating the
 * reader to RecipeMetaSection.invoke.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName", "USELESS_CAST", "LocalVariableName", "RedundantVisibilityModifier",
    "CanBeVal", "PropertyName", "EXPERIMENTAL_IS_NOT_ENABLED", "MemberVisibilityCanBePrivate",
    "RedundantVisibilityModifier")
/**
 * Being an object, its single instance is created on first access and reused for every call.
 */
internal object RecipeMetaSectionReader : (ResponseReader) -> MealPlanFragment.RecipeMetaSection {
  override fun invoke(reader: ResponseReader): MealPlanFragment.RecipeMetaSection =
      MealPlanFragment.RecipeMetaSection.invoke(reader)
}
