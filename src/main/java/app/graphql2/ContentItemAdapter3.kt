/*
 * Converts a YoutubeLink3 to and from a field stream. d writes __typename and passes the
 * videoFragment to VideoFragmentAdapter.writeVideo. e reads __typename until the key index is no
 * longer 0, calls reader.U0, then has VideoFragmentAdapter.readVideo build the fragment from the
 * same reader.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

object ContentItemAdapter3: a_2<YoutubeLink3> {
	val typenameKeys = u_2.U("__typename")

	override fun d(
		writer: f_2,
		customScalarAdapters: s_2,
		value: YoutubeLink3
	) {
		writer.f1("__typename")
		c_2.a.d(writer, customScalarAdapters, value.typename)
		VideoFragmentAdapter.writeVideo(writer, customScalarAdapters, value.videoFragment)
	}

	override fun e(reader: e_2, customScalarAdapters: s_2): YoutubeLink3 {
		var __typename_: String? = null
		while (true) {
			when (reader.T0(typenameKeys)) {
				0 -> __typename_ = c_2.a.e(reader, customScalarAdapters)
				else -> break
			}
		}
		reader.U0()
		val videoFragment = VideoFragmentAdapter.readVideo(reader, customScalarAdapters)
		return YoutubeLink3(
			typename = __typename_ ?: u_2.W(reader, "__typename"),
			videoFragment = videoFragment,
		)
	}
}
