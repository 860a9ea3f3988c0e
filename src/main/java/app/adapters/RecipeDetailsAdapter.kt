/*
 * Converts one ServingSize, made of a __typename plus a RecipeDetails fragment, to and from a
 * response. Writing emits the fragment's steps, people and ingredientSummary inline with their own
 * adapters. Reading calls reader.U0() and then hands the fragment to
 * RecipeSummaryAdapter.fromJson, so the fields read and the fields written are defined in
 * different places.
 */
package app.adapters

import app.graphql.RecipeServingSizeDetailsQuery.ServingSize
import app.graphql2.IngredientSummaryAdapter3
import app.graphql2.LearningContentAdapter
import app.graphql2.RecipeDetails
import app.graphql2.RecipeSummaryAdapter

object RecipeDetailsAdapter : u5.a_2<ServingSize> {
  val RESPONSE_NAMES = z4.u_2.U(
      "__typename",
  )

  override fun d(
    writer: y5.f_2,
    customScalarAdapters: u5.s_2,
    value: ServingSize,
  ) {
    writer.f1("__typename")
    u5.c_2.a.d(writer, customScalarAdapters, value.__typename)
    val recipeDetails = value.servingSizesFragment
    writer.f1("steps")
    // steps items go through LearningContentAdapter in the same b(a(b(c(...)))) nesting that
    // ServingSizesAdapter uses for its List<ServingSize?>? field.
    u5.c_2.b(u5.c_2.a(u5.c_2.b(u5.c_2.c(LearningContentAdapter,
        true)))).d(writer, customScalarAdapters, recipeDetails.steps)
    writer.f1("people")
    u5.c_2.g.d(writer, customScalarAdapters, recipeDetails.people)
    writer.f1("ingredientSummary")
    u5.c_2.b(u5.c_2.c(IngredientSummaryAdapter3,
        true)).d(writer, customScalarAdapters, recipeDetails.ingredientSummary)
  }

  override fun e(
    reader: y5.e_2,
    customScalarAdapters: u5.s_2,
  ): ServingSize {
    var `typenameValue`: String? = null
    while(true) {
      when(reader.T0(RESPONSE_NAMES)) {
        0 -> `typenameValue` = u5.c_2.a.e(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment reads its fields from the start of the same object.
    reader.U0()
    val recipeSummaryOrNull: RecipeDetails = RecipeSummaryAdapter.fromJson(reader, customScalarAdapters)
    // A missing __typename falls back to z4.u_2.W, but the fragment is read whether or not
    // __typename was found.
    return ServingSize(
      __typename = `typenameValue` ?: z4.u_2.W(reader, "__typename"),
      servingSizesFragment = recipeSummaryOrNull
    )
  }
}
