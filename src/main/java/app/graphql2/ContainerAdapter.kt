/*
 * Converts a RatingSummary2 by pairing its __typename with a rating summary fragment. Both e and d
 * delegate the fragment to RatingSummaryFragmentAdapter, so that adapter alone owns the fragment's
 * field list.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

object ContainerAdapter : a_2<RatingSummary2> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun e(reader: e_2, customScalarAdapters: s_2): RatingSummary2 {
    var __typename: String? = null

    while (true) {
      val index = reader.T0(RESPONSE_NAMES)
      when (index) {
        0 -> __typename = c_2.a.e(reader, customScalarAdapters)
        else -> break
      }
    }

    // U0 runs on the reader after the __typename loop and before the fragment adapter reads from
    // it; keep it ahead of that call.
    reader.U0()
    val ratingSummaryFragment = RatingSummaryFragmentAdapter.read(reader, customScalarAdapters)

    return RatingSummary2(
      __typename = __typename ?: u_2.W(reader, "__typename"),
      ratingSummaryFragment = ratingSummaryFragment
    )
  }

  override fun d(writer: f_2, customScalarAdapters: s_2, `value`: RatingSummary2) {
    writer.f1("__typename")
    c_2.a.d(writer, customScalarAdapters, value.__typename)
    val fragment = value.ratingSummaryFragment
    RatingSummaryFragmentAdapter.write(writer, customScalarAdapters, fragment)
  }
}
