/*
 * Converts an IngredientGroup to and from a JSON object that holds a nullable group name and a
 * nullable list of ingredient objects.
 */
package app.graphql2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object IngredientGroupAdapter : Adapter<Any> {
  val fieldNames = listOf("groupName", "ingredients")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
    val obj1 = value as IngredientGroup
    writer.name("groupName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, obj1.groupName)
    writer.name("ingredients")
    // The outer nullable lets the whole list be JSON null, and the inner nullable allows single
    // null entries. obj(true) reads each entry as a nested object through IngredientAdapter2.
    IngredientAdapter2.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
        obj1.ingredients)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
    var groupName: String? = null
    var ingredients: List<Ingredient2?>? = null
    while (true) {
      val index = reader.selectName(fieldNames)
      when (index) {
        0 -> 
        groupName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> 
        ingredients =
            IngredientAdapter2.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> {
          // Breaking out and returning after the loop gives the same result as returning directly.
          // Missing keys leave their fields null.
          break
        }
      }
    }
    return IngredientGroup(
        groupName, ingredients
    )
  }
}
