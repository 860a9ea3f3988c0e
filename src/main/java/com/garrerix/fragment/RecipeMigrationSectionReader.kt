/*
 * Function value that builds a RecipeFragment.RecipeMigrationSection from a reader, and
 * RecipeMigrationSectionMapper calls it.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

val RecipeMigrationSectionReader: (ResponseReader) -> RecipeFragment.RecipeMigrationSection = {
    reader -> RecipeFragment.RecipeMigrationSection(reader) }
