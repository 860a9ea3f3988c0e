/*
 * Reads and writes an IngredientSummaryFragment holding one optional list of optional
 * IngredientGroup values, parsed through IngredientGroupAdapter wrapped in the nested u5.c_2
 * calls.
 */
package app.graphql2

abstract class GroupsAdapter : ResponseAdapter<IngredientSummaryFragment> {
	companion object {
		val responseNames: List<String> = AdapterUtils.singletonList("groups")
		fun read(reader: GraphqlJsonReader, customScalarAdapters: u5.s_2):
			IngredientSummaryFragment {
			var groups: List<IngredientGroup?>? = null
			// Loops only while the next name is groups (index 0). The first other result ends
			// reading, and a repeated groups entry replaces the earlier list.
			while(reader.selectName(responseNames) == 0) {
				groups = u5.c_2.b(u5.c_2.a(u5.c_2.b(u5.c_2.c(IngredientGroupAdapter, false)))).read(reader, customScalarAdapters) as List<IngredientGroup?>?
			}
			return IngredientSummaryFragment(
				groups = groups
			)
		}

		fun write(
			writer: GraphqlJsonWriter,
			customScalarAdapters: u5.s_2,
			value: IngredientSummaryFragment
		) {
			writer.name("groups")
			u5.c_2.b(u5.c_2.a(u5.c_2.b(u5.c_2.c(IngredientGroupAdapter, false)))).write(writer, customScalarAdapters, value.groups)
		}
	}
}
