/*
 * Holds an optional name and product; toString prints it under the label Ingredient.
 */
package app.graphql2

data class Ingredient4(
    val name: String?,
    val product: Product?
) {
    override fun toString(): String = "Ingredient(name=$name, product=$product)"
}
