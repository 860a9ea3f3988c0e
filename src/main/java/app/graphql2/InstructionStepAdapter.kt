/*
 * Parses an InstructionPage from a JSON object with seven keys, five of them required. The parser
 * sits in the companion object, so it is called on the class name without an instance, and no
 * writer is defined here. Nested media and hardware objects go to ImageAdapter3 and
 * InstructionSectionAdapter.
 */
package app.graphql2

import u5.Adapter
import u5.BooleanAdapter
import u5.CustomScalarAdapters
import u5.NullableStringAdapter
import u5.StringAdapter
import u5.nullable
import u5.obj
import y5.JsonReader
import z4.missingField

abstract class InstructionStepAdapter : Adapter<InstructionPage> {
   companion object {
      /**
       * A key's position here is its branch index in fromJson. For example, "hardware" at position
       * 4 is read by InstructionSectionAdapter.
       */
      val FIELD_NAMES = listOf(
         "__typename",
         "instructionDescription",
         "requiredMedia",
         "squareMedia",
            "hardware",
            "tip",
         "title",
      )


      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InstructionPage {
         var __typename: String? = null
         var instructionDescription: String? = null
         var requiredMedia: RequiredMediaAlternate? = null
         var squareMedia: Boolean? = null
         var hardware: Hardware? = null
         var tip: String? = null
         var title: String? = null
         while (true) {
            when (reader.selectName(FIELD_NAMES)) {
               0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
               1 -> instructionDescription = StringAdapter.fromJson(reader, customScalarAdapters)
               2 -> requiredMedia = ImageAdapter3.obj(true).fromJson(reader,customScalarAdapters)
               3 -> squareMedia = BooleanAdapter.fromJson(reader, customScalarAdapters)
               // hardware and tip are the only optional fields. They use nullable adapters and
               // have no missingField check below.
               4 -> hardware = InstructionSectionAdapter.obj().nullable().fromJson(reader,customScalarAdapters)
               5 -> tip = NullableStringAdapter.fromJson(reader, customScalarAdapters)
               6 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
               else -> break
            }
         }
         // The five required fields are checked in list order, and the constructor receives all
         // seven values.
         if (__typename == null) missingField(reader, "__typename")
         if (instructionDescription == null) missingField(reader, "instructionDescription")
         if (requiredMedia == null) missingField(reader, "requiredMedia")
         if (squareMedia == null) missingField(reader, "squareMedia")
         if (title == null) missingField(reader, "title")
         return InstructionPage(__typename, instructionDescription, requiredMedia, squareMedia, hardware, tip, title)
      }
   }
}
