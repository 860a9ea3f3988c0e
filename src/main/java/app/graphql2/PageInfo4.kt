/*
 * Pairs a type name with page info fields; toString labels it PageInfo.
 */
package app.graphql2

data class PageInfo4(
    val typename: String,
    val pageInfoFragment: PageInfo5,
) {
    override fun toString(): String =
        "PageInfo(__typename=$typename, pageInfoFragment=$pageInfoFragment)"
}
