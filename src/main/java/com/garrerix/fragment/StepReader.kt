/*
 * Singleton function that reads one MealPlanFragment.Step from the given reader by calling
 * Step.invoke.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName", "USELESS_CAST", "LocalVariableName", "RedundantVisibilityModifier",
    "CanBeVal", "PropertyName", "EXPERIMENTAL_IS_NOT_ENABLED", "MemberVisibilityCanBePrivate",
    "RedundantVisibilityModifier")
/**
 * StepsItemReader uses it for each element of a steps list and passes the object reader obtained
 * from readObject.
 */
internal object StepReader : (ResponseReader) -> MealPlanFragment.Step {
  override fun invoke(reader: ResponseReader): MealPlanFragment.Step = MealPlanFragment.Step.invoke(reader)
}
