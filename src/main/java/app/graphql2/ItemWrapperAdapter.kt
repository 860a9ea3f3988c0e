/*
 * Handles an object whose __typename sits alongside call-to-action fields. e takes __typename
 * first, then hands the reader to CallToActionAdapter.parse. d writes both parts in that same
 * order into one object.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

object ItemWrapperAdapter : a_2<Cta1Holder> {
  val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("__typename")

  override fun e(reader: e_2, customScalarAdapters: s_2):
      Cta1Holder {
    var typename: String? = null
    while(true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> typename = c_2.a.e(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object from its start
    reader.U0()
    val cta = CallToActionAdapter.parse(reader, customScalarAdapters)
    return Cta1Holder(
       typename = typename ?: u_2.W(reader, "__typename"),
       cta = cta
    )
  }

  override fun d(
    writer: f_2,
    customScalarAdapters: s_2,
    value: Cta1Holder
  ) {
    writer.f1("__typename")
    c_2.a.d(writer, customScalarAdapters, value.typename)
    CallToActionAdapter.write(writer, customScalarAdapters, value.cta)
  }
}
