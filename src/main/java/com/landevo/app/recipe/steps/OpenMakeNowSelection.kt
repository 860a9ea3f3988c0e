/*
 * Opens MakeNowGrillFragment for the fragment's recipe on the back stack, so back returns here;
 * the host must be a BaseActivity, and a null preHeatInfo becomes "".
 */
package com.landevo.app.recipe.steps

import com.landevo.app.grill.list.MakeNowGrillFragment
import com.landevo.app.supers.BaseActivity

internal class OpenMakeNowSelection(private val fragment: RecipeStepsFragment, private val preHeatInfo: String?) :
    () -> Unit {
    override fun invoke() {
        val nextFragment = MakeNowGrillFragment(fragment.recipeId, preHeatInfo ?: "")
        (fragment.requireContext() as BaseActivity).startFragment(
            nextFragment,
            addToBackStack = true,
            tag = "MakeNowSelectionFragment"
        )
    }
}
