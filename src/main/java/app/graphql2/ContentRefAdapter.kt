/*
 * Converts an Icon to and from one JSON object that holds a type name and an assets fragment's
 * fields side by side. Writing emits __typename and then delegates to AssetsFragmentFields.write.
 * Reading scans for __typename, rewinds, and lets AssetsFragmentFields.read parse the same object.
 */
package app.graphql2

import u5.Adapter
import u5.CustomScalarAdapters
import u5.StringAdapter
import y5.JsonReader
import y5.JsonWriter
import z4.missingField

object ContentRefAdapter : Adapter<Icon> {
   val TYPENAME_ONLY = listOf("__typename")
   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Icon) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      AssetsFragmentFields.write(writer, customScalarAdapters, value.assetsFragment)
   }

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Icon {
      var __typename: String? = null
      // Only __typename is matched here, and the loop ends as soon as selectName finds no match.
      // The rewind below lets the fragment reader see every key.
      while (true) {
         when (reader.selectName(TYPENAME_ONLY)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      // The fragment's fields live in the same object, so read it again from the start
      reader.rewind()
      val assetsFragment =
         AssetsFragmentFields.read(reader, customScalarAdapters)
      if (__typename == null) missingField(reader, "__typename")

      return Icon(
         typename = __typename,
         assetsFragment = assetsFragment
      )
   }
}
