package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Shared by AssetMapper and AssetsItemReader, so both build assets the same way.
 */
val AssetReader: (ResponseReader) -> RecipeFragment.Asset = { reader ->
  RecipeFragment.Asset(reader) }
