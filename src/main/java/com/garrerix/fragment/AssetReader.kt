/*
 * Provides a stateless singleton function that reads one MealPlanFragment.Asset from the reader's
 * current object by delegating to Asset.invoke.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName", "USELESS_CAST", "LocalVariableName", "RedundantVisibilityModifier",
    "CanBeVal", "PropertyName", "EXPERIMENTAL_IS_NOT_ENABLED", "MemberVisibilityCanBePrivate",
    "RedundantVisibilityModifier")
/**
 * AssetsItemReader calls it with the nested object reader for each element of an assets list.
 */
internal object AssetReader : (ResponseReader) -> MealPlanFragment.Asset {
  override fun invoke(reader: ResponseReader): MealPlanFragment.Asset = MealPlanFragment.Asset.invoke(reader)
}
