/*
 * Hides the step fragment's media controller on every scroll change in the observed tree.
 */
package app.assembly.steps

import android.view.ViewTreeObserver

internal class ScrollHideListener(private val stepFragment: DigitalAssemblyStepFragment):
    ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        stepFragment.mediaController.hide()
    }
}
