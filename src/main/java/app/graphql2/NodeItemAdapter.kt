/*
 * Reads and writes a Node. The loop collects __typename, reader.U0 is called, and
 * AuthorAdapter.readAuthor reads the author fragment from the same reader. Writing emits
 * __typename and then calls AuthorAdapter.writeAuthor.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

object NodeItemAdapter : a_2<Node> {
  val RESPONSE_NAMES: List<String> = u_2.U(
    "__typename"
  )

  override fun e(reader: e_2, customScalarAdapters: s_2): Node {
    var typename: String? = null
    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> typename = c_2.a.e(reader, customScalarAdapters)
        else -> break
      }
    }

    reader.U0()
    val recipeAuthorFragment =
        AuthorAdapter.readAuthor(reader, customScalarAdapters)

    // A null typename after the loop is passed with the reader to u_2.W before the Node is built.
    if (typename == null) {
      u_2.W(reader, "__typename")
    }
    return Node(
      __typename = typename,
      recipeAuthorFragment = recipeAuthorFragment
    )
  }

  override fun d(
    writer: f_2,
    customScalarAdapters: s_2,
    value: Node
  ) {
    writer.f1("__typename")
    c_2.a.d(writer, customScalarAdapters, value.__typename)
    AuthorAdapter.writeAuthor(writer, customScalarAdapters,
        value.recipeAuthorFragment)
  }
}
