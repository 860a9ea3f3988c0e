/*
 * Singleton function object that turns a reader positioned on an author object into a
 * MealPlanFragment.Author through Author.invoke.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName", "USELESS_CAST", "LocalVariableName", "RedundantVisibilityModifier",
    "CanBeVal", "PropertyName", "EXPERIMENTAL_IS_NOT_ENABLED", "MemberVisibilityCanBePrivate",
    "RedundantVisibilityModifier")
/**
 * It holds no state, so the one instance can be shared across any number of reads.
 */
internal object AuthorReader : (ResponseReader) -> MealPlanFragment.Author {
  override fun invoke(reader: ResponseReader): MealPlanFragment.Author = MealPlanFragment.Author.invoke(reader)
}
