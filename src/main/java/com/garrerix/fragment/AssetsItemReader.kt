/*
 * Reads one element of an assets list: the list item reader opens the element as an object, and
 * AssetReader decodes its fields.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName", "USELESS_CAST", "LocalVariableName", "RedundantVisibilityModifier",
    "CanBeVal", "PropertyName", "EXPERIMENTAL_IS_NOT_ENABLED", "MemberVisibilityCanBePrivate",
    "RedundantVisibilityModifier")
internal object AssetsItemReader : (ResponseReader.ListItemReader) -> MealPlanFragment.Asset {
  /**
   * The inner lambda's reader shadows the outer one; it is the object reader that readObject
   * supplies, not the list item reader.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): MealPlanFragment.Asset = reader.readObject<MealPlanFragment.Asset> { reader ->
    AssetReader.invoke(reader)
  }
}
