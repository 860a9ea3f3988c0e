/*
 * Converts an IntroPageHolder to and from a field stream. d writes __typename and then the
 * fragment's title, description, icon and image. icon goes through IconAssetAdapter and image
 * through ProductSectionAdapter, each wrapped by c_2.c(..., true) and then c_2.b. e reads only
 * __typename itself, calls reader.U0, and leaves the fragment to
 * DigitalAssemblyGuideIntroPageParser.parse on the same reader.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

object CardItemAdapter: a_2<IntroPageHolder> {
	val typenameKeys = u_2.U("__typename")

	override fun d(
		writer: f_2,
		customScalarAdapters: s_2,
		value: IntroPageHolder
	) {
		writer.f1("__typename")
		c_2.a.d(writer, customScalarAdapters, value.typename)
		// fragment fields are written inline, next to __typename
		val fragment = value.fragment
		writer.f1("title")
		c_2.e.d(writer, customScalarAdapters, fragment.title)
		writer.f1("description")
		c_2.e.d(writer, customScalarAdapters, fragment.description)
		writer.f1("icon")
		c_2.b(c_2.c(IconAssetAdapter, true)).d(writer, customScalarAdapters, fragment.icon)
		writer.f1("image")
		c_2.b(c_2.c(ProductSectionAdapter, true)).d(writer, customScalarAdapters, fragment.image)
	}

	override fun e(reader: e_2, customScalarAdapters: s_2): IntroPageHolder {
		var __typename_: String? = null
		while (true) {
			when (reader.T0(typenameKeys)) {
				// An index of 0 stores the __typename, and any other index stops the loop, so only
				// the single key in typenameKeys is consumed here.
				0 -> __typename_ = c_2.a.e(reader, customScalarAdapters)
				else -> break
			}
		}
		reader.U0()
		val fragment = DigitalAssemblyGuideIntroPageParser.parse(reader, customScalarAdapters)
		return IntroPageHolder(
			typename = __typename_ ?: u_2.W(reader, "__typename"),
			fragment = fragment,
		)
	}
}
