/*
 * Carries a pagination cursor and a flag for whether another page follows, as fragment data.
 */
package app.graphql2

import u5.Fragment

data class PageInfo5(
   val endCursor: String,
   val hasNextPage: Boolean,
): Fragment.Data {
   override fun toString(): String = "PageInfoFragment(endCursor=$endCursor, hasNextPage=$hasNextPage)"
}
