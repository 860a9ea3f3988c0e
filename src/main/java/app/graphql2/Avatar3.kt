/*
 * Pairs a __typename with an AvatarFragment; toString prints the label Avatar and the key
 * __typename.
 */
package app.graphql2

data class Avatar3(
  val typename: String,
  val avatarFragment: AvatarFragment
) {
  override fun toString(): String =
      "Avatar(__typename=$typename, avatarFragment=$avatarFragment)"
}
