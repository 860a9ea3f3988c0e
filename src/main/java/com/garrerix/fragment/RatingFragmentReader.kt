/*
 * Shares one function object that builds a RatingFragment from a reader by forwarding it to
 * RatingFragment.invoke.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName", "USELESS_CAST", "LocalVariableName", "RedundantVisibilityModifier",
    "CanBeVal", "PropertyName", "EXPERIMENTAL_IS_NOT_ENABLED", "MemberVisibilityCanBePrivate",
    "RedundantVisibilityModifier")
/**
 * Internal visibility limits its use to this module, and it carries no state.
 */
internal object RatingFragmentReader : (ResponseReader) -> RatingFragment {
  override fun invoke(reader: ResponseReader): RatingFragment = RatingFragment.invoke(reader)
}
