/*
 * Singleton function that reads the nested RecipeDetailsQuery.Asset object by passing the reader
 * to Asset.invoke.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

import kotlin.jvm.functions.Function1

internal object RecipeAssetReader : Function1<ResponseReader, RecipeDetailsQuery.Asset> {
  override fun invoke(reader: ResponseReader): RecipeDetailsQuery.Asset = RecipeDetailsQuery.Asset.invoke(reader)
}
