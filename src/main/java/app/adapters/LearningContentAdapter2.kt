/*
 * Converts ScreenQuery.Item1 to and from its response form. The e method reads __typename and lets
 * ContentCarouselsAdapter.read parse the fragment from the same reader only when the
 * LearningContent check passes. The d method writes the typename and, if the fragment is set,
 * hands it to ContentCarouselsAdapter.write.
 */
package app.adapters

import app.graphql.ScreenQuery
import app.graphql2.ContentCarouselsAdapter
import app.graphql2.LearningContentFragment
import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2

object LearningContentAdapter2 : a_2<ScreenQuery.Item1> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun e(
    reader: e_2,
    customScalarAdapters: s_2,
  ): ScreenQuery.Item1 {
    var __typename: String? = null
    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> __typename = c_2.a.e(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without a typename the read fails with IllegalStateException before any fragment parsing.
    if (__typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    var _learningContentFragment: LearningContentFragment? = null
    if (U7.a_2.k(U7.a_2.F("LearningContent"), customScalarAdapters.a, __typename, customScalarAdapters.b)) {
      reader.U0()
      _learningContentFragment = ContentCarouselsAdapter.read(reader, customScalarAdapters)
    }
    // A typename that fails the check still yields an Item1, with a null fragment.
    return ScreenQuery.Item1(__typename, _learningContentFragment)
  }

  override fun d(
    writer: f_2,
    customScalarAdapters: s_2,
    value: ScreenQuery.Item1,
  ) {
    writer.f1("__typename")
        c_2.a.d(writer, customScalarAdapters, value.__typename)
    value.learningContentFragment?.let { ContentCarouselsAdapter.write(writer, customScalarAdapters, it) }
  }
}
