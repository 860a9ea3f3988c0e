/*
 * Dialog action that opens the fragment's article first, then dismisses the dialog.
 */
package com.landevo.app.recipe.steps

import com.landevo.app.view.new_dialog.GarrerixDialog

internal class ArticleThenDismiss(private val fragment: RecipeStepsFragment) :
    (GarrerixDialog) -> Unit {
    override fun invoke(dialog: GarrerixDialog) {
        fragment.gotoTraegerpediaArticle()
        dialog.dismiss()
    }
}
