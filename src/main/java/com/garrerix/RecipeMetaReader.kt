/*
 * Singleton function that reads the nested RecipeDetailsQuery._Meta object by passing the reader
 * to _Meta.invoke.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

import kotlin.jvm.functions.Function1

internal object RecipeMetaReader : Function1<ResponseReader, RecipeDetailsQuery._Meta> {
  override fun invoke(reader: ResponseReader): RecipeDetailsQuery._Meta = RecipeDetailsQuery._Meta.invoke(reader)
}
