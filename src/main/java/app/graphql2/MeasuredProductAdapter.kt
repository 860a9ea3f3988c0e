/*
 * Reads and writes Ingredient3 as a __typename plus an ingredient fragment. Reading first scans
 * for __typename alone, then rewinds and lets IngredientAdapter.fromReader read the rest of the
 * same object. Writing flattens the fragment inline, with imperial, metric, unitOfMeasure and
 * ingredient written beside __typename.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

object MeasuredProductAdapter : a_2<Ingredient3> {
    val KEYS = u_2.U("__typename")

    override fun e(reader: e_2, customScalarAdapters: s_2): Ingredient3 {
        var typename: String? = null
        while (true) {
            when (reader.T0(KEYS)) {
                0 -> typename = c_2.a.e(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewinds so the fragment fields are read from the same object
        reader.U0()
        val fragment = IngredientAdapter.fromReader(reader, customScalarAdapters)
        // __typename is non-null in Ingredient3, so a missing one goes to the u_2.W call instead
        // of null.
        return Ingredient3(
            __typename = typename ?: u_2.W(reader, "__typename"),
            ingredientFragment = fragment
        )
    }

    override fun d(writer: f_2, customScalarAdapters: s_2, value: Ingredient3) {
        writer.f1("__typename")
        c_2.a.d(writer, customScalarAdapters, value.__typename)
        val fragment = value.ingredientFragment
        writer.f1("imperial")
        c_2.b(c_2.c(MeasureAdapter, true)).d(writer, customScalarAdapters, fragment.imperial)
        writer.f1("metric")
        c_2.b(c_2.c(ContentWrapperAdapter, true)).d(writer, customScalarAdapters, fragment.metric)
        writer.f1("unitOfMeasure")
        c_2.e.d(writer, customScalarAdapters, fragment.unitOfMeasure)
        writer.f1("ingredient")
        // Only the ingredient field passes false as the second argument to c_2.c; imperial and
        // metric pass true.
        c_2.b(c_2.c(NamedProductAdapter, false)).d(writer, customScalarAdapters, fragment.ingredient)
    }
}
