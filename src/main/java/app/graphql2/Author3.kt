/*
 * Author data with a __typename, an id and a nullable name, printed under the label Author.
 */
package app.graphql2

data class Author3(
    val typename: String,
    val id: String,
    val name: String?
) {
    override fun toString(): String {
        return "Author(__typename=$typename, id=$id, name=$name)"
    }
}
