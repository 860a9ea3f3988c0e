/*
 * Reads and writes an Imperial value. This object handles only __typename and hands the remaining
 * fields to MeasureFragmentAdapter in both directions.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

public object MeasureAdapter : a_2<Imperial> {
  @JvmField
  val RESPONSE_NAMES: List<String> = u_2.U("__typename")

  override fun d(
    writer: f_2,
    customScalarAdapters: s_2,
    `value`: Imperial
  ) {
    writer.f1("__typename")
    c_2.a.d(writer, customScalarAdapters, value.typename)
    MeasureFragmentAdapter.write(writer, customScalarAdapters, value.measureFragment)
  }

  override fun e(reader: e_2, customScalarAdapters: s_2): Imperial
      {
    var typename: String? = null
    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> typename = c_2.a.e(reader, customScalarAdapters)
        else -> break
      }
    }
    // reader.U0 sits between the typename loop and MeasureFragmentAdapter.read, which both work on
    // one reader.
    reader.U0()
    val measureFragment = MeasureFragmentAdapter.read(reader, customScalarAdapters)
    // A missing typename falls back to u_2.W.
    return Imperial(
        typename = typename ?: u_2.W(reader, "__typename"),
        measureFragment = measureFragment
    )
  }
}
