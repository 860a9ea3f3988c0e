/*
 * Reads and writes a MetaReference as its __typename followed by the fields that
 * DeliveryLinkAdapter handles for metaFragment.
 */
package app.graphql2

internal object SectionItemAdapter : u5.a_2<MetaReference> {
  val typenameList = z4.u_2.U("__typename")

  override fun d(
    writer: y5.f_2,
    customScalarAdapters: u5.s_2,
    value: MetaReference
  ) {
    writer.f1("__typename")
    u5.c_2.a.d(writer, customScalarAdapters, value.__typename)
    DeliveryLinkAdapter.write(writer, customScalarAdapters, value.metaFragment)
  }

  override fun e(
    reader: y5.e_2,
    customScalarAdapters: u5.s_2
  ): MetaReference {
    var __typename: kotlin.String? = null
    while (true) {
      when (reader.T0(typenameList)) {
        0 -> __typename = u5.c_2.a.e(reader, customScalarAdapters)
        else -> break
      }
    }
    // reader.U0() runs between the __typename loop and DeliveryLinkAdapter.read, in the same order
    // AvatarAdapter uses. A missing __typename falls back to z4.u_2.W.
    reader.U0()
    val metaFragment = DeliveryLinkAdapter.read(reader, customScalarAdapters)
    return MetaReference(
      __typename = __typename ?: z4.u_2.W(reader, "__typename"),
      metaFragment = metaFragment
    )
  }
}
