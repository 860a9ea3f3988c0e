package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one element of the "servingSizes" list as a nested object.
val ServingSizesItemReader: (ResponseReader.ListItemReader) -> RecipeFragment.ServingSize = { reader
    ->
  reader.readObject(ServingSizeReader)
}
