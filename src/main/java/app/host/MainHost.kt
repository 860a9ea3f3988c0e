package app.host

import androidx.compose.runtime.Composable

/**
 * The main screen's host: the content drawn under the overlay, the overlay drawn above it, and the
 * callback that receives a fragment to show with its tag (null drops the request).
 */
class MainHost(
    @JvmField val content: (@Composable () -> Unit)? = null,
    @JvmField val overlay: (@Composable () -> Unit)? = null,
    @JvmField var onNavigate: ((androidx.fragment.app.Fragment, String) -> Unit)? = null,
) {
    /** The index of the first message the landing content still shows (the ones before it were tapped away). */
    @JvmField val messageState: androidx.compose.runtime.MutableState<Int> = androidx.compose.runtime.mutableStateOf(0)
}
