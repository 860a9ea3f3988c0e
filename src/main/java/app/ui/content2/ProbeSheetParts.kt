package app.ui.content2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.grill.cache.Grill
import app.models.ProbeSheetArgs
import com.landevo.app.grill.control.dashboard.Probe

/**
 * The probe sheet's body: its title (the args' or the grill's name), then the grill's probes; a probe picked goes
 * to onProbeSelected, see-all closes the sheet (hide). Probe control is on while controlEnabled holds.
 */
@Composable
fun ProbeSheetBody(
    grill: Grill,
    args: ProbeSheetArgs,
    hide: () -> Unit,
    probes: List<*>,
    controlEnabled: Boolean,
    onProbeSelected: Function1<*, Unit>,
    state: State<*>,
) {
    Text(args.title ?: grill.name)
    @Suppress("UNCHECKED_CAST")
    ProbeList(
        probes.filterIsInstance<Probe>(),
        args.isConnected,
        Modifier.fillMaxWidth(),
        controlEnabled,
        { id -> (onProbeSelected as (String) -> Unit)(id) },
        hide,
        {},
    )
}

/** A text field's trailing contents: a clear button (onClear) and a retry button (onRetry). */
@Composable
fun TextFieldTrailingContent(onClear: () -> Unit, onRetry: () -> Unit) {
    Row {
        IconButton(onClick = onClear) { Icon(Icons.Filled.Close, contentDescription = "Clear") }
        IconButton(onClick = onRetry) { Icon(Icons.Filled.Refresh, contentDescription = "Retry") }
    }
}
