/*
 * Holds a required title, an optional tip and an optional list of Part3 entries, any of which may
 * be null.
 */
package app.graphql2

data class Hardware(
  val title: String,
  val tip: String?,
  val parts: List<Part3?>?
)
