/*
 * Reads and writes a SixPackImage2 whose image data lives in the same JSON object as its
 * __typename. fromJson first scans for __typename, then rewinds and lets ImageAdapter2.fromReader
 * parse the whole object again into an ImageFragment. toJson writes __typename and then lets
 * ImageAdapter2.write add the fragment's fields beside it.
 */
package app.graphql2

object FragmentWrapperAdapter: Adapter<SixPackImage2> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SixPackImage2 {
        var __typename: String? = null

        var data: ImageFragment? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters) as String?
                else -> {
                    break
                }
            }
        }
        // After the rewind the fragment reads from the object's first key, not from where the
        // __typename scan stopped.
        reader.rewind()
        data = ImageAdapter2.fromReader(reader, customScalarAdapters)

        return SixPackImage2(
            __typename = __typename ?: missingField(reader, "__typename"),
            imageFragment = data
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SixPackImage2
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ImageAdapter2.write(writer, customScalarAdapters, value.imageFragment)
    }
}
