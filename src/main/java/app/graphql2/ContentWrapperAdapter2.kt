/*
 * Maps a Step to and from JSON. read takes __typename, rewinds, and has RecipeStepAdapter build
 * stepFragment from the same reader; write emits __typename and then the fragment through
 * RecipeStepAdapter.
 */
package app.graphql2

object ContentWrapperAdapter2 : ResponseAdapter<Step> {
	val responseNames: List<String> = AdapterUtils.singletonList("__typename")
	override fun write(writer: GraphqlJsonWriter, customScalarAdapters: u5.s_2, value: Step) {
		writer.name("__typename")
		u5.c_2.a.write(writer, customScalarAdapters, value.typename)
		RecipeStepAdapter.RESPONSE_NAMES.also {
			RecipeStepAdapter.toResponse(writer, customScalarAdapters, value.stepFragment)
		}
	}

	override fun read(reader: GraphqlJsonReader, customScalarAdapters: u5.s_2): Step {
		var __typename: String? = null
		while(true) {
			when(reader.selectName(responseNames)) {
				0 -> __typename = u5.c_2.a.read(reader, customScalarAdapters) as String
				else -> break
			}
		}
		reader.rewind()
		val stepFragment = RecipeStepAdapter.fromResponse(reader, customScalarAdapters)
		// If __typename never appeared, the value comes from AdapterUtils.missingField, which
		// receives the reader and the field name.
		return Step(
			typename = __typename ?: AdapterUtils.missingField(reader, "__typename"),
			stepFragment = stepFragment)
	}
}
