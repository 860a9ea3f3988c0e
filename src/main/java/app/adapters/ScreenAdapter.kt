/*
 * Converts the Data root of ScreenQuery, whose single screen field is required. fromJson throws
 * through missingField if screen is absent, and both directions delegate the object to
 * ContentPageAdapter3 with buffering enabled.
 */
package app.adapters

import app.graphql.ScreenQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object ScreenAdapter : Adapter<ScreenQuery.Data> {
    val RESPONSE_NAMES = listOf("screen")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScreenQuery.Data {
        var screen: ScreenQuery.Screen? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the screen object in memory, so an adapter nested inside it
                // can rewind the reader.
                0 -> screen = ContentPageAdapter3.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ScreenQuery.Data(
            screen = screen ?: missingField(reader, "screen"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ScreenQuery.Data) {
        writer.name("screen")
        ContentPageAdapter3.obj(true).toJson(writer, customScalarAdapters, value.screen)
    }
}
