/*
 * Pairs a type name with measure fields; toString labels it Imperial.
 */
package app.graphql2

data class Imperial(
    val typename: String,
    val measureFragment: MeasureFragment,
) {
    override fun toString(): String =
        "Imperial(__typename=$typename, measureFragment=$measureFragment)"
}
