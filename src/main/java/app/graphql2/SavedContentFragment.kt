/*
 * Saved item record with optional content, plus required ids and a save date.
 */
package app.graphql2

import u5.B_2

data class SavedContentFragment(
  val content: RecipeListContent?,
  val contentId: String,
  val savedAtDate: Any,
  val userId: String,
) : B_2
