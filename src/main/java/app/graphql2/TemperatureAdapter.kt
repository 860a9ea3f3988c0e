/*
 * Reads and writes Temperature as two fields, celsius and fahrenheit, using c_2.b on both sides.
 * Unlike the hob status fields, read treats both values as required. A value that never arrived
 * goes to u_2.W with that field's name instead of staying null.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

object TemperatureAdapter : a_2<Temperature> {
    val KEYS = u_2.V("celsius", "fahrenheit")

    override fun e(reader: e_2, customScalarAdapters: s_2): Temperature {
        var celsius: Int? = null
        var fahrenheit: Int? = null
        while (true) {
            when (reader.T0(KEYS)) {
                0 -> celsius = c_2.b.e(reader, customScalarAdapters)
                1 -> fahrenheit = c_2.b.e(reader, customScalarAdapters)
                else -> return Temperature(
                    celsius = celsius ?: u_2.W(reader, "celsius"),
                    fahrenheit = fahrenheit ?: u_2.W(reader, "fahrenheit")
                )
            }
        }
    }

    /**
     * Writes celsius before fahrenheit, the same order as KEYS, so position 0 is celsius on both
     * sides.
     */
    override fun d(writer: f_2, customScalarAdapters: s_2, value: Temperature) {
        writer.f1("celsius")
        c_2.b.d(writer, customScalarAdapters, value.celsius)
        writer.f1("fahrenheit")
        c_2.b.d(writer, customScalarAdapters, value.fahrenheit)
    }
}
