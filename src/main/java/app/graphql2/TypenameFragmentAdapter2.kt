/*
 * Reads and writes Metric2: a __typename plus a measure fragment that MeasureFragmentAdapter
 * parses from the same response object. The loop reads only __typename, and
 * MeasureFragmentAdapter.read then takes the whole object. When writing, the fragment's fields
 * follow __typename directly in the same object.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

object TypenameFragmentAdapter2 : a_2<Metric2> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun e(reader: e_2, customScalarAdapters: s_2):
      Metric2 {
    var __typename: String? = null
    loop@ while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> __typename = c_2.a.e(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // the fragment reads the same object again from its start
    reader.U0()
    val measureFragment = MeasureFragmentAdapter.read(reader, customScalarAdapters)

    // A missing __typename goes with the reader to u_2.W, even though the fragment has already
    // been read.
    return Metric2(
        typename = __typename ?: u_2.W(reader, "__typename"),
        measureFragment = measureFragment,
    )
  }

  override fun d(writer: f_2, customScalarAdapters: s_2, value:
      Metric2) {
    // typename
    writer.f1("__typename")
    c_2.a.d(writer, customScalarAdapters, value.typename)
    // measureFragment
    MeasureFragmentAdapter.write(writer, customScalarAdapters, value.measureFragment)
  }
}
