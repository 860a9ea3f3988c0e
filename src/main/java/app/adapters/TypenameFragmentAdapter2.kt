/*
 * Converts a DigitalGuideQuery Glossary, a __typename plus the graphql2 Glossary imported as
 * Module, to and from a response. Both directions delegate the fragment to ModuleAdapter, through
 * write and read, the same pair GuidePageAdapter uses for its glossary variant. Here __typename is
 * written once, and it is read before reader.U0() and ModuleAdapter.read.
 */
package app.adapters

import app.graphql.DigitalGuideQuery.Glossary
import app.graphql2.Glossary as Module
import app.graphql2.ModuleAdapter

object TypenameFragmentAdapter2 : u5.a_2<Glossary> {
  val RESPONSE_NAMES = z4.u_2.U(
      "__typename",
  )

  override fun d(
    writer: y5.f_2,
    customScalarAdapters: u5.s_2,
    value: Glossary,
  ) {
    writer.f1("__typename")
    u5.c_2.a.d(writer, customScalarAdapters, value.__typename)
    ModuleAdapter.write(writer, customScalarAdapters, value.glossary)
  }

  override fun e(
    reader: y5.e_2,
    customScalarAdapters: u5.s_2,
  ): Glossary {
    var `typeNameValue`: String? = null
    while(true) {
      when(reader.T0(RESPONSE_NAMES)) {
        0 -> `typeNameValue` = u5.c_2.a.e(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment reads its fields from the start of the same object.
    reader.U0()
    val `glossaryValue`: Module = ModuleAdapter.read(reader, customScalarAdapters)
    return Glossary(
      __typename = `typeNameValue` ?: z4.u_2.W(reader, "__typename"),
      glossary = `glossaryValue`
    )
  }
}
