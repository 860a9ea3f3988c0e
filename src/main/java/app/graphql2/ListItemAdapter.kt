/*
 * Converts a CtaHolder to and from a field stream in the same way BannerItemAdapter does for
 * RequiredCta2: __typename is handled here and the cta is left to CallToActionAdapter.
 * ModuleAdapter uses this object for its optional cta field.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

object ListItemAdapter: a_2<CtaHolder> {
	val typenameKeys = u_2.U("__typename")

	override fun d(
		writer: f_2,
		customScalarAdapters: s_2,
		value: CtaHolder
	) {
		writer.f1("__typename")
		c_2.a.d(writer, customScalarAdapters, value.typename)
		CallToActionAdapter.write(writer, customScalarAdapters, value.cta)
	}

	override fun e(reader: e_2, customScalarAdapters: s_2): CtaHolder {
		var __typename_: String? = null
		while (true) {
			when (reader.T0(typenameKeys)) {
				0 -> __typename_ = c_2.a.e(reader, customScalarAdapters)
				else -> break
			}
		}
		reader.U0()
		val cta = CallToActionAdapter.parse(reader, customScalarAdapters)
		return CtaHolder(
			typename = __typename_ ?: u_2.W(reader, "__typename"),
			cta = cta,
		)
	}
}
