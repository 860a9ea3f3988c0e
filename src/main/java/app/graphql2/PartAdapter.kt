/*
 * Converts a Part. e reads __typename, then PartCountAdapter.fromReader reads the part-count
 * fragment from the same reader. d writes that fragment's part and count fields itself.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

object PartAdapter : a_2<Part> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun e(reader: e_2, customScalarAdapters: s_2): Part {
    var __typename: String? = null

    while (true) {
      val index = reader.T0(RESPONSE_NAMES)
      when (index) {
        0 -> __typename = c_2.a.e(reader, customScalarAdapters)
        else -> break
      }
    }

    reader.U0()
    val digitalAssemblyGuidePartWrapperFragment = PartCountAdapter.fromReader(reader, customScalarAdapters)

    return Part(
      __typename = __typename ?: u_2.W(reader, "__typename"),
      digitalAssemblyGuidePartWrapperFragment = digitalAssemblyGuidePartWrapperFragment
    )
  }

  override fun d(writer: f_2, customScalarAdapters: s_2, `value`: Part) {
    writer.f1("__typename")
    c_2.a.d(writer, customScalarAdapters, value.__typename)
    // This inline write must list the same fields PartCountAdapter reads. part goes through
    // ToolAdapter and count through c_2.g, so a change to the fragment touches both files.
    val fragment = value.digitalAssemblyGuidePartWrapperFragment
    writer.f1("part")
    c_2.b(c_2.c(ToolAdapter, true)).d(writer, customScalarAdapters, fragment.part)
    writer.f1("count")
    c_2.g.d(writer, customScalarAdapters, fragment.count)
  }
}
