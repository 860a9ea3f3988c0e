package app.landing

import timber.log.Timber

/**
 * Actions of the Landing Screen that take no argument, bound to a [LandingViewModel]; [kind]
 * selects which one runs.
 */
class LandingActions(
    val viewModel: LandingViewModel,
    val kind: Int
) : wd.a_2 {

    override fun invoke(): Any? {
        when (kind) {
            else -> {
                // MQTT reconnected after the user refresh: the refresh is over
                Timber.a.a("[MQTT] Reconnected after refresh")
                viewModel.loadingState.value = false
            }
        }
        return Unit
    }
}
