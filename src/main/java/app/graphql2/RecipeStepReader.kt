/*
 * Builds an assembly-guide step from the response in one pass. readStep sits in the companion, so
 * it is called without an instance. Nested objects go to their own adapters, for example parts
 * through PartAdapter, and no matching writer is defined here.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2

/**
 * Reads a [DigitalAssemblyGuideStepFragment]; every field of it is optional.
 */
abstract class RecipeStepReader : a_2<DigitalAssemblyGuideStepFragment> {
    companion object {
        /**
         * Each position matches a when branch in readStep, for example 0 is _meta and 8 is parts,
         * so the list and the branches must change together.
         */
        val RESPONSE_NAMES: List<String> =
            listOf("_meta", "asset", "description", "sixPackImage", "stepLabel", "tipLabel", "tip", "tipIcon", "parts")

        fun readStep(reader: e_2, customScalarAdapters: s_2): DigitalAssemblyGuideStepFragment {
            var meta: Meta? = null
            var asset: AssetFragmentRef? = null
            var description: String? = null
            var sixPackImage: SixPackImage2? = null
            var stepLabel: String? = null
            var tipLabel: String? = null
            var tip: String? = null
            var tipIcon: TipIcon? = null
            var parts: List<Part?>? = null

            while (true) {
                when (reader.T0(RESPONSE_NAMES)) {
                    0 -> meta = c_2.b(c_2.c(SchemaAdapter, false)).e(reader, customScalarAdapters)
                    1 -> asset = c_2.b(c_2.c(ImageAssetAdapter, true)).e(reader, customScalarAdapters)
                    2 -> description = c_2.e.e(reader, customScalarAdapters)
                    3 -> sixPackImage = c_2.b(c_2.c(FragmentWrapperAdapter, true)).e(reader, customScalarAdapters)
                    4 -> stepLabel = c_2.e.e(reader, customScalarAdapters)
                    5 -> tipLabel = c_2.e.e(reader, customScalarAdapters)
                    6 -> tip = c_2.e.e(reader, customScalarAdapters)
                    7 -> tipIcon = c_2.b(c_2.c(WrapperFragmentAdapter, true)).e(reader, customScalarAdapters)
                    // The wrapper chain around PartAdapter yields the List<Part?>? declared for
                    // parts, so both the list and each element may be null.
                    8 -> parts = c_2.b(c_2.a(c_2.b(c_2.c(PartAdapter, true)))).e(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A field that arrives more than once keeps its last value, and a field never seen
            // stays null.
            return DigitalAssemblyGuideStepFragment(
                _meta = meta,
                asset = asset,
                description = description,
                sixPackImage = sixPackImage,
                stepLabel = stepLabel,
                tipLabel = tipLabel,
                tip = tip,
                tipIcon = tipIcon,
                parts = parts,
            )
        }
    }
}
