/*
 * Holds a __typename with two optional, differently typed content-carousel fragments.
 */
package app.graphql2

data class AssociatedCarousel(
  val __typename: String,
  val contentCarousel1Fragment: ContentCarouselFragment?,
  val contentCarousel4Fragment: ContentCarouselFragment2?
)
