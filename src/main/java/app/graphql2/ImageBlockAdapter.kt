/*
 * Converts an ImageHolder with fields altTag and image to and from a field stream. The image field
 * goes through ImageItemAdapter, wrapped by c_2.c(..., true) and then c_2.b. e has no fallback for
 * missing keys, so a field that never appears stays null.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

object ImageBlockAdapter: a_2<ImageHolder> {
	val fieldNames = u_2.V("altTag", "image")

	override fun d(
		writer: f_2,
		customScalarAdapters: s_2,
		value: ImageHolder
	) {
		writer.f1("altTag")
		c_2.e.d(writer, customScalarAdapters, value.altTag)

		writer.f1("image")
		c_2.b(c_2.c(ImageItemAdapter, true))
			.d(writer, customScalarAdapters, value.image)
	}

	override fun e(reader: e_2, customScalarAdapters: s_2): ImageHolder {
		var altTag_: String? = null
		var image_: Image5? = null
		while (true) {
			when (reader.T0(fieldNames)) {
				0 -> altTag_ = c_2.e.e(reader, customScalarAdapters)
				1 -> image_ = c_2.b(c_2.c(ImageItemAdapter, true))
					.e(reader, customScalarAdapters)

				else -> break
			}
		}
		return ImageHolder(
			altTag = altTag_,
			image = image_,
		)
	}
}
