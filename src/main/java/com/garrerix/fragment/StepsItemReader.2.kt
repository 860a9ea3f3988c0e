package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one element of the "steps" list as a nested object.
val StepsItemReader: (ResponseReader.ListItemReader) -> RecipeFragment.Step = { reader ->
  reader.readObject(StepReader)
}
