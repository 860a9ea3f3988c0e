/*
 * Decodes one entry of a steps list: the list item reader opens the entry as an object, and
 * StepReader reads its fields.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName", "USELESS_CAST", "LocalVariableName", "RedundantVisibilityModifier",
    "CanBeVal", "PropertyName", "EXPERIMENTAL_IS_NOT_ENABLED", "MemberVisibilityCanBePrivate",
    "RedundantVisibilityModifier")
internal object StepsItemReader : (ResponseReader.ListItemReader) -> MealPlanFragment.Step {
  /**
   * readObject supplies the nested object reader to the lambda, whose reader parameter shadows the
   * list item reader.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): MealPlanFragment.Step = reader.readObject<MealPlanFragment.Step> { reader ->
    StepReader.invoke(reader)
  }
}
