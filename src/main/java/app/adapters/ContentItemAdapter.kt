/*
 * Converts the Meta object of the assembly-guide query between JSON and its model in two passes
 * over one object: fromJson takes __typename, then rewinds and lets DeliveryLinkAdapter read the
 * fragment, and toJson writes __typename followed by that fragment.
 */
package app.adapters

import app.graphql.GetDigitalAssemblyGuideBySkuQuery._Meta as Meta
import app.graphql2.DeliveryLinkAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object ContentItemAdapter : Adapter<Meta> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Meta {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The name loop has moved the reader forward; rewinding returns to the object start so the
        // fragment reader sees all of its fields again.
        reader.rewind()
        val metaFragment = DeliveryLinkAdapter.read(reader, customScalarAdapters)
        return Meta(
            __typename = __typename ?: missingField(reader, "__typename"),
            metaFragment = metaFragment,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Meta) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment fields are written into the same JSON object, right after __typename.
        with(DeliveryLinkAdapter) {
          val metaFragment = value.metaFragment
            write(writer, customScalarAdapters, metaFragment)
        }
    }
}
