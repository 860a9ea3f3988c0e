/*
 * Converts a guide Icon, made of a __typename plus an AssetsFragment, to and from a response. d
 * writes __typename, then AssetsFragmentFields.write adds the fragment's fields to the same
 * object. e reads __typename, calls reader.U0(), then runs AssetsFragmentFields.read on the same
 * reader.
 */
package app.adapters

import app.graphql.DigitalGuideQuery.Icon
import app.graphql2.AssetsFragment
import app.graphql2.AssetsFragmentFields

object MediaAdapter : u5.a_2<Icon> {
  val RESPONSE_NAMES = z4.u_2.U(
      "__typename",
  )

  override fun d(
    writer: y5.f_2,
    customScalarAdapters: u5.s_2,
    value: Icon,
  ) {
    writer.f1("__typename")
    u5.c_2.a.d(writer, customScalarAdapters, value.__typename)
    AssetsFragmentFields.write(writer, customScalarAdapters, value.assetsFragment)
  }

  override fun e(
    reader: y5.e_2,
    customScalarAdapters: u5.s_2,
  ): Icon {
    var `typeNameValue`: String? = null
    while(true) {
      when(reader.T0(RESPONSE_NAMES)) {
        0 -> `typeNameValue` = u5.c_2.a.e(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment reads its fields from the start of the same object.
    reader.U0()
    val `assetsFragmentValue`: AssetsFragment = AssetsFragmentFields.read(reader, customScalarAdapters)
    return Icon(
      __typename = `typeNameValue` ?: z4.u_2.W(reader, "__typename"),
      assetsFragment = `assetsFragmentValue`
    )
  }
}
