/*
 * One bullet entry with a required title and description.
 */
package app.graphql2

data class TitleDescriptionValue(
  val title: String,
  val description: String,
) {
  override fun toString() = "Value(title=$title, description=$description)"
}
