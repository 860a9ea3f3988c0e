/*
 * Exposes AssetFragment construction as one shared function object that forwards each reader it
 * receives to AssetFragment.invoke.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName", "USELESS_CAST", "LocalVariableName", "RedundantVisibilityModifier",
    "CanBeVal", "PropertyName", "EXPERIMENTAL_IS_NOT_ENABLED", "MemberVisibilityCanBePrivate",
    "RedundantVisibilityModifier")
/**
 * As a function type object, it can be passed wherever a (ResponseReader) -> AssetFragment lambda
 * is expected.
 */
internal object AssetFragmentReader : (ResponseReader) -> AssetFragment {
  override fun invoke(reader: ResponseReader): AssetFragment = AssetFragment.invoke(reader)
}
