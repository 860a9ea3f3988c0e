/*
 * Carousel content holding a required id, a title and a connection of items.
 */
package app.graphql2

import u5.B_2

data class ContentCarousel5Fragment(
    val __typename: String,
    val id: String,
    val title: String,
    val items: AuthorConnection
) : B_2
