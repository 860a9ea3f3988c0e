/*
 * Usage statistics where every counter and timer is an optional Int, errorStats is required, and
 * ui is optional.
 */
package app.graphql2

data class Usage(
  val augerOnTimeSeconds: Int?,
  val cookCycleCount: Int?,
  val errorStats: ErrorStats,
  val fanOnTimeSeconds: Int?,
  val greaseTrapCleanCountdown: Int?,
  val grillCleanCountdown: Int?,
  val hobRuntimeSeconds: Int?,
  val ignitorOnTimeSeconds: Int?,
  val runtimeSeconds: Int?,
  val ui: UiSettings?,
)
