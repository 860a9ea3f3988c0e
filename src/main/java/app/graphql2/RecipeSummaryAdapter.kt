/*
 * Builds a RecipeDetails from steps, people and ingredientSummary through the companion's
 * fromJson, which holds both the field names and the reading loop. No field has a fallback, so any
 * field that is missing is null in the result.
 */
package app.graphql2

abstract class RecipeSummaryAdapter : u5.a_2<RecipeDetails> {
  companion object {
    val RESPONSE_NAMES: List<String> = listOf("steps", "people", "ingredientSummary")

    fun fromJson(reader: y5.e_2, customScalarAdapters: u5.s_2):
        RecipeDetails {
      var steps: List<Step2?>? = null
      var people: Int? = null
      var ingredientSummary: IngredientSummary3? = null
      while (true) {
        when (reader.T0(RESPONSE_NAMES)) {
          // Each step goes through LearningContentAdapter, which reads __typename and then the
          // recipe step fragment from that step object.
          0 -> {
            steps =
                u5.c_2.b(u5.c_2.a(u5.c_2.b(u5.c_2.c(LearningContentAdapter,
                    true)))).e(reader, customScalarAdapters)
          }
          1 -> people = u5.c_2.g.e(reader, customScalarAdapters)
          2 -> {
            ingredientSummary =
                u5.c_2.b(u5.c_2.c(IngredientSummaryAdapter3, true)).e(reader,
                    customScalarAdapters)
          }
          else -> break
        }
      }
      return RecipeDetails(
        steps = steps,
        people = people,
        ingredientSummary = ingredientSummary
      )
    }
  }
}
