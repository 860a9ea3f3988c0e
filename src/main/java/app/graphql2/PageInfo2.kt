/*
 * Pairs a type name with a PageInfo5 fragment, and toString prints the record as PageInfo.
 */
package app.graphql2

data class PageInfo2(
    val __typename: String,
    val pageInfoFragment: PageInfo5
) {
    override fun toString(): String = "PageInfo(__typename=$__typename, pageInfoFragment=$pageInfoFragment)"
}
