/*
 * Reads and writes a PeopleCount with one optional Int, people, passed through u5.c_2.g in both
 * directions.
 */
package app.graphql2

object PeopleAdapter : ResponseAdapter<PeopleCount> {
	val responseNames: List<String> = AdapterUtils.singletonList("people")
	override fun write(
		writer: GraphqlJsonWriter,
		customScalarAdapters: u5.s_2,
		value: PeopleCount
	) {
		writer.name("people")
		u5.c_2.g.write(writer, customScalarAdapters, value.people)
	}

	override fun read(reader: GraphqlJsonReader, customScalarAdapters: u5.s_2): PeopleCount {
		var people: Int? = null
		while(true) {
			when(reader.selectName(responseNames)) {
				// The result is cast to Int?, so a null people value is kept as null, and a
				// missing field leaves people null.
				0 -> people = u5.c_2.g.read(reader, customScalarAdapters) as Int?
				else -> break
			}
		}
		return PeopleCount(
			people = people
		)
	}
}
