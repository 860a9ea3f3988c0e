/*
 * Pairs optional meta data with optional product data; it is printed as Product, with the key
 * _meta.
 */
package app.graphql2

data class ProductResult(
    val meta: MetaData?,
    val productData: ProductData?
) {
    override fun toString(): String = "Product(_meta=$meta, productData=$productData)"
}
