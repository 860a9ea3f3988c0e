/*
 * Converts a serving size's ingredientSummary to and from IngredientSummary3. __typename comes
 * from the loop over RESPONSE_NAMES and the ingredient groups from GroupsAdapter on the same
 * reader, in that order.
 */
package app.graphql2

/**
 * Reads a serving size's ingredientSummary as its __typename plus the IngredientSummaryFragment
 * fields from the same object.
 */
object IngredientSummaryAdapter3 : u5.a_2<IngredientSummary3> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun e(reader: y5.e_2, customScalarAdapters: u5.s_2): IngredientSummary3 {
    var typename: String? = null
    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> typename = u5.c_2.a.e(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.U0()
    val ingredientSummaryFragment = GroupsAdapter.read(reader, customScalarAdapters)
    // A missing __typename is passed to z4.u_2.W; the groups fragment gets no such check here.
    return IngredientSummary3(
      __typename = typename ?: z4.u_2.W(reader, "__typename"),
      ingredientSummaryFragment = ingredientSummaryFragment
    )
  }

  override fun d(writer: y5.f_2, customScalarAdapters: u5.s_2, value: IngredientSummary3) {
    writer.f1("__typename")
    u5.c_2.a.d(writer, customScalarAdapters, value.__typename)
    // Writes the groups fragment into the same object right after __typename, with no key of its
    // own.
    GroupsAdapter.write(writer, customScalarAdapters, value.ingredientSummaryFragment)
  }
}
