package app.graphql2

import u5.CustomScalarAdapters
import u5.nullable
import u5.obj
import y5.JsonReader

/**
 * Reads the splash-screen fragment (backgroundImage and logo, both optional). There is no toJson:
 * ThemeRefAdapter writes the two fields itself.
 */
internal object ThemeImagesAdapter {
  val RESPONSE_NAMES = listOf("backgroundImage", "logo")

  fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SplashScreen2 {
    var backgroundImage: BackgroundImage2? = null
    var logo: Logo2? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> backgroundImage = BackgroundImageAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        1 -> logo = ProfileAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SplashScreen2(
      backgroundImage = backgroundImage,
      logo = logo
    )
  }
}
