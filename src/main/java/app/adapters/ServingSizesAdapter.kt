/*
 * Converts a Recipe, holding only its servingSizes list, to and from a response, with each entry
 * passed to RecipeDetailsAdapter inside the same nested wrappers for d and e.
 */
package app.adapters

import app.graphql.RecipeServingSizeDetailsQuery.Recipe
import app.graphql.RecipeServingSizeDetailsQuery.ServingSize

object ServingSizesAdapter : u5.a_2<Recipe> {
  val RESPONSE_NAMES = z4.u_2.U(
      "servingSizes",
  )

  override fun d(
    writer: y5.f_2,
    customScalarAdapters: u5.s_2,
    value: Recipe,
  ) {
    writer.f1("servingSizes")
    u5.c_2.b(u5.c_2.a(u5.c_2.b(u5.c_2.c(RecipeDetailsAdapter,
        true)))).d(writer, customScalarAdapters, value.servingSizes)
  }

  override fun e(
    reader: y5.e_2,
    customScalarAdapters: u5.s_2,
  ): Recipe {
    // Both the list and each of its entries are nullable, and a missing servingSizes key leaves
    // the whole list null.
    var `servingSizesList`: List<ServingSize?>? = null
    while(true) {
      when(reader.T0(RESPONSE_NAMES)) {
        0 -> `servingSizesList` = u5.c_2.b(u5.c_2.a(u5.c_2.b(u5.c_2.c(RecipeDetailsAdapter,
            true)))).e(reader, customScalarAdapters)
        else -> break
      }
    }
    return Recipe(
      servingSizes = `servingSizesList`
    )
  }
}
