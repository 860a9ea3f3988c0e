/*
 * Reads and writes a pair of integer temperatures, celsius and fahrenheit, both of which the
 * result type requires.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

object TemperatureRangeAdapter : a_2<TemperatureRange> {
  val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("celsius", "fahrenheit")

  override fun e(reader: e_2, customScalarAdapters: s_2):
      TemperatureRange {
    var celsius: Int? = null
    var fahrenheit: Int? = null
    while(true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> celsius = c_2.b.e(reader, customScalarAdapters)
        1 -> fahrenheit = c_2.b.e(reader, customScalarAdapters)
        else -> break
      }
    }
    // Neither value is derived from the other. For example, a response with only celsius sends
    // fahrenheit to u_2.W(reader, "fahrenheit").
    return TemperatureRange(
       celsius = celsius ?: u_2.W(reader, "celsius"),
       fahrenheit = fahrenheit ?: u_2.W(reader, "fahrenheit")
    )
  }

  override fun d(
    writer: f_2,
    customScalarAdapters: s_2,
    value: TemperatureRange
  ) {
    // Keys are written in the same order as RESPONSE_NAMES.
    writer.f1("celsius")
    c_2.b.d(writer, customScalarAdapters, value.celsius)
    writer.f1("fahrenheit")
    c_2.b.d(writer, customScalarAdapters, value.fahrenheit)
  }
}
