/*
 * Pairs a __typename with a ContentConnection fragment; toString prints the typename under the key
 * __typename.
 */
package app.graphql2

data class Items(
    val typename: String,
    val contentPageConnectionFragment: ContentConnection
) {
  override fun toString(): String =
      "Items(__typename=$typename, contentPageConnectionFragment=$contentPageConnectionFragment)"
}
