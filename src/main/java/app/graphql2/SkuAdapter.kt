/*
 * Reads and writes a ProductData holding one nullable sku string. Reading keeps the last sku value
 * seen and stops at the first index other than 0. Writing passes the sku name and then value.sku,
 * even when it is null.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2

object SkuAdapter : a_2<ProductData> {
  val RESPONSE_NAMES = listOf("sku")

  override fun e(reader: e_2, customScalarAdapters: s_2):
      ProductData {
    var sku: String? = null
    loop@ while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> sku = c_2.e.e(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // If sku never appeared, the result holds null, since nothing checks for it.
    return ProductData(
      sku = sku
    )
  }

  override fun d(writer: f_2, customScalarAdapters: s_2,
      value: ProductData) {
    writer.f1("sku")
    c_2.e.d(writer, customScalarAdapters, value.sku)
  }
}
