package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Exposes the _Meta constructor as a value for reader-function parameters.
 */
val MetaReader: (ResponseReader) -> RecipeFragment._Meta = { reader ->
  RecipeFragment._Meta(reader) }
