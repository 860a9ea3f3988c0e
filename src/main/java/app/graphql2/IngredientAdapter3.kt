/*
 * Reads a RecipeIngredientsFragment from three optional fields, ingredient, imperial and metric,
 * each through its own adapter wrapped by c_2.c and c_2.b. The reading lives in readFrom on the
 * companion object, so it is called without an instance.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2

abstract class IngredientAdapter3 : a_2<RecipeIngredientsFragment> {
  companion object {
    val RESPONSE_NAMES = listOf("ingredient", "imperial", "metric")
    fun readFrom(reader: e_2, customScalarAdapters: s_2):
        app.graphql2.RecipeIngredientsFragment {
      var ingredient: Ingredient4? = null
      var imperial: ImperialHolder? = null
      var metric: Metric2? = null
      // The loop ends on the first index outside 0 to 2. Fields that never appear stay null, and a
      // field seen twice keeps its later value.
      while (true) {
        when (reader.T0(RESPONSE_NAMES)) {
          // ingredient passes false as the second argument to c_2.c, while imperial and metric
          // pass true.
          0 ->
              ingredient =
                  c_2.b(c_2.c(ProductRefAdapter, false)).e(reader,
                      customScalarAdapters)
          1 ->
              imperial =
                  c_2.b(c_2.c(ContentItemAdapter4, true)).e(reader,
                      customScalarAdapters)
          2 ->
              metric =
                  c_2.b(c_2.c(TypenameFragmentAdapter2,
                      true)).e(reader, customScalarAdapters)
          else -> break
        }
      }

      return RecipeIngredientsFragment(
        ingredient = ingredient,
        imperial = imperial,
        metric = metric
      )
    }
  }
}
