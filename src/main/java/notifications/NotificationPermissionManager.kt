package notifications

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds where the app's notification permission stands, for the screens that ask for it or send
 * the user to the app's settings page.
 */
class NotificationPermissionManager {
    val state = MutableStateFlow(PermissionState(PermissionStatus.GRANTED))
}

/** The notification permission's standing. */
data class PermissionState(val status: PermissionStatus)

/** Granted, denied once (the system may ask again) or denied for good. */
enum class PermissionStatus { GRANTED, DENIED, PERMANENTLY_DENIED }
