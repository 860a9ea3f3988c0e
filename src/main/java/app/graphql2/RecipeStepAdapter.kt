/*
 * Maps a recipe step object to StepFragment and back. fromResponse loops over response keys, fills
 * seven nullable locals and builds the fragment. toResponse writes the same seven keys in
 * RESPONSE_NAMES order. Nested values go through GrillSettingsAdapter, MeasuredProductAdapter and
 * ContentItemAdapter3 on the same reader or writer.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2

abstract class RecipeStepAdapter : a_2<StepFragment> {
  companion object {
    /**
     * The key Ingredients is capitalised in the response, unlike the Kotlin field. fromResponse
     * matches it by position 3 and toResponse writes the literal, so both must change together.
     */
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("title", "instruction",
        "cookCycleInfo", "Ingredients", "ingredientGroup", "youtubeLink", "stepIndex")

    fun fromResponse(reader: e_2, customScalarAdapters: s_2): StepFragment {
      var title: String? = null
      var instruction: String? = null
      var cookCycleInfo: CookCycleInfo? = null
      // The outer list and each element may be null, so a step with no ingredients and one with a
      // null entry can both be represented.
      var ingredients: List<Ingredient3?>? = null
      var ingredientGroup: String? = null
      var youtubeLink: YoutubeLink3? = null
      var stepIndex: Int? = null
      while(true) {
        when (reader.T0(RESPONSE_NAMES)) {
          0 -> {
            title = c_2.e.e(reader, customScalarAdapters)
          }
          1 -> {
            instruction = c_2.e.e(reader, customScalarAdapters)
          }
          2 -> {
            cookCycleInfo =
                c_2.b(c_2.c(GrillSettingsAdapter, false)).e(reader,
                customScalarAdapters)
          }
          3 -> {
            ingredients =
                c_2.b(c_2.a(c_2.b(c_2.c(MeasuredProductAdapter, true)))).e(reader,
                customScalarAdapters)
          }
          4 -> {
            ingredientGroup = c_2.e.e(reader,
                customScalarAdapters)
          }
          5 -> {
            youtubeLink = c_2.b(c_2.c(ContentItemAdapter3, true)).e(reader,
                customScalarAdapters)
          }
          6 -> {
            stepIndex = c_2.g.e(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      // Every field is optional and has no fallback. For example, an object containing only
      // stepIndex 2 yields a StepFragment with stepIndex 2 and six nulls.
      return StepFragment(
         title = title,
         instruction = instruction,
         cookCycleInfo = cookCycleInfo,
         ingredients = ingredients,
         ingredientGroup = ingredientGroup,
         youtubeLink = youtubeLink,
         stepIndex = stepIndex
      )
    }

    fun toResponse(
      writer: f_2,
      customScalarAdapters: s_2,
      value: StepFragment
    ) {
      writer.f1("title")
      c_2.e.d(writer, customScalarAdapters, value.title)
      writer.f1("instruction")
      c_2.e.d(writer, customScalarAdapters, value.instruction)
      writer.f1("cookCycleInfo")
      c_2.b(c_2.c(GrillSettingsAdapter, false)).d(writer, customScalarAdapters,
          value.cookCycleInfo)
      writer.f1("Ingredients")
      c_2.b(c_2.a(c_2.b(c_2.c(MeasuredProductAdapter, true)))).d(writer, customScalarAdapters, value.ingredients)
      writer.f1("ingredientGroup")
      c_2.e.d(writer, customScalarAdapters, value.ingredientGroup)
      writer.f1("youtubeLink")
      c_2.b(c_2.c(ContentItemAdapter3, true)).d(writer, customScalarAdapters,
          value.youtubeLink)
      // stepIndex is written last, matching its position in RESPONSE_NAMES.
      writer.f1("stepIndex")
      c_2.g.d(writer, customScalarAdapters, value.stepIndex)
    }
  }
}
