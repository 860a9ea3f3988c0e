/*
 * Pairs a step's type name with its required step fragment.
 */
package app.graphql2

data class Step(
  val typename: String,
  val stepFragment: StepFragment,
) {
  override fun toString() = "Step(__typename=$typename, stepFragment=$stepFragment)"
}
