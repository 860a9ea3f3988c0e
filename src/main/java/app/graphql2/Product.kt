/*
 * Holds optional meta and product data; toString prints the meta value under the name _meta.
 */
package app.graphql2

data class Product(
    val meta: MetaData?,
    val productData: ProductData?
) {
    override fun toString(): String = "Product(_meta=$meta, productData=$productData)"
}
