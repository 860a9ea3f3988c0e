package app.splash

import com.landevo.app.splash.SplashScreenActivity
import timber.log.Timber

/**
 * Handles one phase from SplashState.phaseFlow while the splash flow runs: the phase is logged.
 */
fun SplashPhaseProcessor(activity: SplashScreenActivity, phase: PairingSession) {
    Timber.a.a("[SPLASH] Phase: $phase")
}
