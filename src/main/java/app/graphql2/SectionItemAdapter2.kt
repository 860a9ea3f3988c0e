/*
 * Converts a PageInfo4 to and from a field stream. d writes __typename and passes pageInfoFragment
 * to PageInfoAdapter.toResponse. e reads __typename, calls reader.U0, then builds the fragment
 * with PageInfoAdapter.fromResponse on the same reader, calling u_2.W with the reader and key if
 * __typename was absent.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

object SectionItemAdapter2: a_2<PageInfo4> {
	val typenameKeys = u_2.U("__typename")

	override fun d(
		writer: f_2,
		customScalarAdapters: s_2,
		value: PageInfo4
	) {
		writer.f1("__typename")
		c_2.a.d(writer, customScalarAdapters, value.typename)
		PageInfoAdapter.toResponse(writer, customScalarAdapters, value.pageInfoFragment)
	}

	override fun e(reader: e_2, customScalarAdapters: s_2): PageInfo4 {
		var __typename_: String? = null
		while (true) {
			when (reader.T0(typenameKeys)) {
				0 -> __typename_ = c_2.a.e(reader, customScalarAdapters)
				else -> break
			}
		}
		reader.U0()
		val pageInfoFragment = PageInfoAdapter.fromResponse(reader, customScalarAdapters)
		return PageInfo4(
			typename = __typename_ ?: u_2.W(reader, "__typename"),
			pageInfoFragment = pageInfoFragment,
		)
	}
}
