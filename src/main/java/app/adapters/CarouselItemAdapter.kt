/*
 * Reads and writes a carousel item of the screen query. The reader first collects __typename. Only
 * when the Recipe type condition matches does it read the same object again as a recipe fragment.
 * The writer emits the typename, then the fragment's fields when a fragment is present.
 */
package app.adapters

import app.graphql.ScreenQuery.Item
import app.graphql2.RecipeAdapter2
import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2

/**
 * One item of a carousel header: its __typename, and the recipe fragment only when the item is a
 * Recipe.
 */
object CarouselItemAdapter : a_2<Item> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun e(reader: e_2, customScalarAdapters: s_2): Item {
    var __typename: String? = null
    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> __typename = c_2.a.e(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without __typename the item cannot be typed, so reading fails instead of building an item
    // with no type.
    if (__typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    var recipeFragment: app.graphql2.RecipeFragment? = null
    if (U7.a_2.k(U7.a_2.F("Recipe"), customScalarAdapters.a, __typename, customScalarAdapters.b)) {
      reader.U0()
      recipeFragment = RecipeAdapter2.e(reader, customScalarAdapters)
    }
    return Item(__typename, recipeFragment)
  }

  override fun d(writer: f_2, customScalarAdapters: s_2, value: Item) {
    writer.f1("__typename")
    c_2.a.d(writer, customScalarAdapters, value.__typename)
    value.recipeFragment?.let { RecipeAdapter2.d(writer, customScalarAdapters, it) }
  }
}
