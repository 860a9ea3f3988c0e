package app.landing

import android.content.Context

/**
 * The landing screen's support link: kind 1 opens the support site (ActionHandler2 kind 11).
 */
class LandingAction(
    private val viewModel: LandingViewModel,
    private val context: Context,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        ActionHandler2(context, 11).invoke()
    }
}
