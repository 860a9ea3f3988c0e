/*
 * Pairs a typename with its step fragment, and toString prints the class name as Step.
 */
package app.graphql2

data class Step2(
  val `__typename`: String,
  val stepFragment: StepFragment,
) {
  override fun toString(): String = "Step(__typename=$__typename, stepFragment=$stepFragment)"
}
