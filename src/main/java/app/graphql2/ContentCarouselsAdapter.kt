/*
 * Converts a LearningContentFragment to and from GraphQL JSON through two functions on the
 * companion object. read collects __typename and contentCarousels, then rewinds and lets
 * ArticleAdapter parse the basic fragment from the same reader. write emits the two fields and
 * then hands the basic fragment to ArticleAdapter.
 */
package app.graphql2

abstract class ContentCarouselsAdapter : ResponseAdapter<LearningContentFragment> {
	companion object {
		/**
		 * selectName returns a position in this list, so 0 is __typename and 1 is
		 * contentCarousels; reordering the list changes which when branch each name reaches.
		 */
		val responseNames: List<String> = AdapterUtils.listOf(arrayOf("__typename", "contentCarousels"))
		fun read(reader: GraphqlJsonReader, customScalarAdapters: u5.s_2): LearningContentFragment {
			var __typename: String? = null
			var contentCarousels: List<ContentCarousel2>? = null
			while(true) {
				when(reader.selectName(responseNames)) {
					0 -> __typename = u5.c_2.a.read(reader, customScalarAdapters) as String
					1 -> contentCarousels = u5.c_2.b(u5.c_2.a(u5.c_2.c(PageCarouselAdapter, true))).read(reader, customScalarAdapters) as List<ContentCarousel2>?
					else -> break
				}
			}
			reader.rewind()
			val learningContentBasicFragment = ArticleAdapter.fromJson(reader, customScalarAdapters)
			return LearningContentFragment(
				typename = __typename ?: AdapterUtils.missingField(reader, "__typename"),
				contentCarousels = contentCarousels,
				learningContentBasicFragment = learningContentBasicFragment)
		}
		fun write(
			writer: GraphqlJsonWriter,
			customScalarAdapters: u5.s_2,
			value: LearningContentFragment
		) {
			writer.name("__typename")
			u5.c_2.a.write(writer, customScalarAdapters, value.typename)
			writer.name("contentCarousels")
			u5.c_2.b(u5.c_2.a(u5.c_2.c(PageCarouselAdapter, true))).write(writer, customScalarAdapters, value.contentCarousels)
			ArticleAdapter.RESPONSE_NAMES.also {
				ArticleAdapter.toJson(writer, customScalarAdapters, value.learningContentBasicFragment)
			}
		}
	}
}
