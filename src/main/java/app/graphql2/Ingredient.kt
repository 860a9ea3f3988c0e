/*
 * Pairs an optional ingredient name with an optional product result.
 */
package app.graphql2

data class Ingredient(
    val name: String?,
    val product: ProductResult?
) {
    override fun toString(): String {
        return "Ingredient(name=$name, product=$product)"
    }
}
