/*
 * Builds a Video2 from one JSON object in two passes. A scan keeps only __typename, then a rewind
 * lets AssetsFragmentFields.read parse the same object into an AssetsFragment. toJson mirrors
 * this, writing __typename and then the fragment's fields as siblings in the caller's open object.
 */
package app.graphql2

object ItemFragmentAdapter: Adapter<Video2> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Video2 {
        var __typename: String? = null

        var data: AssetsFragment? = null
        // Any index other than 0 ends the scan; the keys passed so far are read again after the
        // rewind.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters) as String?
                else -> {
                    break
                }
            }
        }
        reader.rewind()
        data = AssetsFragmentFields.read(reader, customScalarAdapters)

        return Video2(
            __typename = __typename ?: missingField(reader, "__typename"),
            assetsFragment = data
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Video2
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        AssetsFragmentFields.write(writer, customScalarAdapters, value.assetsFragment)
    }
}
