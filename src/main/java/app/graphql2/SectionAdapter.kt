/*
 * Converts a RecipeMetaSection3 to and from JSON, with __typename and RecipeDetailsAdapter's
 * fields sharing one object. fromJson rewinds after the __typename scan so that
 * RecipeDetailsAdapter reads from the start.
 */
package app.graphql2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object SectionAdapter : Adapter<Any> {
  val typeNameKeys = listOf("__typename")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
    // Other types fail this cast, and the caller must have opened the object.
    val obj1 = value as RecipeMetaSection3
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, obj1.typename)
    run { 
        val composite1 = RecipeDetailsAdapter.recipeFieldNames
        RecipeDetailsAdapter.toJson(writer, customScalarAdapters, obj1.recipeMetaFragment) }
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
    var __typename: String? = null
    while (true) {
      val index = reader.selectName(typeNameKeys)
      when (index) {
        0 -> 
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> {
          reader.rewind()
          run {
            // RecipeDetailsAdapter reads the fields here, and in toJson it writes them after
            // __typename.
            val fragment = RecipeDetailsAdapter.fromJson(reader, customScalarAdapters)
            // A missing __typename throws through missingField.
            val typename = __typename ?: missingField(reader, "__typename")
            return RecipeMetaSection3(typename, fragment)
          }
        }
      }
    }
  }
}
