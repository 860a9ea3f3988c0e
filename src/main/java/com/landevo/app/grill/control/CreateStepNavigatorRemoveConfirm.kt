/*
 * Confirm action of the remove-recipe dialog: asks the manager to cancel the current cook cycle,
 * then dismisses the stored dialog only if it exists and is still showing.
 */
package com.landevo.app.grill.control

import android.view.View

import com.landevo.app.util.AppDialog

import java.util.function.BiConsumer

internal class CreateStepNavigatorRemoveConfirm(private val handler: CreateStepNavigatorClick) :
    BiConsumer<View, AppDialog> {
    override fun accept(t: View, u: AppDialog) {
        this.handler.manager.cancelCurrentCookCycle()
        if (this.handler.manager.mRemoveRecipeDialog != null && this.handler.manager.mRemoveRecipeDialog?.isShowing == true) {
            this.handler.manager.mRemoveRecipeDialog?.dismiss()
        }
    }
}
