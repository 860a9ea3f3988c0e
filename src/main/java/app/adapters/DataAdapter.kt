/*
 * Reads and writes the saved-recipes query's Data, whose only field is getSelf. The nested object
 * goes through SavedListAdapter wrapped with obj and nullable, so a JSON null gives a null
 * getSelf.
 */
package app.adapters

import app.graphql.SavedRecipesQuery.Data
import app.graphql.SavedRecipesQuery.GetSelf
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Top-level data of the saved-recipes query: the signed-in user's getSelf, null when absent.
 */
object DataAdapter : Adapter<Data> {
    val RESPONSE_NAMES = listOf("getSelf")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var getSelf: GetSelf? = null
        while (true) {
            // selectName gives the position of the next name in RESPONSE_NAMES. 0 is getSelf, and
            // any other result, such as -1, ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> getSelf = SavedListAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data(
            getSelf = getSelf,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("getSelf")
        SavedListAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.getSelf)
    }
}
