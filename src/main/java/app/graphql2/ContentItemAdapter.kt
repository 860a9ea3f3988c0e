/*
 * Reads and writes a Node3, whose __typename decides which of two optional fragments, recipe or
 * learning content, gets read.
 */
package app.graphql2

internal object ContentItemAdapter : u5.a_2<Node3> {
  val typenameList = z4.u_2.U("__typename")

  override fun d(
    writer: y5.f_2,
    customScalarAdapters: u5.s_2,
    value: Node3
  ) {
    writer.f1("__typename")
    u5.c_2.a.d(writer, customScalarAdapters, value.__typename)
    // Each fragment is written after the __typename and only when non-null, so a node that carries
    // both fragments writes both.
    value.recipeFragment?.let { RecipeAdapter2.write(writer, customScalarAdapters, it) }
    value.learningContentBasicFragment?.let { ArticleAdapter.toJson(writer, customScalarAdapters, it) }
  }

  override fun e(
    reader: y5.e_2,
    customScalarAdapters: u5.s_2
  ): Node3 {
    var __typename: kotlin.String? = null
    while (true) {
      when (reader.T0(typenameList)) {
        0 -> __typename = u5.c_2.a.e(reader, customScalarAdapters)
        else -> break
      }
    }
    // Unlike the other adapters here, a missing __typename throws IllegalStateException rather
    // than calling z4.u_2.W, because the checks below need the typename.
    val typename = __typename ?: throw IllegalStateException("__typename was not found")
    var recipeFragment: RecipeFragment? = null
    var learningContentBasicFragment: LearningContentBasicFragment? = null
    // The two checks are independent, so both can pass. Each passing check calls reader.U0()
    // before its fragment is read, and a failing check leaves its fragment null.
    if (U7.a_2.k(U7.a_2.F("Recipe"), customScalarAdapters.a, typename, customScalarAdapters.b)) {
      reader.U0()
      recipeFragment = RecipeAdapter2.read(reader, customScalarAdapters)
    }
    if (U7.a_2.k(U7.a_2.F("LearningContent"), customScalarAdapters.a, typename, customScalarAdapters.b)) {
      reader.U0()
      learningContentBasicFragment = ArticleAdapter.fromJson(reader, customScalarAdapters)
    }
    return Node3(
      __typename = typename,
      recipeFragment = recipeFragment,
      learningContentBasicFragment = learningContentBasicFragment
    )
  }
}
