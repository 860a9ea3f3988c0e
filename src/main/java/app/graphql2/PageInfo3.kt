/*
 * Pairs a typename with a PageInfo5 fragment; toString prints it as PageInfo.
 */
package app.graphql2

data class PageInfo3(
    val typename: String,
    val pageInfoFragment: PageInfo5
) {
    override fun toString(): String =
        "PageInfo(__typename=$typename, pageInfoFragment=$pageInfoFragment)"
}
