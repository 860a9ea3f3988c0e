/*
 * Holds one call-to-action from a GraphQL response: label, kind, optional deep and web links, and
 * a page number.
 */
package app.graphql2

import app.graphql.runtime.FragmentData
import app.graphql.schema.CtaType

data class CallToAction(
  val text: String,
  val type: CtaType,
  val deeplink: String?,
  val weblink: String?,
  val page: Int?,
) : FragmentData {
  override fun toString(): String =
      "CTA(text=$text, type=$type, deeplink=$deeplink, weblink=$weblink, page=$page)"
}
