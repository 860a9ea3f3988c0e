/*
 * Defines both sides of the grill selection screen. The View shows dialogs and refreshes the list,
 * and the Presenter starts the removal of a grill.
 */
package com.landevo.app.grill.control.selection

import android.content.Context
import com.landevo.app.grill.model.Grill

interface SelectionContract {
    interface View {
        val context: Context
        fun updateGrillList()
        fun showRemovalConfirmationDialog(onConfirm: () -> Unit)
        fun showRemovingDialog()
        fun dismissDialog()
        fun onFailedGrillDeletion()
    }

    interface Presenter {
        /**
         * The updateGrillList callback receives the grill and its list index, so the caller can
         * remove that row.
         */
        fun promptRemoveDialog(
            grill: Grill,
            index: Int,
            updateGrillList: (grillToRemove: Grill, index:Int) -> Unit
        )
    }
}
