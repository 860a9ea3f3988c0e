package app.graphql2

/**
 * A product's productData: its sku, which may be absent.
 */
data class ProductData(
    val sku: String?
)
