@file:JvmName("DashboardScreenKt")

package app.dashboard

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.compose.ZendaTraViewModel

/**
 * The ZendaTra dashboard (compiled form: view model, progress, value, then the composer and changed flags): while
 * the view model loads, a progress bar at progress; then the value and the page the view model shows.
 */
fun DashboardScreen(viewModel: ZendaTraViewModel, progress: Float, value: Int, composer: Any?, changed: Int) {
    val content: @Composable () -> Unit = {
        val loading by viewModel.loadingFlow.collectAsState()
        val url by viewModel.webViewUrlFlow.collectAsState()
        Column {
            if (loading) LinearProgressIndicator(progress = { progress })
            Text(value.toString())
            url?.let { Text(it) }
        }
    }
    @Suppress("UNCHECKED_CAST")
    (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
}
