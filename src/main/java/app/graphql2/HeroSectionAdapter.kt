/*
 * Reads a JSON object of four optional strings into GuideLandingPage, matching each name by its
 * position in RESPONSE_NAMES. Only the reading direction exists, and callers invoke fromJson
 * directly because this object does not implement Adapter.
 */
package app.graphql2

import u5.Adapters
import u5.CustomScalarAdapters
import y5.JsonReader

internal object HeroSectionAdapter {
  val RESPONSE_NAMES = listOf("smallHeading", "heading", "description", "buttonText")

  /**
   * Maps the JSON structure into a data class.
   */
  fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GuideLandingPage {
    var _smallHeading: String? = null
    var _heading: String? = null
    var _description: String? = null
    var _buttonText: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _smallHeading = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _heading = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> _buttonText = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An absent field stays null, so a JSON object holding only heading yields a GuideLandingPage
    // whose smallHeading, description and buttonText are null.
    return GuideLandingPage(
      smallHeading = _smallHeading,
      heading = _heading,
      description = _description,
      buttonText = _buttonText
    )
  }
}
