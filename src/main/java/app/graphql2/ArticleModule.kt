/*
 * Pairs a GraphQL __typename with its article module fragment data, and toString prints the
 * typename under the __typename key.
 */
package app.graphql2

data class ArticleModule(
    val typename: String,
    val articleModuleFragment: ArticleModuleFragment
) {
    override fun toString(): String {
        return "ArticleModule(" +
        "__typename=$typename, " +
        "articleModuleFragment=$articleModuleFragment)"
    }
}
