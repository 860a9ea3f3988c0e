/*
 * Holds a content carousel's type name, id, title and items reference as fragment data, with its
 * own string form.
 */
package app.graphql2

import u5.Fragment

data class ContentCarouselFragment(
   val typename: String,
   val id: String,
   val title: String,
   val items : ItemsRef
): Fragment.Data {
   override fun toString(): String =
      "ContentCarousel1Fragment(__typename=$typename, id=$id, title=$title, items=$items)"
}
