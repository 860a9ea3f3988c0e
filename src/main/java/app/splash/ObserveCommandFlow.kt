/*
 * Collects the view model's phase flow and hands each phase to SplashPhaseProcessor; with no view
 * model it returns at once.
 */
package app.splash

import kotlinx.coroutines.flow.collectLatest

suspend fun ObserveCommandFlow(activity: com.landevo.app.splash.SplashScreenActivity) {
        activity.viewModel?.phaseFlow?.collectLatest { phase ->
            SplashPhaseProcessor(activity, phase)
        }
    }
