/*
 * Fragment data holding an optional title and an optional list of other fragment data as its
 * links.
 */
package app.graphql2

import u5.FragmentData

data class LinkGroup2(
  val title: String?,
  val links: List<FragmentData>?
) : FragmentData {
  override fun toString(): String = "LinkGroup(title=$title, links=$links)"
}
