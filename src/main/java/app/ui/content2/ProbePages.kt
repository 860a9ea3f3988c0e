package app.ui.content2

import androidx.compose.runtime.Composable
import com.landevo.app.grill.control.dashboard.Probe

/**
 * A probe page of the probe pager: the probe's card (its section, connected when showHeader); the card's link goes
 * to setTemp.
 */
@Composable
internal fun SecondaryProbesPage(probes: List<Probe>, showHeader: Boolean, title: String, enabled: Boolean, setTemp: (Int) -> Unit) {
    @Suppress("UNCHECKED_CAST")
    ProbeDetailSection(probes, showHeader, probes.first().uuid, enabled, setTemp as (String) -> Unit)
}

/** The page after the last probe: the "see all" tile, which (when enabled) runs onClick. */
@Composable
internal fun SetTempAmbientShell(enabled: Boolean, onClick: () -> Unit) {
    SeeAllProbesButton(enabled, onClick)
}
