/*
 * Records a make-now choice through the fragment's view model, opens that grill's controls, then
 * dismisses the dialog.
 */
package com.landevo.app.recipe.steps

import com.landevo.app.grill.list.MakeNowGrillFragment
import com.landevo.app.grill.model.Grill
import com.landevo.app.grill.model.GrillCache
import com.landevo.app.make_now.MakeNowDialog

internal class SelectMakeNowAndOpenControls(
    private val grill: Grill, private val fragment: RecipeStepsFragment,
    private val preHeatInfo: String?,
    private val dialog: MakeNowDialog
) :
    () -> Unit {
    override fun invoke() {
        // The choice is keyed by the grill's thingName and the recipe id; a null preHeatInfo is
        // sent as an empty string.
        val dto = MakeNowGrillFragment.Companion.MakeNowSelectionDTO(
            grill.thingName, fragment.recipeId, preHeatInfo ?: ""
        )
        fragment.makeNowViewModel.selectMakeNow(dto)
        GrillCache.openGrillControls(grill.thingName)
        dialog.dismiss()
    }
}
