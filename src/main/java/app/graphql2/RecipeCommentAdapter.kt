/*
 * Converts NoteFragment to and from a JSON object with a type name, id, creation time, recipe id
 * and comment text. The adapter is the companion object, so the class name itself can be passed
 * wherever an Adapter<NoteFragment> is needed. fromJson collects the five keys by their
 * FIELD_NAMES position and then checks that four of them are present. toJson writes them back in
 * the same order.
 */
package app.graphql2

import u5.Adapter
import u5.CustomScalarAdapters
import u5.NullableAnyAdapter
import u5.StringAdapter
import y5.JsonReader
import y5.JsonWriter
import z4.missingField

abstract class RecipeCommentAdapter {
   companion object : Adapter<NoteFragment> {
      val FIELD_NAMES = listOf(
         "__typename",
         "id",
         "createdAt",
         "recipeId",
         "comment",
      )

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NoteFragment {
         var __typename: String? = null
         var id: String? = null
         // createdAt is untyped and optional. NullableAnyAdapter accepts whatever JSON value
         // appears, and no missingField check covers it.
         var createdAt: Any? = null
         var recipeId: String? = null
         var comment: String? = null
         while (true) {
            when (reader.selectName(FIELD_NAMES)) {
               0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
               1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
               2 -> createdAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
               3 -> recipeId = StringAdapter.fromJson(reader, customScalarAdapters)
               4 -> comment = StringAdapter.fromJson(reader, customScalarAdapters)
               else -> break
            }
         }
         // Only createdAt may be absent. The other four are checked in the order they are listed.
         if (__typename == null) missingField(reader, "__typename")
         if (id == null) missingField(reader, "id")
         if (recipeId == null) missingField(reader, "recipeId")
         if (comment == null) missingField(reader, "comment")
         return NoteFragment(__typename, id, createdAt, recipeId, comment)
      }

      /**
       * Keys are written in FIELD_NAMES order, and createdAt is written even when it is null.
       */
      override fun toJson(
         writer: JsonWriter,
         customScalarAdapters: CustomScalarAdapters,
         value: NoteFragment,
      ) {
         writer.name("__typename")
         StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
         writer.name("id")
         StringAdapter.toJson(writer, customScalarAdapters, value.id)
         writer.name("createdAt")
         NullableAnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
         writer.name("recipeId")
         StringAdapter.toJson(writer, customScalarAdapters, value.recipeId)
         writer.name("comment")
         StringAdapter.toJson(writer, customScalarAdapters, value.comment)
      }
   }
}
