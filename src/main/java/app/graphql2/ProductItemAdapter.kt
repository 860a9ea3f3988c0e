/*
 * Converts a RequiredMedia to and from a field stream exactly as ImageItemAdapter does for Image5.
 * __typename is handled here, and the asset fields go through AssetsFragmentFields.write and read,
 * with reader.U0 called between the two reads. If __typename never appears, u_2.W is called with
 * the reader and that key in its place.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

object ProductItemAdapter: a_2<RequiredMedia> {
	val typenameKeys = u_2.U("__typename")

	override fun d(
		writer: f_2,
		customScalarAdapters: s_2,
		value: RequiredMedia
	) {
		writer.f1("__typename")
		c_2.a.d(writer, customScalarAdapters, value.typename)
		AssetsFragmentFields.write(writer, customScalarAdapters, value.assetsFragment)
	}

	override fun e(reader: e_2, customScalarAdapters: s_2): RequiredMedia {
		var __typename_: String? = null
		while (true) {
			when (reader.T0(typenameKeys)) {
				0 -> __typename_ = c_2.a.e(reader, customScalarAdapters)
				else -> break
			}
		}
		reader.U0()
		val assetsFragment = AssetsFragmentFields.read(reader, customScalarAdapters)
		return RequiredMedia(
			typename = __typename_ ?: u_2.W(reader, "__typename"),
			assetsFragment = assetsFragment,
		)
	}
}
