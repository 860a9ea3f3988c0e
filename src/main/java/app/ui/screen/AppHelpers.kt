package app.ui.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.landevo.app.R

/*
 * Screen helpers in the compiled form their restart lambdas call them in (Java's function types,
 * changed flags and composer first).
 */
object AppHelpers {

    /**
     * An error: its message (label), a retry button (onRetry is given whether the error is
     * critical) and, for a critical error, contact support.
     */
    @JvmStatic
    fun errorContent(changed: Int, composer: Any?, label: String, onContactSupport: Function0<*>, onRetry: Function1<Any?, Any?>, critical: Boolean) {
        run(composer) {
            Column(modifier = Modifier.fillMaxWidth()) {
                Text(label)
                Button(onClick = { onRetry(critical) }, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.dialog_retry))
                }
                if (critical) {
                    TextButton(onClick = { onContactSupport() }, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.grill_settings_contact_support))
                    }
                }
            }
        }
    }

    /** Runs composable content with the composer of a compiled-form caller. */
    @Suppress("UNCHECKED_CAST")
    private fun run(composer: Any?, content: @Composable () -> Unit) {
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
}
