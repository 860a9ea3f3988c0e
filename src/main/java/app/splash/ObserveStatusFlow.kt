/*
 * Collects the view model's message flow and hands each message to SplashMessageProcessor; with no
 * view model it returns at once.
 */
package app.splash

import kotlinx.coroutines.flow.collectLatest

suspend fun ObserveStatusFlow(activity: com.landevo.app.splash.SplashScreenActivity) {
        activity.viewModel?.messageFlow?.collectLatest { message ->
            SplashMessageProcessor(activity, message)
        }
    }
