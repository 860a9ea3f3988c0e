/*
 * Pairs a typename with an AvatarFragment; toString labels the typename as __typename.
 */
package app.graphql2

data class Avatar2(
    val typename: String,
    val avatarFragment: AvatarFragment,
) {
    override fun toString(): String =
        "Avatar(__typename=$typename, avatarFragment=$avatarFragment)"
}
