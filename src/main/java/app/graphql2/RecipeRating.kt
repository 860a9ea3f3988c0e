/*
 * Holds one rating: a required __typename and id, plus optional createdAt (typed Any?), title,
 * author, comment and an Int value. It implements B_2 and is printed as RecipeRatingFragment.
 */
package app.graphql2

import u5.B_2

data class RecipeRating(
    val typename: String,
    val id: String,
    val createdAt: Any?,
    val title: String?,
    val author: Author3?,
    val comment: String?,
    val value: Int?
): B_2 {
    override fun toString(): String =
        "RecipeRatingFragment(__typename=$typename, id=$id, createdAt=$createdAt, title=$title, author=$author, comment=$comment, value=$value)"
}
