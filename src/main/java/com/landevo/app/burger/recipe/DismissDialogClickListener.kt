/*
 * Dismisses the held AppDialog on any click; the clicked view, which may be null, is ignored.
 */
package com.landevo.app.burger.recipe

import android.view.View
import com.landevo.app.util.AppDialog

internal class DismissDialogClickListener(
        private val dialog: AppDialog
): View.OnClickListener {
    override fun onClick(v: View?) {
        this.dialog.dismiss()
    }
}
