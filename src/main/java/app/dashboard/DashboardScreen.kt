@file:JvmName("DashboardScreenKt")

package app.dashboard

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.ZendaTraViewModel
import app.landing.LandingViewModel
import app.markdown.AppColors
import app.theme.ThemeConfig
import com.landevo.app.grill.control.dashboard.DashboardUiState
import dashboard.BottomSheetContent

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

/**
 * The grill dashboard (compiled form: the state, the theme, the callbacks, the timer's view model, then the
 * composer, changed flags and defaults mask): the grill's name (a tap edits it), its status, its temperature
 * and set point (a tap on either asks for a new one), the power switch, keep warm, one row per probe (a tap
 * selects it; its set point asks onProbeTemp), the cook actions (ignite, super smoke, cool down, shut down) and
 * the shutdown dialog while it shows (OK shuts down). Once the grill is at its set point, a note says so.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun DashboardContent(
    uiState: DashboardUiState, theme: ThemeConfig?, onPowerChange: Function1<*, *>, sheetState: LandingViewModel?,
    onProbeSelect: Function1<*, *>, onDialogDismiss: Function0<*>, onTargetChange: Function1<*, *>,
    onModeAction: Function0<*>, onNameEdit: Function1<*, *>, onSetTemp: Function1<*, *>, onBannerAction: Function0<*>,
    onGrillTemp: Function1<*, *>, onIgnite: Function0<*>, onCoolDown: Function0<*>, onTempReached: Function0<*>,
    onSmoke: Function0<*>, onShutdown: Function0<*>, onProbeTemp: Function1<*, *>, timerState: DashboardViewModel?,
    composer: Any?, changed: Int, defaults: Int,
) {
    val call1 = { f: Function1<*, *>, value: Any? -> (f as (Any?) -> Any?).invoke(value) }
    val content: @Composable () -> Unit = {
        val grill = uiState.grillState
        Column {
            Text(grill.displayName, Modifier.clickable { call1(onNameEdit, grill.displayName) })
            Text(grill.status.toString(), Modifier.clickable { onModeAction() })
            Text("${grill.grillTemp.temp}°", Modifier.clickable { call1(onGrillTemp, grill.grillTemp.temp) })
            Text("${grill.grillTemp.set}°", Modifier.clickable { call1(onSetTemp, grill.grillTemp.set) })
            if (grill.grillTemp.set > 0 && grill.grillTemp.temp >= grill.grillTemp.set) {
                Text("Temperature reached", Modifier.clickable { onTempReached() })
            }
            Row { Text("Power"); Switch(grill.isConnected, { call1(onPowerChange, it) }) }
            Row { Text("Keep warm"); Switch(grill.keepWarm, { call1(onTargetChange, it) }) }
            grill.probes.forEachIndexed { index, probe ->
                Row(Modifier.clickable { call1(onProbeSelect, index) }) {
                    Text(probe.displayName)
                    Text("${probe.getTemp}°")
                    Text("${probe.setTemp}°", Modifier.clickable { call1(onProbeTemp, probe.uuid) })
                }
            }
            if (grill.errors.isNotEmpty()) Text(grill.errors.first().toString(), Modifier.clickable { onBannerAction() })
            TextButton(onClick = { onIgnite() }) { Text("Ignite") }
            TextButton(onClick = { onSmoke() }, Modifier.semantics { selected = grill.superSmoke }) { Text("Super smoke") }
            TextButton(onClick = { onCoolDown() }) { Text("Cool down") }
            TextButton(onClick = { onShutdown() }) { Text("Shut down") }
        }
        if (uiState.dialogState.showShutdownDialog) {
            AlertDialog(
                onDismissRequest = { onDialogDismiss() },
                confirmButton = { TextButton(onClick = { onShutdown() }) { Text("OK") } },
                dismissButton = { TextButton(onClick = { onDialogDismiss() }) { Text("Cancel") } },
                text = { Text("Shut down") },
            )
        }
    }
    (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
}

/**
 * The dashboard's animated bottom sheet, in compiled form (arguments, then the composer and the
 * changed flags): while [visible] it shows the sheet's title and [body], padded by [spacing] dp, at
 * most [size] dp high when size is positive; [onDismiss] is the sheet's close action, reached from its body.
 */
fun AnimatedBottomSheet(
    visible: Boolean, content: BottomSheetContent, spacing: Float, size: Int, onDismiss: wd.a_2, body: n0.d_2,
    composer: androidx.compose.runtime.m_2, changed: Int
) {
    val sheet: @Composable () -> Unit = {
        AnimatedVisibility(visible) {
            Column(Modifier.fillMaxWidth().heightIn(max = if (size > 0) size.dp else Dp.Unspecified).padding(spacing.dp)) {
                content.title?.let { Text(it, color = AppColors.textPrimary) }
                body.invoke(currentComposer, 0)
            }
        }
    }
    @Suppress("UNCHECKED_CAST")
    (sheet as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
}

/** The dashboard's preheat banner (GrillDashboardContent shows it while the grill preheats with no alerts). */
@JvmField
val preheatContent: @Composable () -> Unit = {
    Text(
        androidx.compose.ui.res.stringResource(com.landevo.app.R.string.preheating_status),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
        color = AppColors.textPrimary,
    )
}
