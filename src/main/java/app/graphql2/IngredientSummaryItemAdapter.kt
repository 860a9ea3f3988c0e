/*
 * Converts Media, a __typename plus an AssetsFragment, to and from JSON. fromJson takes
 * __typename, then rewinds so AssetsFragmentFields.read parses the fragment from the same object.
 * toJson writes __typename and delegates the remaining fields to AssetsFragmentFields.write.
 */
package app.graphql2

import u5.Adapter
import u5.CustomScalarAdapters
import u5.StringAdapter
import y5.JsonReader
import y5.JsonWriter

object IngredientSummaryItemAdapter : Adapter<Media> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Media {
        var r0: String? = null
        var r1: AssetsFragment? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> r0 = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // Go back to the start of the object so the fragment reads its own fields
                    reader.rewind()
                    r1 = AssetsFragmentFields.read(reader, customScalarAdapters)

                    // If the object does not begin with __typename, the else branch runs on the
                    // first key with r0 still null, so z4.u_2.W is called with that field name.
                    if (r0 == null) {
                        z4.u_2.W(reader, "__typename")
                    }
                    return Media(
                        typename = r0,
                        assetsFragment = r1
                    )
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Media) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The fragment's fields go into the same JSON object as __typename, which is the flat
        // shape fromJson expects.
        AssetsFragmentFields.write(writer, customScalarAdapters, value.assetsFragment)
    }

    val fieldNames = listOf(
        "__typename"
    )
}
