/*
 * Pairs a type name with enumeration pair fields; toString labels it Value.
 */
package app.graphql2

data class EnumerationValue(
    val typename: String,
    val enumerationPairFragment: EnumerationPairFragment,
) {
    override fun toString(): String =
        "Value(__typename=$typename, enumerationPairFragment=$enumerationPairFragment)"
}
