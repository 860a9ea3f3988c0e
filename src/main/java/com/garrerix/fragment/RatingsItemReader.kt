/*
 * Reads one element of a ratings list by opening it as an object with the list item reader and
 * decoding it through RatingReader.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName", "USELESS_CAST", "LocalVariableName", "RedundantVisibilityModifier",
    "CanBeVal", "PropertyName", "EXPERIMENTAL_IS_NOT_ENABLED", "MemberVisibilityCanBePrivate",
    "RedundantVisibilityModifier")
internal object RatingsItemReader : (ResponseReader.ListItemReader) -> MealPlanFragment.Rating {
  /**
   * The lambda's reader is the object reader from readObject, and it shadows the list item reader
   * parameter.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): MealPlanFragment.Rating = reader.readObject<MealPlanFragment.Rating> { reader ->
    RatingReader.invoke(reader)
  }
}
