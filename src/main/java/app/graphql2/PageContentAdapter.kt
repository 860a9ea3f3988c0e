/*
 * Converts Meta3 to and from one JSON object that holds a type name and a meta fragment's fields
 * together. toJson writes __typename and then lets DeliveryLinkAdapter add its fields. fromJson
 * scans for __typename, rewinds, and passes the same object to DeliveryLinkAdapter.read.
 */
package app.graphql2

import u5.Adapter
import u5.CustomScalarAdapters
import u5.StringAdapter
import y5.JsonReader
import y5.JsonWriter
import z4.missingField

object PageContentAdapter : Adapter<Meta3> {


   val TYPENAME_ONLY = listOf("__typename")
   override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Meta3,
   ) {
      writer.name("__typename")
      StringAdapter.toJson(writer,customScalarAdapters,value.typename)
      DeliveryLinkAdapter.write(writer,customScalarAdapters,value.metaFragment)
   }

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Meta3 {
      var __typename: String? = null

      while (true) {
         when (reader.selectName(TYPENAME_ONLY)){
            0->__typename = StringAdapter.fromJson(reader,customScalarAdapters)
            else -> break
         }
      }
      // The fragment's fields live in the same object, so read it again from the start
      reader.rewind()
      val metaFragment = DeliveryLinkAdapter.read(reader,customScalarAdapters)
      // This check runs after the fragment read, so the fragment is parsed even when the type name
      // is absent.
      if (__typename == null) missingField(reader, "__typename")
      return Meta3(
         typename = __typename!!,
         metaFragment = metaFragment
      )
   }
}
