/*
 * Reads a TipIcon by scanning the object for __typename, rewinding, and letting
 * ImageAdapter2.fromReader parse the same object as an ImageFragment. Writing puts __typename
 * first, followed by ImageAdapter2.write's fields.
 */
package app.graphql2

object WrapperFragmentAdapter: Adapter<TipIcon> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): TipIcon {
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
        reader.rewind()
        data = ImageAdapter2.fromReader(reader, customScalarAdapters)

        return TipIcon(
            __typename = __typename ?: missingField(reader, "__typename"),
            imageFragment = data
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TipIcon
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // ImageAdapter2.write adds fields to the object the caller opened, so this method writes
        // no enclosing braces of its own.
        ImageAdapter2.write(writer, customScalarAdapters, value.imageFragment)
    }
}
