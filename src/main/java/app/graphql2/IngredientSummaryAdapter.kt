/*
 * Converts ingredientSummary objects to and from IngredientSummary2. __typename comes from its own
 * loop and the groups from GroupsAdapter reading the same object. IngredientSummaryAdapter3 runs
 * the same steps for IngredientSummary3, which spells its field __typename instead of typename.
 */
package app.graphql2

/**
 * Reads an ingredientSummary object as its __typename plus the IngredientSummaryFragment fields
 * from the same object.
 */
object IngredientSummaryAdapter : u5.a_2<IngredientSummary2> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun e(reader: y5.e_2, customScalarAdapters: u5.s_2): IngredientSummary2 {
    var typename: String? = null
    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> typename = u5.c_2.a.e(reader, customScalarAdapters)
        else -> break
      }
    }
    // The loop above handles index 0 only, so groups is never read there; it is left to
    // GroupsAdapter after U0.
    reader.U0()
    val ingredientSummaryFragment = GroupsAdapter.read(reader, customScalarAdapters)
    return IngredientSummary2(
      typename = typename ?: z4.u_2.W(reader, "__typename"),
      ingredientSummaryFragment = ingredientSummaryFragment
    )
  }

  override fun d(writer: y5.f_2, customScalarAdapters: u5.s_2, value: IngredientSummary2) {
    writer.f1("__typename")
    u5.c_2.a.d(writer, customScalarAdapters, value.typename)
    GroupsAdapter.write(writer, customScalarAdapters, value.ingredientSummaryFragment)
  }
}
