/*
 * Holds a content page header: its __typename, three headlines, a description, an optional
 * background colour and a featured image. It implements u5.B_2, and toString prints it under the
 * label ContentPageHeader8.
 */
package app.graphql2

data class ContentPageHeader(
    val typename: String,
    val headlineOne: String,
    val headlineTwo: String,
    val headlineThree: String,
    val description: String,
    val backgroundColor: String?,
    val featuredImage: FeaturedImage
) : u5.B_2 {
    override fun toString(): String {
        return "ContentPageHeader8(" +
        "__typename=$typename, " +
        "headlineOne=$headlineOne, " +
        "headlineTwo=$headlineTwo, " +
        "headlineThree=$headlineThree, " +
        "description=$description, " +
        "backgroundColor=$backgroundColor, " +
        "featuredImage=$featuredImage)"
    }
}
