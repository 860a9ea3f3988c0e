/*
 * Converts a LandingPageHolder to and from a field stream. d writes __typename and then the
 * fragment's smallHeading, heading, description and buttonText, each through c_2.e. e reads only
 * __typename, calls reader.U0, and hands the rest to HeroSectionAdapter.fromJson on the same
 * reader. If no __typename was seen, u_2.W is called with the reader and that key in its place.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

object HeadingItemAdapter: a_2<LandingPageHolder> {
	val typenameKeys = u_2.U("__typename")

	override fun d(
		writer: f_2,
		customScalarAdapters: s_2,
		value: LandingPageHolder
	) {
		writer.f1("__typename")
		c_2.a.d(writer, customScalarAdapters, value.typename)
		// fragment fields are written inline, next to __typename
		val fragment = value.fragment
		writer.f1("smallHeading")
		c_2.e.d(writer, customScalarAdapters, fragment.smallHeading)
		writer.f1("heading")
		c_2.e.d(writer, customScalarAdapters, fragment.heading)
		writer.f1("description")
		c_2.e.d(writer, customScalarAdapters, fragment.description)
		writer.f1("buttonText")
		c_2.e.d(writer, customScalarAdapters, fragment.buttonText)
	}

	override fun e(reader: e_2, customScalarAdapters: s_2): LandingPageHolder {
		var __typename_: String? = null
		while (true) {
			when (reader.T0(typenameKeys)) {
				0 -> __typename_ = c_2.a.e(reader, customScalarAdapters)
				else -> break
			}
		}
		reader.U0()
		val fragment = HeroSectionAdapter.fromJson(reader, customScalarAdapters)
		return LandingPageHolder(
			typename = __typename_ ?: u_2.W(reader, "__typename"),
			fragment = fragment,
		)
	}
}
