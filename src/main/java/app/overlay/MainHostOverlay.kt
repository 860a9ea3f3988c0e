package app.overlay

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.host.MainHost

/** The host's overlay, drawn above its content; nothing when the host has none. */
object MainHostOverlay {
    fun Content(host: MainHost, composer: Any?, changed: Int) {
        val body: @Composable () -> Unit = {
            host.overlay?.let { overlay -> Box(Modifier) { overlay() } }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
    }
}
