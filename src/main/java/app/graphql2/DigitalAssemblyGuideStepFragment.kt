/*
 * Holds one guide step's nullable fields, from its asset, description and labels to its tip, tip
 * icon and parts.
 */
package app.graphql2

import u5.B_2

data class DigitalAssemblyGuideStepFragment(
  val _meta: Meta?,
  val asset: AssetFragmentRef?,
  val description: String?,
  val sixPackImage: SixPackImage2?,
  val stepLabel: String?,
  val tipLabel: String?,
  val tip: String?,
  val tipIcon: TipIcon?,
  val parts: List<Part?>?
) : B_2
