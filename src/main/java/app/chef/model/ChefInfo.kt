package app.chef.model

import app.graphql.AuthorDetailsQuery

/**
 * The chef shown on a chef profile: id, name, the author's title as bio, and the avatar url.
 */
data class ChefInfo(
    val id: String,
    val name: String,
    val bio: String,
    val imageUrl: String,
) {
    companion object {
        /** Missing name, title or avatar become empty strings. */
        fun fromGraphQL(author: AuthorDetailsQuery.GetRecipeAuthor): ChefInfo =
            ChefInfo(author.id, author.name ?: "", author.title ?: "", author.avatar?.url ?: "")
    }
}
