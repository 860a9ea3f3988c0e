/*
 * Converts the Data root of GetSelfQuery, whose only field getSelf may be null. Reading and
 * writing both delegate to UserAdapter, so an absent or null getSelf gives a null property and is
 * written back as null.
 */
package app.adapters

import app.graphql.GetSelfQuery.Data
import app.graphql.GetSelfQuery.GetSelf
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SelfQueryAdapter : Adapter<Data> {
  val RESPONSE_NAMES = listOf("getSelf")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var selfResult: GetSelf? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // UserAdapter rewinds the reader, which obj(true) allows by buffering the object first.
        0 -> selfResult = UserAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Data(getSelf = selfResult)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    writer.name("getSelf")
    UserAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.getSelf)
  }
}
