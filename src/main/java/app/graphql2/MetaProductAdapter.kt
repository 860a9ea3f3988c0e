/*
 * Converts between a JSON object with _meta and productData keys and ProductResult, where both
 * parts are optional. fromJson reads each part by its RESPONSE_NAMES index through MetaDataAdapter
 * or SkuAdapter. toJson writes both back in the same order using the same adapter chains.
 */
package app.graphql2

import u5.Adapter
import u5.Adapters
import u5.CustomScalarAdapters
import y5.JsonReader
import y5.JsonWriter

internal object MetaProductAdapter : Adapter<ProductResult> {
  /**
   * The JSON key _meta maps to the property meta, so renaming either side means changing both
   * fromJson and toJson.
   */
  val RESPONSE_NAMES = listOf("_meta", "productData")

  /**
   * Maps the JSON structure into a model class.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProductResult {
    var _meta: MetaData? = null
    var _productData: ProductData? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _meta = Adapters.nullable(Adapters.obj(MetaDataAdapter, true))
                .fromJson(reader, customScalarAdapters)
        1 -> _productData =
            Adapters.nullable(Adapters.obj(SkuAdapter, false))
                .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If neither key appears, both properties stay null.
    return ProductResult(
      meta = _meta,
      productData = _productData,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProductResult,
  ) {
    writer.name("_meta")
    Adapters.nullable(Adapters.obj(MetaDataAdapter, true)).toJson(writer, customScalarAdapters,
        value.meta)
    writer.name("productData")
    Adapters.nullable(Adapters.obj(SkuAdapter, false)).toJson(writer,
        customScalarAdapters, value.productData)
  }
}
