/*
 * Singleton function that reads one nested RecipeDetailsQuery.Avatar object by passing the reader
 * to Avatar.invoke.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

import kotlin.jvm.functions.Function1

internal object AuthorAvatarReader : Function1<ResponseReader, RecipeDetailsQuery.Avatar> {
  override fun invoke(reader: ResponseReader): RecipeDetailsQuery.Avatar = RecipeDetailsQuery.Avatar.invoke(reader)
}
