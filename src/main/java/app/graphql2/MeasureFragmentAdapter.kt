/*
 * Reads and writes MeasureFragment as four named fields. read loops over incoming keys, stores
 * each value by its position in KEYS, and builds the fragment once a position outside KEYS ends
 * the loop. write emits the four names in the same order. measurement and weight go through c_2.f
 * and the two text fields through c_2.e, so read and write must use the same adapter for each
 * field.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

abstract class MeasureFragmentAdapter : a_2<MeasureFragment> {
    companion object {
        val KEYS = u_2.V("measurement", "measurementDisplay", "unitOfMeasure", "weight")

        fun read(reader: e_2, customScalarAdapters: s_2): MeasureFragment {
            var measurement: Double? = null
            var measurementDisplay: String? = null
            var unitOfMeasure: String? = null
            var weight: Double? = null
            // A field that never appears stays null, which MeasureFragment accepts for all four,
            // so an object with none of these keys yields a fragment of four nulls.
            while (true) {
                when (reader.T0(KEYS)) {
                    0 -> measurement =
                        c_2.f.e(reader, customScalarAdapters)
                    1 -> measurementDisplay =
                        c_2.e.e(reader, customScalarAdapters)
                    2 -> unitOfMeasure =
                        c_2.e.e(reader, customScalarAdapters)
                    3 -> weight = c_2.f.e(reader, customScalarAdapters)
                    else -> return MeasureFragment(
                        measurement = measurement,
                        measurementDisplay = measurementDisplay,
                        unitOfMeasure = unitOfMeasure,
                        weight = weight
                    )
                }
            }
        }

        fun write(writer: f_2, customScalarAdapters: s_2, value: MeasureFragment) {
            writer.f1("measurement")
            c_2.f.d(writer, customScalarAdapters, value.measurement)
            writer.f1("measurementDisplay")
            c_2.e.d(writer, customScalarAdapters, value.measurementDisplay)
            writer.f1("unitOfMeasure")
            c_2.e.d(writer, customScalarAdapters, value.unitOfMeasure)
            writer.f1("weight")
            c_2.f.d(writer, customScalarAdapters, value.weight)
        }
    }
}
