/*
 * Shows the held MaterialDialog each time it runs.
 */
package com.landevo.app.burger.recipe

import com.afollestad.materialdialogs.MaterialDialog

internal class ShowDialogRunnable(
        private val dialog: MaterialDialog
): Runnable {
    override fun run() {
        this.dialog.show()
    }
}
