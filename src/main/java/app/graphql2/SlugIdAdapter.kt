/*
 * Reads and writes a RecipeMigrationSection holding one optional string, slugId, passed through
 * u5.c_2.e in both directions.
 */
package app.graphql2

object SlugIdAdapter : ResponseAdapter<RecipeMigrationSection> {
	val responseNames: List<String> = AdapterUtils.singletonList("slugId")
	override fun write(
		writer: GraphqlJsonWriter,
		customScalarAdapters: u5.s_2,
		value: RecipeMigrationSection
	) {
		writer.name("slugId")
		u5.c_2.e.write(writer, customScalarAdapters, value.slugId)
	}

	override fun read(reader: GraphqlJsonReader, customScalarAdapters: u5.s_2): RecipeMigrationSection {
		var slugId: String? = null
		// The loop ends on the first name other than slugId. If slugId never appears, the result
		// carries null, because the field is not required.
		while(true) {
			when(reader.selectName(responseNames)) {
				0 -> slugId = u5.c_2.e.read(reader, customScalarAdapters) as String?
				else -> break
			}
		}
		return RecipeMigrationSection(
			slugId = slugId
		)
	}
}
