package app.splash

import com.landevo.app.splash.SplashScreenActivity

/**
 * Handles one message from SplashState.messageFlow: a non-empty message (the welcome subtitle
 * set once MQTT is up) replaces the status text shown on the splash. The empty start value keeps
 * the text set by startSplashFlow.
 */
fun SplashMessageProcessor(activity: SplashScreenActivity, message: String) {
    if (message.isNotEmpty()) {
        activity.statusText.value = message
    }
}
