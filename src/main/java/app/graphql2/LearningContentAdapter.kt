/*
 * Reads a Step2 in two passes over one object: first only __typename, then the same reader goes to
 * RecipeStepAdapter for the whole step fragment. d writes __typename and then lets
 * RecipeStepAdapter write the fragment's fields.
 */
package app.graphql2

object LearningContentAdapter : u5.a_2<Step2> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun e(reader: y5.e_2, customScalarAdapters: u5.s_2): Step2 {
    var typename: String? = null
    loop@while(true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> typename = u5.c_2.a.e(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // The fragment is read from the same object, so start over from its beginning.
    reader.U0()
    val stepFragment = RecipeStepAdapter.fromResponse(reader, customScalarAdapters)
    return Step2(
      __typename = typename ?: z4.u_2.W(reader, "__typename"),
      stepFragment = stepFragment
    )
  }

  override fun d(
    writer: y5.f_2,
    customScalarAdapters: u5.s_2,
    value: Step2
  ) {
    // Only __typename gets its own f1 key here; the fragment's fields are left to toResponse,
    // which writes them after it.
    writer.f1("__typename")
    u5.c_2.a.d(writer, customScalarAdapters, value.__typename)
    RecipeStepAdapter.RESPONSE_NAMES
    RecipeStepAdapter.toResponse(writer, customScalarAdapters, value.stepFragment)
  }
}
