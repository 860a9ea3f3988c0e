/*
 * Holds a required __typename and its ImageFragment; it is printed as Icon.
 */
package app.graphql2

data class IconData(
    val typename: String,
    val imageFragment: ImageFragment
) {
    override fun toString(): String = "Icon(__typename=$typename, imageFragment=$imageFragment)"
}
