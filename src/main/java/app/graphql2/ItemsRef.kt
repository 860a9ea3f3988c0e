/*
 * Pairs a type name with a content page connection fragment, with its own string form.
 */
package app.graphql2

data class ItemsRef(
   val typename: String,
   val contentPageConnectionFragment: ContentConnection
) {
   override fun toString(): String =
      "Items(__typename=$typename, contentPageConnectionFragment=$contentPageConnectionFragment)"
}
