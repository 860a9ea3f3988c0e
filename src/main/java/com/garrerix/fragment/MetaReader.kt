/*
 * Singleton function object that reads a MealPlanFragment._Meta from the given reader by
 * delegating to _Meta.invoke.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName", "USELESS_CAST", "LocalVariableName", "RedundantVisibilityModifier",
    "CanBeVal", "PropertyName", "EXPERIMENTAL_IS_NOT_ENABLED", "MemberVisibilityCanBePrivate",
    "RedundantVisibilityModifier")
/**
 * Because it implements the function type, it can be passed directly as a (ResponseReader) ->
 * _Meta argument.
 */
internal object MetaReader : (ResponseReader) -> MealPlanFragment._Meta {
  override fun invoke(reader: ResponseReader): MealPlanFragment._Meta = MealPlanFragment._Meta.invoke(reader)
}
