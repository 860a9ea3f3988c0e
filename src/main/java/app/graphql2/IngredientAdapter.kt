/*
 * Builds an IngredientFragment by reading keys until T0 returns an index outside RESPONSE_NAMES.
 * Each known key goes to its own nested adapter. All four fields may stay null, because nothing is
 * required after the loop.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2

abstract class IngredientAdapter : a_2<IngredientFragment> {

    companion object {
        @JvmField
        val RESPONSE_NAMES = listOf("imperial", "metric", "unitOfMeasure", "ingredient")

        @JvmStatic
        fun fromReader(reader: e_2, customScalarAdapters: s_2): IngredientFragment {
            var imperial: Imperial? = null
            var metric: Metric? = null
            var unitOfMeasure: String? = null
            var ingredient: Ingredient? = null

            while (true) {
                // Branch numbers follow the order of RESPONSE_NAMES, so 0 is imperial and 3 is
                // ingredient. Reordering the list means renumbering these branches.
                when (reader.T0(RESPONSE_NAMES)) {
                    0 -> imperial = c_2.b(c_2.c(MeasureAdapter, true)).e(reader, customScalarAdapters)
                    1 -> metric = c_2.b(c_2.c(ContentWrapperAdapter, true)).e(reader, customScalarAdapters)
                    2 -> unitOfMeasure = c_2.e.e(reader, customScalarAdapters)
                    3 -> ingredient = c_2.b(c_2.c(NamedProductAdapter, false)).e(reader, customScalarAdapters)
                    else -> break
                }
            }

            return IngredientFragment(imperial, metric, unitOfMeasure, ingredient)
        }
    }
}
