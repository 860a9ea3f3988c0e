package app.splash

/**
 * The phase of the splash start-up that SplashState.phaseFlow reports: nothing started yet, or
 * authentication.
 */
enum class PairingSession {
    NONE,
    AUTH
}
