/*
 * Converts RatingSummaryFragment through the companion functions read and write. read assigns
 * average through c_2.f and count through c_2.g, keyed by the index reader.T0 returns. Any index
 * other than 0 or 1 ends the loop, and unmatched fields stay null.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2

abstract class RatingSummaryFragmentAdapter : a_2<RatingSummaryFragment> {
    companion object {
        val fieldNames = listOf("average", "count")
        fun read(reader: e_2, customScalarAdapters: s_2): RatingSummaryFragment {
            var average:Double? = null
            var count:Int? = null

            while(true) {
                when(reader.T0(fieldNames)) {
                    0 -> average = c_2.f.e(reader, customScalarAdapters)
                    1 -> count = c_2.g.e(reader, customScalarAdapters)
                    else -> break
                }
            }

            return RatingSummaryFragment(
                average,
                count
            )
        }

        fun write(writer: f_2, customScalarAdapters: s_2, value: RatingSummaryFragment) {

            // Names go to writer.f1 in fieldNames order, average first and then count, each
            // followed by its value.
            writer.f1("average")
            c_2.f.d(writer, customScalarAdapters, value.average)
            writer.f1("count")
            c_2.g.d(writer, customScalarAdapters, value.count)
        }
    }
}
