/*
 * Reads and writes one saved-recipes Hit, which holds only a nullable content object. Both
 * directions go through ContentAdapter wrapped with obj(true) and nullable(), so a JSON null
 * yields a Hit with null content, and that null is written back.
 */
package app.adapters

import app.graphql.SavedRecipesQuery.Content
import app.graphql.SavedRecipesQuery.Hit
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ContentWrapperAdapter : Adapter<Hit> {
    val RESPONSE_NAMES = listOf("content")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Hit {
        var content: Content? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the content object in memory, which lets a nested adapter
                // rewind over it.
                0 -> content = ContentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Hit(
            content = content,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Hit) {
        writer.name("content")
        ContentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.content)
    }
}
