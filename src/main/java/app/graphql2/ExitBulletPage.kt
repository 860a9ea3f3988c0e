/*
 * Exit page holding a required call to action, an optional skip action and a list of title and
 * description bullets.
 */
package app.graphql2

import u5.B_2

data class ExitBulletPage(
  val typename: String,
  val requiredCta: RequiredCta,
  val skipCta: SkipCta?,
  val description: String?,
  val title: String,
  val value: ArrayList<TitleDescriptionValue>,
) : B_2 {
  override fun toString() =
      "ExitBulletPage(__typename=$typename, requiredCta=$requiredCta, skipCta=$skipCta, description=$description, title=$title, value=$value)"
}
