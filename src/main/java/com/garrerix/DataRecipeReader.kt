/*
 * Singleton function that reads the nested RecipeDetailsQuery.Recipe object by passing the reader
 * to Recipe.invoke.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

import kotlin.jvm.functions.Function1

internal object DataRecipeReader : Function1<ResponseReader, RecipeDetailsQuery.Recipe> {
  override fun invoke(reader: ResponseReader): RecipeDetailsQuery.Recipe = RecipeDetailsQuery.Recipe.invoke(reader)
}
