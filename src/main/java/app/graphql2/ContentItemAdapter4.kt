/*
 * Converts an ImperialHolder to and from one JSON object that holds both a type name and a measure
 * fragment's fields. toJson writes __typename and then lets MeasureFragmentAdapter add its fields
 * to the same object. fromJson first scans for __typename, rewinds, and then lets
 * MeasureFragmentAdapter read the same object.
 */
package app.graphql2

import u5.Adapter
import u5.CustomScalarAdapters
import u5.StringAdapter
import y5.JsonReader
import y5.JsonWriter
import z4.missingField

object ContentItemAdapter4 : Adapter<ImperialHolder> {
   val TYPENAME_ONLY = listOf("__typename")
   override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ImperialHolder,
   ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      MeasureFragmentAdapter.write(writer, customScalarAdapters, value.measureFragment)
   }

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImperialHolder {
      var __typename: String? = null
      while (true) {
         when (reader.selectName(TYPENAME_ONLY)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      // The fragment's fields live in the same object, so read it again from the start
      reader.rewind()
      val measureFragment =
         MeasureFragmentAdapter.read(reader, customScalarAdapters)
      // The type name is checked only after the fragment has been read, so a missing __typename is
      // reported after that read.
      if (__typename == null) missingField(reader, "__typename")

      return ImperialHolder(
            typename = __typename,
         measureFragment = measureFragment
         )
   }
}
