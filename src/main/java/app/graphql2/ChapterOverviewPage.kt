/*
 * Immutable value holding five response fields, of which only description may be null; toString
 * prints typename under its response key __typename.
 */
package app.graphql2

import u5.B_2

data class ChapterOverviewPage(
  val typename: String,
  val title: String,
  val description: String?,
  val requiredMedia: RequiredMedia,
  val requiredCta: RequiredCta2,
) : B_2 {
  override fun toString(): String =
      "ChapterOverviewPage(__typename=$typename, title=$title, description=$description, requiredMedia=$requiredMedia, requiredCta=$requiredCta)"
}
