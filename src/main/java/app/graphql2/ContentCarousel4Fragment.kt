/*
 * Data holder for a content carousel: its typename, id, title and items.
 */
package app.graphql2

data class ContentCarouselFragment2(
  val __typename: String,
  val id: String,
  val title: String,
  val items: Items
) : u5.B_2
