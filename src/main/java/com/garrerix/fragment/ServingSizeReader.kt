/*
 * Function value that builds a RecipeFragment.ServingSize, and ServingSizesItemReader hands it to
 * readObject for each list element.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

val ServingSizeReader: (ResponseReader) -> RecipeFragment.ServingSize = { reader ->
  RecipeFragment.ServingSize(reader) }
