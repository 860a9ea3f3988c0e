/*
 * Holds a card's optional title, description, image, ctaText and deeplink; toString uses the label
 * ZendaTraCard.
 */
package app.graphql2

import u5.B_2

data class ZendaTraCard2(
  val title: String?,
  val description: String?,
  val image: Image6?,
  val ctaText: String?,
  val deeplink: String?
) : B_2 {
  override fun toString(): String =
      "ZendaTraCard(title=$title, description=$description, image=$image, ctaText=$ctaText, deeplink=$deeplink)"
}
