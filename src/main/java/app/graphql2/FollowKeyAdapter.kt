/*
 * Reads and writes a Follow2 made of two optional strings, key and followId, passing both fields
 * through u5.c_2.e.
 */
package app.graphql2

object FollowKeyAdapter : ResponseAdapter<Follow2> {
	val responseNames: List<String> = AdapterUtils.listOf(arrayOf("key", "followId"))
	override fun write(
		writer: GraphqlJsonWriter,
		customScalarAdapters: u5.s_2,
		value: Follow2
	) {
		u5.c_2.e.also {
			writer.name("key")
			it.write(writer, customScalarAdapters, value.key)
			writer.name("followId")
			it.write(writer, customScalarAdapters, value.followId)
		}
	}

	override fun read(reader: GraphqlJsonReader, customScalarAdapters: u5.s_2): Follow2 {
		var key: String? = null
		var followId: String? = null
		while(true) {
			when(reader.selectName(responseNames)) {
				0 -> key = u5.c_2.e.read(reader, customScalarAdapters) as String?
				1 -> followId = u5.c_2.e.read(reader, customScalarAdapters) as String?
				else -> break
			}
		}
		// A field absent from the JSON stays null, and neither field is required, so no
		// missingField check is made.
		return Follow2(
			key = key,
			followId = followId)
	}
}
