/*
 * Shared function object that builds a RecipeAuthorFragment by forwarding the reader to
 * RecipeAuthorFragment.invoke.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName", "USELESS_CAST", "LocalVariableName", "RedundantVisibilityModifier",
    "CanBeVal", "PropertyName", "EXPERIMENTAL_IS_NOT_ENABLED", "MemberVisibilityCanBePrivate",
    "RedundantVisibilityModifier")
/**
 * It holds no state, so the one instance serves every read and can be passed as a (ResponseReader)
 * -> RecipeAuthorFragment.
 */
internal object RecipeAuthorFragmentReader : (ResponseReader) -> RecipeAuthorFragment {
  override fun invoke(reader: ResponseReader): RecipeAuthorFragment = RecipeAuthorFragment.invoke(reader)
}
