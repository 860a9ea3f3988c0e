/*
 * Holds a vertical list section's type name and title, plus optional colors, text position,
 * subheader, background image and link.
 */
package app.graphql2

import app.graphql.schema.ColorValue
import app.graphql.schema.ListItemType
import u5.B_2

data class VerticalList4Fragment(
  val __typename: String,
  val title: String,
  val primaryColor: ColorValue?,
  val contrastColor: ColorValue?,
  val textPosition: ListItemType?,
  val subheader: String?,
  val backgroundImage: BackgroundImage?,
  val link: Link?
) : B_2
