/*
 * Immutable instruction page value in which typename, instructionDescription, requiredMedia,
 * squareMedia and title are always set, while hardware and tip may be null.
 */
package app.graphql2

import u5.B_2

data class InstructionPage(
  val typename: String,
  val instructionDescription: String,
  val requiredMedia: RequiredMediaAlternate,
  val squareMedia: Boolean,
  val hardware: Hardware?,
  val tip: String?,
  val title: String,
) : B_2 {
  override fun toString(): String =
      "InstructionPage(__typename=$typename, instructionDescription=$instructionDescription, requiredMedia=$requiredMedia, squareMedia=$squareMedia, hardware=$hardware, tip=$tip, title=$title)"
}
