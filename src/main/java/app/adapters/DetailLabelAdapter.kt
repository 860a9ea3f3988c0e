/*
 * Converts a Tip to and from a response object holding detail and label; d writes both keys in
 * that order, and e fills them from whatever indices T0 returns until it returns anything other
 * than 0 or 1.
 */
package app.adapters

import app.graphql.ProbeGuideQuery.Tip

object DetailLabelAdapter : u5.a_2<Tip> {
  val RESPONSE_NAMES = z4.u_2.V(
      "detail",
      "label",
  )

  override fun d(
    writer: y5.f_2,
    customScalarAdapters: u5.s_2,
    value: Tip,
  ) {
    writer.f1("detail")
    u5.c_2.e.d(writer, customScalarAdapters, value.detail)
    writer.f1("label")
    u5.c_2.e.d(writer, customScalarAdapters, value.label)
  }

  override fun e(
    reader: y5.e_2,
    customScalarAdapters: u5.s_2,
  ): Tip {
    var `detailValue`: String? = null
    var `labelValue`: String? = null
    while(true) {
      when(reader.T0(RESPONSE_NAMES)) {
        0 -> `detailValue` = u5.c_2.e.e(reader, customScalarAdapters)
        1 -> `labelValue` = u5.c_2.e.e(reader, customScalarAdapters)
        else -> break
      }
    }
    // A key absent from the response leaves its value null, since Tip is built from both nullable
    // values without a check.
    return Tip(
      detail = `detailValue`,
      label = `labelValue`
    )
  }
}
