/*
 * Maps UiSettings to and from its single screenOnTimeSecond field: e fills it while T0 returns 0
 * and stops on any other result, and d writes the name, then the value.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2

/**
 * usage.ui { screenOnTimeSecond }.
 */
object UiAdapter : a_2<UiSettings> {
  val RESPONSE_NAMES: List<String> = listOf("screenOnTimeSecond")

  override fun e(reader: e_2, customScalarAdapters: s_2): UiSettings {
    var screenOnTimeSecond: Int? = null
    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> screenOnTimeSecond = c_2.g.e(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the field was never read, it stays null.
    return UiSettings(screenOnTimeSecond = screenOnTimeSecond)
  }

  override fun d(writer: f_2, customScalarAdapters: s_2, value: UiSettings) {
    writer.f1("screenOnTimeSecond")
    c_2.g.d(writer, customScalarAdapters, value.screenOnTimeSecond)
  }
}
