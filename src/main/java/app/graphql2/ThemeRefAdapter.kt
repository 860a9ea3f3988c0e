/*
 * Converts a SplashScreen to and from one JSON object that holds a type name and the splash
 * screen's image fields. Reading scans for __typename, rewinds, and hands the same object to
 * ThemeImagesAdapter.fromJson. Writing does not delegate: it emits the background image and logo
 * keys itself, through obj(true).nullable().
 */
package app.graphql2

import u5.Adapter
import u5.CustomScalarAdapters
import u5.StringAdapter
import u5.nullable
import u5.obj
import y5.JsonReader
import y5.JsonWriter
import z4.missingField

object ThemeRefAdapter : Adapter<SplashScreen> {
   val TYPENAME_ONLY = listOf("__typename")
   override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SplashScreen,
   ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      // These two keys are written here rather than through ThemeImagesAdapter, so a field that
      // adapter reads is only written if it is also added here.
      writer.name("backgroundImage")
      BackgroundImageAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.splashScreen.backgroundImage)
      writer.name("logo")
      ProfileAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.splashScreen.logo)
   }

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SplashScreen {
      var __typename: String? = null
      while (true) {
         when (reader.selectName(TYPENAME_ONLY)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      // The fragment's fields live in the same object, so read it again from the start
      reader.rewind()
      val splashScreen =
         ThemeImagesAdapter.fromJson(reader, customScalarAdapters)
      // The type name is checked after the nested read, so a missing __typename is reported only
      // after the image fields have been read.
      if (__typename == null) missingField(reader, "__typename")

      return SplashScreen(
         typename = __typename,
         splashScreen = splashScreen
      )
   }
}
