/*
 * Reads and writes one enumeration Hit. The read loop collects __typename, then
 * EnumerationFragmentAdapter.fromReader reads the whole fragment from the same reader, and a
 * missing __typename throws only after that fragment read. The write side emits __typename and
 * then writes the fragment's name, language and values keys itself.
 */
package app.adapters

import app.graphql.ListEnumerationByLanguageQuery.Hit
import app.graphql2.EnumerationAdapter as EnumerationFragmentAdapter
import app.graphql2.EnumerationItemAdapter
import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

object EnumerationAdapter: a_2<Hit> {
  val RESPONSE_NAMES = listOf("__typename")
  /**
   * Only case 0 stores a value, and it matches the sole entry of RESPONSE_NAMES; every other
   * result of T0 leaves the loop.
   */
  override fun e(reader: e_2, customScalarAdapters: s_2): Hit {
    var _typename: String?  = null
    loop@ while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> {
          _typename = c_2.a.e(reader, customScalarAdapters)
        }
        else -> break@loop
      }
    }
    reader.U0()
    val enumerationFragment = EnumerationFragmentAdapter.fromReader(reader, customScalarAdapters)
    if (_typename == null) throw u_2.W(reader, "__typename")
    return Hit(
      __typename = _typename,
      enumerationFragment = enumerationFragment
    )
  }

  override fun d(
    writer: f_2,
    customScalarAdapters: s_2,
    value: Hit
  ) {
    writer.f1("__typename")
    c_2.a.d(writer, customScalarAdapters, value.__typename)
    // Fragment fields are written inline after the typename
    val enumerationFragment = value.enumerationFragment
    // These keys and adapters must stay in step with what
    // EnumerationFragmentAdapter.fromReader reads, because d() writes them by hand
    // instead of delegating.
    writer.f1("name")
    c_2.a.d(writer, customScalarAdapters, enumerationFragment.name)
    writer.f1("language")
    c_2.a.d(writer, customScalarAdapters, enumerationFragment.language)
    writer.f1("values")
    c_2.b(c_2.a(c_2.b(c_2.c(EnumerationItemAdapter, true)))).d(writer, customScalarAdapters, enumerationFragment.values)
  }
}
