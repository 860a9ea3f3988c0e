@file:JvmName("DashboardScreenKt")

package app.dashboard

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.activity.compose.BackHandler
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.pairing2.ToastMessage
import app.network.foundation.FoundationApi
import com.landevo.app.grill.mqtt.CommandFactory
import com.landevo.app.network.foundation.model.SendCommandRequest
import app.functions.Action
import app.functions.Function1
import com.landevo.app.grill.supers.BaseGrillRelatedActivity
import com.landevo.app.model.event.GrillSelectedEvent
import dialogs.ActionHolder
import org.greenrobot.eventbus.EventBus
import androidx.compose.ui.Modifier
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
 * The grill dashboard over the main screen (BindGrillStatus draws it), in compiled form (the dashboard's view
 * model, the main screen's landing view model, then the composer and changed flags): while the view model shows
 * it (a grill tapped in the list or the player), its content with the view model's roles: back hides it
 * (DashboardCallback 0), the dialogs close (1, 2), the pro tip closes (3), a shut-down the grill does not answer
 * raises its alert (4); the probes and pellet sheets toggle (BottomSheetToggle 0, 1); ProTipTracker offers the
 * pellet tip once shown. The temperature dialog's Set sends the picked temperature and the Shut down tile's dialog
 * the shut-down; the grill's other jobs run on its controls (GrillControlActivity).
 */
fun GrillDashboard(viewModel: DashboardViewModel, landing: LandingViewModel, composer: Any?, changed: Int) {
    val content: @Composable () -> Unit = {
        val uiState by viewModel.uiState.collectAsState()
        val showing = uiState.uiState.isShowing
        val context = LocalContext.current
        val feedback = com.bumptech.glide.e_2.w()
        val holder = remember(feedback) { ActionHolder { feedback.perform() } }
        val theme = remember { ThemeConfig() }
        BackHandler(showing) { DashboardCallback(viewModel, 0).invoke() }
        // LaunchedEffect(showing) in compiled form, over the tracker's compiled body.
        androidx.compose.runtime.t_2.f(currentComposer, showing, ProTipTracker(showing, viewModel, null))
        if (showing) {
            val controls = Action {
                val grill = uiState.grillState.grill
                EventBus.getDefault().postSticky(GrillSelectedEvent(grill.thing.uuid, true, true))
                context.startActivity(BaseGrillRelatedActivity.createGrillControlIntent(context, false))
            }
            DashboardContent(
                uiState, theme,
                Callback1 { ZendaTraViewModel.navigateToZendaTra(context, it as Int) },
                landing,
                Callback1 { BottomSheetToggle(holder, viewModel, 0).invoke(it) },
                Action { DashboardCallback(viewModel, 1).invoke() },
                Callback1 { context.startActivity(it as Intent) },
                controls,
                // A toast can come from a grill command's answer, off the main thread: it shows on the main thread.
                Callback1 { (it as ToastMessage).let { t -> context.mainExecutor.execute { Toast.makeText(context, t.title + "\n" + t.body, Toast.LENGTH_SHORT).show() } } },
                Callback1 { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it as String))) },
                Action { DashboardCallback(viewModel, 3).invoke() },
                Callback1 { FoundationApi.sendCommand(uiState.grillState.thingName, SendCommandRequest(CommandFactory.getSetTemperatureCommand(it as Int)), {}, { context.mainExecutor.execute { Toast.makeText(context, "The temperature was not set.", Toast.LENGTH_SHORT).show() } }) },
                Action { DashboardCallback(viewModel, 4).invoke() },
                Action { DashboardCallback(viewModel, 2).invoke() },
                // The shut-down dialog's slide sends the shut-down; the Shut down tile shows the dialog.
                Action { FoundationApi.sendCommand(uiState.grillState.thingName, SendCommandRequest(CommandFactory.getShutdownCommand()), {}, {}) },
                Action { viewModel._uiState.value = uiState.copy(dialogState = uiState.dialogState.copy(showShutdownDialog = true)) },
                controls,
                Callback1 { BottomSheetToggle(holder, viewModel, 1).invoke(it) },
                viewModel,
                currentComposer, 0, 0,
            )
        }
    }
    @Suppress("UNCHECKED_CAST")
    (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
}

/** A dashboard callback under both names the dashboard's panels cast it to. */
private class Callback1(val body: (Any?) -> Any?) : functions.Function1, Function1 {
    override fun invoke(p1: Any?): Any? = body(p1)
}

/**
 * The grill dashboard (compiled form: the state, the theme, the callbacks, the timer's view model, then the
 * composer, changed flags and defaults mask): GrillDashboardContent over the grill's state, its name, status,
 * temperature (onGrillTemp), probes (onProbeSelect opens all of them), alerts and pellet level (onProbeTemp opens
 * its sheet), the pro tip (onBannerAction closes it), the shut-down (onSmoke shows its dialog, onTempReached sends
 * it, onShutdown; onCoolDown hides the dialog, onIgnite when the grill does not answer), links (onSetTemp) and
 * intents (onTargetChange), toasts (onNameEdit), the menu (onModeAction) and Grill Care (onPowerChange).
 */
@Suppress("UNUSED_PARAMETER")
fun DashboardContent(
    uiState: DashboardUiState, theme: ThemeConfig, onPowerChange: Function1, sheetState: LandingViewModel,
    onProbeSelect: Function1, onDialogDismiss: Action, onTargetChange: Function1,
    onModeAction: Action, onNameEdit: Function1, onSetTemp: Function1, onBannerAction: Action,
    onGrillTemp: Function1, onIgnite: Action, onCoolDown: Action, onTempReached: Action,
    onSmoke: Action, onShutdown: Action, onProbeTemp: Function1, timerState: DashboardViewModel,
    composer: Any?, changed: Int, defaults: Int,
) {
    val grill = uiState.grillState
    val dialogs = uiState.dialogState
    val pellets = grill.pelletLevel.replace("%", "")
    GrillDashboardContent(
        dialogs.showShutdownDialog, dialogs.errorDialog, grill.grill, onDialogDismiss, onSetTemp, dialogs.alertDialog,
        grill.isConnected, uiState, theme, onProbeSelect, pellets.toFloat(), grill.thingName,
        uiState.uiState.isShowingPelletView, onProbeTemp, timerState, onBannerAction, grill.grillTemp, grill.superSmoke,
        grill.errors, grill.state, grill.alerts, grill.status, onModeAction, sheetState, onTargetChange, onNameEdit,
        pellets, onPowerChange, onShutdown, onGrillTemp, onSmoke, onTempReached, onCoolDown, onIgnite,
    ).invoke(composer, 1)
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

/**
 * The dashboard's section over the status card (GrillDashboardContent shows it while the grill has a status card,
 * connected with no alerts). It takes no state, so it names no status: the status card shows the grill's own.
 */
@JvmField
val preheatContent: @Composable () -> Unit = {}
