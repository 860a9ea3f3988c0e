/*
 * Converts a Link to and from JSON. Its four fields are all optional, and each is null when absent
 * or null in the input. fromJson fills locals by their positions in LINK_FIELDS and builds the
 * Link once the key loop ends. toJson writes all four names in the same order, including those
 * whose value is null.
 */
package app.graphql2

object LinkAdapter2: Adapter<Link> {
    /**
     * Indexes 0–3 here are the when branches in fromJson; reordering the list changes which field
     * each key fills.
     */
    val LINK_FIELDS = listOf("displayName", "url", "linkType", "contentReference")

    /**
     * An object with none of the four keys, such as {}, still yields a Link whose fields are all
     * null, because no field is required.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Link = run {
        var displayName: String? = null
        var url: String? = null
        var linkType: String? = null
        // The local is named id but holds the ContentReference decoded by IdContentTypeAdapter,
        // which becomes contentReference.
        var id: ContentReference? = null
        loop@ while (true) {
            when (reader.selectName(LINK_FIELDS)) {
                0 -> displayName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> url = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> linkType = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> id = Adapters.nullable(Adapters.obj(IdContentTypeAdapter)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        Link(
            displayName = displayName,
            url = url,
            linkType = linkType,
            contentReference = id
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Link) {
        writer.name("displayName")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
        writer.name("url")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("linkType")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.linkType)
        writer.name("contentReference")
        Adapters.nullable(Adapters.obj(IdContentTypeAdapter)).toJson(writer, customScalarAdapters, value.contentReference)
    }
}
