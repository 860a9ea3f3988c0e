/*
 * Converts an Ingredient2 to and from JSON. read takes __typename, rewinds, and lets
 * IngredientAdapter3.readFrom build recipeIngredientsFragment from the same reader. write emits
 * __typename and then writes the fragment's three fields itself rather than calling an
 * IngredientAdapter3 writer.
 */
package app.graphql2

object IngredientAdapter2 : ResponseAdapter<Ingredient2> {
	val responseNames: List<String> = AdapterUtils.singletonList("__typename")
	override fun write(
		writer: GraphqlJsonWriter,
		customScalarAdapters: u5.s_2,
		value: Ingredient2
	) {
		writer.name("__typename")
		u5.c_2.a.write(writer, customScalarAdapters, value.typename)
		IngredientAdapter3.RESPONSE_NAMES.also {
			// Inside this block value names the fragment and shadows the outer Ingredient2, so
			// value.ingredient, value.imperial and value.metric are fields of the fragment.
			value.recipeIngredientsFragment.let { value ->
				writer.name("ingredient")
				u5.c_2.b(u5.c_2.c(ProductRefAdapter, false)).write(writer, customScalarAdapters, value.ingredient)
				writer.name("imperial")
				u5.c_2.b(u5.c_2.c(ContentItemAdapter4, true)).write(writer, customScalarAdapters, value.imperial)
				writer.name("metric")
				u5.c_2.b(u5.c_2.c(TypenameFragmentAdapter2, true)).write(writer, customScalarAdapters, value.metric)
			}
		}
	}

	override fun read(reader: GraphqlJsonReader, customScalarAdapters: u5.s_2): Ingredient2 {
		var __typename: String? = null
		while(true) {
			when(reader.selectName(responseNames)) {
				0 -> __typename = u5.c_2.a.read(reader, customScalarAdapters) as String
				else -> break
			}
		}
		reader.rewind()
		val recipeIngredientsFragment = IngredientAdapter3.readFrom(reader, customScalarAdapters)
		return Ingredient2(
			typename = __typename ?: AdapterUtils.missingField(reader, "__typename"),
			recipeIngredientsFragment = recipeIngredientsFragment)
	}
}
