/*
 * Singleton function object that reads a RecipeFragment from the supplied reader through
 * RecipeFragment.invoke.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName", "USELESS_CAST", "LocalVariableName", "RedundantVisibilityModifier",
    "CanBeVal", "PropertyName", "EXPERIMENTAL_IS_NOT_ENABLED", "MemberVisibilityCanBePrivate",
    "RedundantVisibilityModifier")
/**
 * Typing it as (ResponseReader) -> RecipeFragment lets it stand in directly for a reader lambda.
 */
internal object RecipeFragmentReader : (ResponseReader) -> RecipeFragment {
  override fun invoke(reader: ResponseReader): RecipeFragment = RecipeFragment.invoke(reader)
}
