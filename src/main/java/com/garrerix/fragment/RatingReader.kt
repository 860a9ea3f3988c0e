/*
 * Stateless singleton function that reads one MealPlanFragment.Rating by passing the reader to
 * Rating.invoke.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName", "USELESS_CAST", "LocalVariableName", "RedundantVisibilityModifier",
    "CanBeVal", "PropertyName", "EXPERIMENTAL_IS_NOT_ENABLED", "MemberVisibilityCanBePrivate",
    "RedundantVisibilityModifier")
/**
 * RatingsItemReader relies on it for each element of a ratings list and hands over the object
 * reader that readObject provides.
 */
internal object RatingReader : (ResponseReader) -> MealPlanFragment.Rating {
  override fun invoke(reader: ResponseReader): MealPlanFragment.Rating = MealPlanFragment.Rating.invoke(reader)
}
