/*
 * Carries one rating of a recipe: required id and recipeId, untyped creation and update times, and
 * an optional author, title, comment, numeric value and up and down vote counts.
 */
package app.graphql2

import u5.B_2

data class Rating(
  val id: String,
  val recipeId: String,
  val createdAt: Any?,
  val updatedAt: Any?,
  val author: Author4?,
  val title: String?,
  val comment: String?,
  val value: Int?,
  val upVotes: Int?,
  val downVotes: Int?
) : B_2 {
  /**
   * The output is labelled RatingFragment rather than Rating.
   */
  override fun toString(): String =
      "RatingFragment(id=$id, recipeId=$recipeId, createdAt=$createdAt, updatedAt=$updatedAt, author=$author" +
          ", title=$title, comment=$comment, value=$value, upVotes=$upVotes, downVotes=$downVotes)"
}
