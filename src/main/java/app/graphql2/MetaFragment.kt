/*
 * Immutable value of five nullable text fields, with equality generated from all five.
 */
package app.graphql2

import u5.B_2

data class MetaFragment(
  val name: String?,
  val schema: String?,
  val deliveryKey: String?,
  val deliveryId: String?,
  val url: String?,
) : B_2
