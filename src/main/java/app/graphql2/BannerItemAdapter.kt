/*
 * Converts a RequiredCta2 to and from a field stream. d emits __typename and then lets
 * CallToActionAdapter.write add the cta fields. e collects __typename, calls reader.U0, and has
 * CallToActionAdapter.parse build the cta from the same reader.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

object BannerItemAdapter: a_2<RequiredCta2> {
	val typenameKeys = u_2.U("__typename")

	override fun d(
		writer: f_2,
		customScalarAdapters: s_2,
		value: RequiredCta2
	) {
		writer.f1("__typename")
		c_2.a.d(writer, customScalarAdapters, value.typename)
		CallToActionAdapter.write(writer, customScalarAdapters, value.cta)
	}

	override fun e(reader: e_2, customScalarAdapters: s_2): RequiredCta2 {
		var __typename_: String? = null
		while (true) {
			when (reader.T0(typenameKeys)) {
				0 -> __typename_ = c_2.a.e(reader, customScalarAdapters)
				else -> break
			}
		}
		reader.U0()
		val cta = CallToActionAdapter.parse(reader, customScalarAdapters)
		return RequiredCta2(
			typename = __typename_ ?: u_2.W(reader, "__typename"),
			cta = cta,
		)
	}
}
