/*
 * Pairs a __typename with a MeasureFragment; toString labels it Imperial.
 */
package app.graphql2

data class ImperialHolder(
  val typename: String,
  val measureFragment: MeasureFragment,
) {
  override fun toString(): String =
      "Imperial(__typename=$typename, measureFragment=$measureFragment)"
}
