/*
 * Converts Ingredient4 to and from a JSON object with an optional name and an optional nested
 * product. toJson always writes both keys and passes nulls through. fromJson leaves any missing
 * key null, so neither field is required.
 */
package app.graphql2

import u5.Adapter
import u5.CustomScalarAdapters
import u5.NullableStringAdapter
import u5.nullable
import u5.obj
import y5.JsonReader
import y5.JsonWriter

object ProductRefAdapter : Adapter<Ingredient4> {
   val FIELD_NAMES = listOf("name", "product")
   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Ingredient4) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("product")
      ProductResponseAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.product)

   }

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Ingredient4 {
      var name: String? = null
      var product: Product? = null
      while (true) {
         when (reader.selectName(FIELD_NAMES)) {
            0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            // The product object is parsed by ProductResponseAdapter through obj(false) and
            // nullable, so a JSON null gives a null product.
            1 -> product = ProductResponseAdapter.obj(false).nullable().fromJson(reader,customScalarAdapters)
            else -> break
         }
      }
      return Ingredient4(
         name = name,
         product= product
      )
   }
}
