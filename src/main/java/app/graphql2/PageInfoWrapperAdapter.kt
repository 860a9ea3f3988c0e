/*
 * Reads and writes a PageInfo2 made of __typename plus a page-info fragment held in the same JSON
 * object. fromJson scans for __typename, rewinds, and passes the whole object to
 * PageInfoAdapter.fromResponse. toJson writes __typename and lets PageInfoAdapter.toResponse add
 * its fields beside it.
 */
package app.graphql2

object PageInfoWrapperAdapter: Adapter<PageInfo2> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PageInfo2 {
        var __typename: String? = null

        var pageInfoFragment: PageInfo5? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters) as String?
                else -> {
                    break
                }
            }
        }
        // Without this rewind, PageInfoAdapter would start after the keys the scan already
        // consumed.
        reader.rewind()
        pageInfoFragment = PageInfoAdapter.fromResponse(reader, customScalarAdapters)

        return PageInfo2(
            __typename = __typename ?: missingField(reader, "__typename"),
            pageInfoFragment = pageInfoFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PageInfo2
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        PageInfoAdapter.toResponse(writer, customScalarAdapters, value.pageInfoFragment)
    }
}
