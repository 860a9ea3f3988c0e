package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * RecipeMetaSectionMapper delegates here, so the two always read sections alike.
 */
val RecipeMetaSectionReader: (ResponseReader) -> RecipeFragment.RecipeMetaSection = { reader ->
  RecipeFragment.RecipeMetaSection(reader) }
