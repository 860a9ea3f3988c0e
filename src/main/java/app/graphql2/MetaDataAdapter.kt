/*
 * Converts a product's _meta to and from MetaData. __typename comes from its own loop, then the
 * MetaFragment fields come from DeliveryLinkAdapter on the same reader and writer.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

/**
 * A product's _meta: __typename plus the MetaFragment fields from the same object.
 */
object MetaDataAdapter : a_2<MetaData> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun e(reader: e_2, customScalarAdapters: s_2): MetaData {
    var typename: String? = null
    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> typename = c_2.a.e(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.U0()
    // Runs after U0 and after the loop has stopped at its first index other than 0.
    val metaFragment = DeliveryLinkAdapter.read(reader, customScalarAdapters)
    return MetaData(
      typename = typename ?: u_2.W(reader, "__typename"),
      metaFragment = metaFragment
    )
  }

  override fun d(writer: f_2, customScalarAdapters: s_2, value: MetaData) {
    writer.f1("__typename")
    c_2.a.d(writer, customScalarAdapters, value.typename)
    // Writes no key for metaFragment; its fields follow __typename in the object.
    DeliveryLinkAdapter.write(writer, customScalarAdapters, value.metaFragment)
  }
}
