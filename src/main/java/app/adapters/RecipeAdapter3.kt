/*
 * Converts the RecipeServingSizeDetailsQuery Data, which holds one recipe, to and from a response.
 * The recipe object goes through ServingSizesAdapter, wrapped by u5.c_2.c with false and then by
 * u5.c_2.b, in both directions.
 */
package app.adapters

import app.graphql.RecipeServingSizeDetailsQuery.Data
import app.graphql.RecipeServingSizeDetailsQuery.Recipe

object RecipeAdapter3 : u5.a_2<Data> {
  val RESPONSE_NAMES = z4.u_2.U(
      "recipe",
  )

  override fun d(
    writer: y5.f_2,
    customScalarAdapters: u5.s_2,
    value: Data,
  ) {
    writer.f1("recipe")
    u5.c_2.b(u5.c_2.c(ServingSizesAdapter,
        false)).d(writer, customScalarAdapters, value.recipe)
  }

  override fun e(
    reader: y5.e_2,
    customScalarAdapters: u5.s_2,
  ): Data {
    var `recipeOrNull`: Recipe? = null
    while(true) {
      when(reader.T0(RESPONSE_NAMES)) {
        0 -> `recipeOrNull` = u5.c_2.b(u5.c_2.c(ServingSizesAdapter,
            false)).e(reader, customScalarAdapters)
        else -> break
      }
    }
    // recipe stays null when the response has no recipe key.
    return Data(
      recipe = `recipeOrNull`
    )
  }
}
