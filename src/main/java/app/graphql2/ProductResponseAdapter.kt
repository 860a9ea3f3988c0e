/*
 * Reads and writes a Product from two optional nested objects, handing _meta to MetaDataAdapter
 * and productData to SkuAdapter.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2

object ProductResponseAdapter : a_2<Product> {
  val RESPONSE_NAMES = listOf("_meta", "productData")

  override fun e(reader: e_2, customScalarAdapters: s_2): Product {
    // The local is named meta because the response key is _meta, and d writes it back under _meta.
    var meta: MetaData? = null
    var productData: ProductData? = null
    loop@ while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        // MetaDataAdapter gets true and SkuAdapter gets false here, and d passes the same flags,
        // so reading and writing must change together.
        0 -> meta = c_2.b(c_2.c(MetaDataAdapter, true)).e(reader, customScalarAdapters)
        1 -> productData = c_2.b(c_2.c(SkuAdapter, false)).e(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    // There is no required-field check: absent fields simply stay null.
    return Product(
        meta = meta,
        productData = productData
    )
  }

  override fun d(writer: f_2, customScalarAdapters: s_2, value:
      Product) {
    writer.f1("_meta")
    c_2.b(c_2.c(MetaDataAdapter, true)).d(writer, customScalarAdapters, value.meta)
    writer.f1("productData")
    c_2.b(c_2.c(SkuAdapter, false)).d(writer, customScalarAdapters, value.productData)
  }
}
