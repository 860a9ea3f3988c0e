/*
 * Reads and writes a RatingSummaryRef. The loop collects __typename, reader.U0 is called, and
 * RatingSummaryFragmentAdapter.read reads the summary fragment from the same reader. Writing emits
 * __typename and then calls RatingSummaryFragmentAdapter.write.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

object RatingSummaryFragmentAdapter2 : a_2<RatingSummaryRef> {
  val RESPONSE_NAMES: List<String> = u_2.U(
    "__typename"
  )

  override fun e(reader: e_2, customScalarAdapters: s_2):
      RatingSummaryRef {
    var typename: String? = null
    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> typename = c_2.a.e(reader, customScalarAdapters)
        else -> break
      }
    }

    reader.U0()
    val ratingSummaryFragment =
        RatingSummaryFragmentAdapter.read(reader, customScalarAdapters)

    // A typename still null after the loop is passed with the reader to u_2.W before the
    // RatingSummaryRef is built.
    if (typename == null) {
      u_2.W(reader, "__typename")
    }
    return RatingSummaryRef(
      __typename = typename,
      ratingSummaryFragment = ratingSummaryFragment
    )
  }

  override fun d(
    writer: f_2,
    customScalarAdapters: s_2,
    value: RatingSummaryRef
  ) {
    writer.f1("__typename")
    c_2.a.d(writer, customScalarAdapters, value.__typename)
    RatingSummaryFragmentAdapter.write(writer, customScalarAdapters,
        value.ratingSummaryFragment)
  }
}
