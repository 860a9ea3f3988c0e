package app.ui.content2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.markdown.AppTextStyle
import com.landevo.app.R
import com.landevo.app.grill.control.dashboard.Probe
import theme.AppText

/**
 * A page of the probe pager: the title as a header (when showHeader), then each probe's reading and its target,
 * a button that (when enabled) asks for a new target through setTemp, starting from the current one.
 */
@Composable
internal fun SecondaryProbesPage(probes: List<Probe>, showHeader: Boolean, title: String, enabled: Boolean, setTemp: (Int) -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.fillMaxWidth()) {
        if (showHeader) AppText.CaptionText(text = title)
        probes.forEach { probe ->
            AppText.StyledText(text = "${probe.getTemp}°", style = AppTextStyle.H4, singleLine = true)
            TextButton(onClick = { setTemp(probe.setTemp) }, enabled = enabled) {
                Text(stringResource(R.string.probe_temperature_label) + " ${probe.setTemp}°")
            }
        }
    }
}

/** The page after the last probe: the grill's set-temperature tile; tapping it (when enabled) runs onClick. */
@Composable
internal fun SetTempAmbientShell(enabled: Boolean, onClick: () -> Unit) {
    Box(modifier = Modifier.fillMaxSize().clickable(enabled = enabled) { onClick() }, contentAlignment = Alignment.Center) {
        AppText.BodyText(text = stringResource(R.string.grill_set_temp))
    }
}
