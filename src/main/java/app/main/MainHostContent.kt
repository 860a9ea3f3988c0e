/*
 * Draws the host's content in a box over the whole screen; when the host has no content set, the
 * box stays empty.
 */
package app.main

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.host.MainHost

/** The host's main content over the whole screen. */
object MainHostContent {
    fun Content(host: MainHost, composer: Any?, changed: Int) {
        val body: @Composable () -> Unit = {
            Box(Modifier.fillMaxSize()) { host.content?.invoke() }
        }
        // The cast runs the composable body with the caller's composer; the caller's changed flags
        // are dropped and 0 is passed instead.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
    }
}
