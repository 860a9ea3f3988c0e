/*
 * Holds a feature section's type name, id, title and its CarouselConnection of items.
 */
package app.graphql2

import u5.B_2

data class LandingFeatureContent5Fragment(
  val __typename: String,
  val id: String,
  val title: String,
  val items: CarouselConnection
) : B_2
