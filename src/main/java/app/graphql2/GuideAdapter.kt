/*
 * Maps a Meta2 to and from JSON. read captures __typename, rewinds, and hands the same reader to
 * DeliveryLinkAdapter for metaFragment; write emits __typename and then passes metaFragment to
 * DeliveryLinkAdapter.
 */
package app.graphql2

object GuideAdapter : ResponseAdapter<Meta2> {
	val responseNames: List<String> = AdapterUtils.singletonList("__typename")
	override fun write(writer: GraphqlJsonWriter, customScalarAdapters: u5.s_2, value: Meta2) {
		writer.name("__typename")
		u5.c_2.a.write(writer, customScalarAdapters, value.__typename)
		DeliveryLinkAdapter.fieldNames.also {
			DeliveryLinkAdapter.write(writer, customScalarAdapters, value.metaFragment)
		}
	}

	override fun read(reader: GraphqlJsonReader, customScalarAdapters: u5.s_2): Meta2 {
		var __typename: String? = null
		while(true) {
			when(reader.selectName(responseNames)) {
				0 -> __typename = u5.c_2.a.read(reader, customScalarAdapters) as String
				else -> break
			}
		}
		// The rewind has to come before DeliveryLinkAdapter.read, because the typename loop has
		// already advanced the reader.
		reader.rewind()
		val metaFragment = DeliveryLinkAdapter.read(reader, customScalarAdapters)
		return Meta2(
			__typename = __typename ?: AdapterUtils.missingField(reader, "__typename"),
			metaFragment = metaFragment)
	}
}
