/*
 * Singleton function object that builds a MealPlanFragment.RatingSummary from a reader positioned
 * on that object, through RatingSummary.invoke.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName", "USELESS_CAST", "LocalVariableName", "RedundantVisibilityModifier",
    "CanBeVal", "PropertyName", "EXPERIMENTAL_IS_NOT_ENABLED", "MemberVisibilityCanBePrivate",
    "RedundantVisibilityModifier")
/**
 * As an object implementing a function type, it needs no instantiation and fits any
 * (ResponseReader) -> RatingSummary parameter.
 */
internal object RatingSummaryReader : (ResponseReader) -> MealPlanFragment.RatingSummary {
  override fun invoke(reader: ResponseReader): MealPlanFragment.RatingSummary =
      MealPlanFragment.RatingSummary.invoke(reader)
}
