/*
 * Pairs a __typename with a MeasureFragment; toString uses the label Metric.
 */
package app.graphql2

data class Metric2(
    val typename: String,
    val measureFragment: MeasureFragment
) {
    override fun toString(): String = "Metric(__typename=$typename, measureFragment=$measureFragment)"
}
