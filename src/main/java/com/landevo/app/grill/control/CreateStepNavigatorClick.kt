/*
 * Click listener that builds and shows a dialog asking whether the user is done with the recipe,
 * offering a remove option and a cancel option. The dialog is stored in the manager's
 * mRemoveRecipeDialog so the confirm callback can dismiss it later.
 */
package com.landevo.app.grill.control

import android.content.Context
import android.view.View

import com.landevo.app.R
import com.landevo.app.util.Dialogs

internal class CreateStepNavigatorClick(val manager: GrillManager) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Each click builds a new dialog and overwrites the stored reference.
        this.manager.mRemoveRecipeDialog = Dialogs.createSecondaryMessageDialog(
            this.manager.activity as Context,
            this.manager.getString(R.string.done_with_this_recipe),
            null,
            this.manager.getString(R.string.yes_remove_recipe),
            CreateStepNavigatorRemoveConfirm(this),
            this.manager.getString(R.string.cancel),
            null,
            true
        )
        this.manager.mRemoveRecipeDialog?.show()
    }
}
