/*
 * Holds a required author id with an optional avatar and name.
 */
package app.graphql2

data class Author4(
  val id: String,
  val avatar: Avatar3?,
  val name: String?,
) {
  override fun toString(): String = "Author(id=$id, avatar=$avatar, name=$name)"
}
