package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one element of the "assets" list as a nested object.
val AssetsItemReader: (ResponseReader.ListItemReader) -> RecipeFragment.Asset = { reader ->
  reader.readObject(AssetReader)
}
