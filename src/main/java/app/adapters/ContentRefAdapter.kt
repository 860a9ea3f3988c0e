/*
 * Converts a screen BackgroundImage between JSON and its model by pairing __typename with an
 * assets fragment from the same object. fromJson reads the name, rewinds and hands the whole
 * object to AssetsFragmentFields. toJson writes __typename, then the fragment through the same
 * helper.
 */
package app.adapters

import app.graphql.ScreenQuery.BackgroundImage
import app.graphql2.AssetsFragmentFields
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object ContentRefAdapter : Adapter<BackgroundImage> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BackgroundImage {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val assetsFragment = AssetsFragmentFields.read(reader, customScalarAdapters)

    // The fragment is read before __typename is checked, so fragment errors surface before the
    // missingField exception.
    return BackgroundImage(typename ?: missingField(reader, "__typename"), assetsFragment)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BackgroundImage) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    with (AssetsFragmentFields) {
      val assetsFragment = value.assetsFragment
      write(writer, customScalarAdapters, assetsFragment)
    }
  }
}
