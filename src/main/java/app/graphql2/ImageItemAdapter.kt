/*
 * Converts an Image5 to and from a field stream. d writes __typename and then the asset fields via
 * AssetsFragmentFields.write. e reads __typename, calls reader.U0, and builds assetsFragment with
 * AssetsFragmentFields.read from the same reader. ImageBlockAdapter uses this object for its image
 * field.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

object ImageItemAdapter: a_2<Image5> {
	val typenameKeys = u_2.U("__typename")

	override fun d(
		writer: f_2,
		customScalarAdapters: s_2,
		value: Image5
	) {
		writer.f1("__typename")
		c_2.a.d(writer, customScalarAdapters, value.typename)
		AssetsFragmentFields.write(writer, customScalarAdapters, value.assetsFragment)
	}

	override fun e(reader: e_2, customScalarAdapters: s_2): Image5 {
		var __typename_: String? = null
		while (true) {
			when (reader.T0(typenameKeys)) {
				0 -> __typename_ = c_2.a.e(reader, customScalarAdapters)
				else -> break
			}
		}
		reader.U0()
		val assetsFragment = AssetsFragmentFields.read(reader, customScalarAdapters)
		return Image5(
			typename = __typename_ ?: u_2.W(reader, "__typename"),
			assetsFragment = assetsFragment,
		)
	}
}
