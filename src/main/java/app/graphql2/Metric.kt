/*
 * Pairs a __typename with its measure fragment data for a metric.
 */
package app.graphql2

data class Metric(
    val typename: String,
    val measureFragment: MeasureFragment
) {
    override fun toString(): String {
        return "Metric(__typename=$typename, measureFragment=$measureFragment)"
    }
}
