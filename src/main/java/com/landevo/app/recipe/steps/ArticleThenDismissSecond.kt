/*
 * Dialog action that opens the fragment's article, then dismisses the given dialog.
 */
package com.landevo.app.recipe.steps

import com.landevo.app.view.new_dialog.GarrerixDialog

internal class ArticleThenDismissSecond(private val fragment: RecipeStepsFragment) :
    (GarrerixDialog) -> Unit {
    override fun invoke(dialog: GarrerixDialog) {
        fragment.gotoTraegerpediaArticle()
        dialog.dismiss()
    }
}
