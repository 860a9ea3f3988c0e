/*
 * Decodes a Node2 in two steps: it first scans for __typename, then, when the type qualifies,
 * rewinds and decodes the TV fragment through VideoAdapter2.fromResponse. Encoding writes
 * __typename followed by the fragment's fields, if a fragment is present.
 */
package app.graphql2

/**
 * Reads and writes a Node2. The GarrerixTV fragment is filled in only when __typename matches one
 * of that fragment's possible types.
 */
object GarrerixTvFragmentAdapter: Adapter<Node2> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Node2 {
        var __typename: String? = null

        var garrerixTVFragment: TvFragment? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters) as String?
                else -> {
                    break
                }
            }
        }
        // A missing __typename throws at once, because the match below cannot be made without it.
        if (__typename == null) {
            throw IllegalStateException("__typename was not found")
        } else {
            var currentScope = __typename
            var rootTypes = FragmentTypes.possibleTypes("GarrerixTV")
            // The match depends on the typename, the possible types for GarrerixTV, and the
            // falseVariables and deferredFragmentIdentifiers in customScalarAdapters; if it fails,
            // tvFragment stays null.
            if (FragmentTypes.matches(rootTypes, customScalarAdapters.falseVariables, currentScope, customScalarAdapters.deferredFragmentIdentifiers)) {
                // The fragment reads the same object again from its start
                reader.rewind()
                garrerixTVFragment = VideoAdapter2.fromResponse(reader, customScalarAdapters)
            }

            return Node2(
                __typename = __typename,
                tvFragment = garrerixTVFragment,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Node2
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // A null tvFragment writes only __typename, so a Node2 read for a non-matching type is
        // written back with that single key.
        value.tvFragment?.let { VideoAdapter2.toResponse(writer, customScalarAdapters, it) }
    }
}
