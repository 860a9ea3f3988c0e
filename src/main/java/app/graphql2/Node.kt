/*
 * Pairs the object's GraphQL __typename with its RecipeAuthorFragment data.
 */
package app.graphql2

data class Node(
    val __typename: String,
    val recipeAuthorFragment: RecipeAuthorFragment
)
