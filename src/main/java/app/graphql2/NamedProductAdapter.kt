/*
 * Reads and writes an Ingredient as name and product. product is delegated to MetaProductAdapter,
 * with the same wrapping on both sides.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2

object NamedProductAdapter : a_2<Ingredient> {
    val RESPONSE_NAMES = listOf("name", "product")

    override fun e(reader: e_2, customScalarAdapters: s_2): Ingredient {
        var name: String? = null
        var product: ProductResult? = null

        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> name = c_2.e.e(reader, customScalarAdapters)
                1 -> product = c_2.b(c_2.c(MetaProductAdapter, false)).e(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing key leaves name or product null, since neither is required.
        return Ingredient(name, product)
    }

    /**
     * Both keys are written even when their values are null, in the same order as RESPONSE_NAMES.
     */
    override fun d(writer: f_2, customScalarAdapters: s_2, value: Ingredient) {
        writer.f1("name")
        c_2.e.d(writer, customScalarAdapters, value.name)
        writer.f1("product")
        c_2.b(c_2.c(MetaProductAdapter, false)).d(writer, customScalarAdapters, value.product)
    }
}
