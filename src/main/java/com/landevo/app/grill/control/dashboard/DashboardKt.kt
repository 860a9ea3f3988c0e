/*
 * Builds the grill dashboard as a full-screen bottom sheet driven by the flows of a dashboard view
 * model held inside the main activity view model. Dashboard collects each flow as Compose state,
 * then picks which panels to show from combinations of connection, grill state items, status,
 * errors and probe count, each wrapped in an animated visibility. The private builders below turn
 * those view models and states into content slots and click handlers, so each panel reads state
 * values only when it composes. The all-probes and pellet overlays sit above the scrolling content
 * in the same Box, and at most one error or alert dialog shows, errors first.
 */
@file:JvmName("DashboardKt")

package com.landevo.app.grill.control.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.landevo.app.MainActivityViewModel
import com.landevo.app.R
import com.landevo.app.compose.GarrerixColors
import com.landevo.app.compose.GarrerixTheme
import com.landevo.app.compose.garrerixTypography
import com.landevo.app.compose.components.Toast
import com.landevo.app.compose.components.FullScreenModalBottomSheet
import com.landevo.app.compose.components.GarrerixDialog
import com.landevo.app.grill.control.dashboard.components.AllProbes
import com.landevo.app.grill.control.dashboard.components.DashboardHeader
import com.landevo.app.grill.control.dashboard.components.GrillAlertContainer
import com.landevo.app.grill.control.dashboard.components.LinkList
import com.landevo.app.grill.control.dashboard.components.PelletLevel
import com.landevo.app.grill.control.dashboard.components.PelletView
import com.landevo.app.grill.control.dashboard.components.TemperatureBackground
import com.landevo.app.grill.control.dashboard.components.VisibilityAnimation
import com.landevo.app.grill.model.GrillStatus
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.landevo.app.grill.control.GrillSettingsActivity
import com.landevo.app.grill.control.dashboard.components.AccessorySection
import com.landevo.app.grill.control.dashboard.components.ControlButtons
import com.landevo.app.grill.control.dashboard.components.GrillStates
import com.landevo.app.grill.control.dashboard.components.MakeNow
import com.landevo.app.grill.control.dashboard.components.Probes
import com.landevo.app.grill.control.dashboard.components.Temperature
import com.landevo.app.grill.model.Grill
import com.landevo.app.grill.model.GrillAlert
import com.landevo.app.grill.model.GrillErrors

/**
 * Each collectAsState subscription recomposes Dashboard when its flow emits. The sheet's
 * visibility lives in the view model, so dismissing goes through toggleVisibility(false) rather
 * than through local state.
 */
@Composable
fun Dashboard(vm: MainActivityViewModel) {
    val viewModel = vm.dashboardViewModel
    val grill = viewModel.grill.collectAsState()
    val stateItems = viewModel.state.collectAsState()
    val status = viewModel.status.collectAsState()
    val probes = viewModel.probes.collectAsState()
    val errors = viewModel.errors.collectAsState()
    val alerts = viewModel.alerts.collectAsState()
    val temp = viewModel.grillTemp.collectAsState()
    val grillHidden = viewModel.thingName.collectAsState()
    val isShowing = viewModel.isShowing.collectAsState()
    val unFixedPellet = viewModel.pelletLevel.collectAsState().value
    // Drops percent signs before parsing, so "75%" becomes 75.0f; text that is still not a number
    // after that makes toFloat throw NumberFormatException.
    val fixedPellet = unFixedPellet.replace("%", "").toFloat()
    val isConnected = viewModel.isConnected.collectAsState()
    val superSmoke = viewModel.superSmoke.collectAsState()
    val errorDialog = viewModel.errorDialog.collectAsState()
    val alertDialog = viewModel.alertDialog.collectAsState()
    val context = LocalContext.current
    // A local, remembered flag for the all-probes overlay that lives only in composition; the
    // probes card sets it true and allProbesToggle writes whatever the overlay reports.
    val showProbes = remember { mutableStateOf(false) }
    val openPelletView = viewModel.isShowingPelletView.collectAsState()

    FullScreenModalBottomSheet(
        show = isShowing.value,
        onDismissRequest = {
            viewModel.toggleVisibility(false)
        },
        tag = "Dashboard"
    ) { hide ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(GarrerixColors.surface600),
            contentAlignment = Alignment.TopStart
        ) {
            // The temperature background is the first child of the outer Box, so everything
            // composed after it draws on top.
            if (grill.value.shouldShowTempBackground()) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(0.dp)),
                    contentAlignment = Alignment.TopStart
                ) {
                    TemperatureBackground(
                        temp = temp.value,
                        superSmoke = superSmoke.value,
                        temperatureViewModel = vm.temperatureBackgroundViewModel
                    )
                }
            }
            // Scrolls vertically because the stacked panels can be taller than the screen.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .padding(top = 70.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    DashboardHeader(
                        viewModel = viewModel,
                        onClose = remember(hide) {
                            // Keyed on hide in the remember call above, so a new close handler is
                            // built only when the sheet supplies a different hide function.
                            dashboardHeaderHide(hide)
                        }
                    )
                }
                // The errors pager shows only while connected. When disconnected, the offline note
                // below can appear instead, but only if the error list is empty.
                VisibilityAnimation(
                    visible = errors.value.isNotEmpty() && isConnected.value,
                    content = dashboardErrorsContent(errors, vm)
                )
                // Shown only when disconnected, errors are empty, stateItems is set and no alert is
                // present.
                VisibilityAnimation(
                    visible = errors.value.isEmpty() && stateItems.value != null && alerts.value == null && !isConnected.value,
                    content = {
                        Spacer(modifier = Modifier.height(16.dp))
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(R.string.offline_mode),
                            style = garrerixTypography.bodyMedium,
                            textAlign = TextAlign.Start,
                            color = GarrerixColors.smokedOrange
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                )
                Column(
                    modifier = Modifier.padding(horizontal = 24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Toasts raised by the alert container are forwarded to the main activity view
                    // model.
                    GrillAlertContainer(viewModel, grillAlertAction(vm))
                    // This condition is the exact negation of the next one, so exactly one of the
                    // two shows. For example, connected with state items set shows the grill state
                    // card; disconnected with state items set shows this temperature card.
                    VisibilityAnimation(
                        visible = stateItems.value == null || !isConnected.value,
                        content = grillStatusContent(vm = viewModel, status, temp, grillHidden, grill, isConnected)
                    )
                    VisibilityAnimation(
                        visible = stateItems.value != null && isConnected.value,
                        content = alertsContent(alerts, errors, viewModel)
                    )
                    // Control buttons appear on SHUTDOWN or COOL_DOWN status, and also whenever
                    // there are no state items, whatever the status.
                    VisibilityAnimation(
                        visible = status.value == GrillStatus.SHUTDOWN || status.value == GrillStatus.COOL_DOWN || stateItems.value == null,
                        content = shutdownPanel(viewModel)
                    )
                    VisibilityAnimation(
                        visible = stateItems.value == null,
                        content = emptyStatePanel(viewModel)
                    )
                    // Needs at least two probes, so a list of one probe hides the card even when
                    // there are no state items.
                    VisibilityAnimation(
                        visible = probes.value.size > 1 && stateItems.value == null,
                        content = probesPanel(viewModel, showProbes)
                    )
                    PelletLevel(viewModel = viewModel)
                    LinkList(
                        onZendaTraClick = linkListAction(vm, grill, context),
                        onSettingsClick = linkListContextAction(context),
                    )
                }
            }
            // Composed after the scroll column in the same Box, so this overlay and the pellet
            // view draw above the dashboard content.
            AllProbes(
                vm = viewModel,
                isShowing = showProbes.value,
                toggleVisibility = remember {
                    // No key is needed because showProbes is itself remembered, so the lambda
                    // always writes the same MutableState.
                    allProbesToggle(onShow = showProbes)
                }
            )
            // Receives the parsed pellet number and the thing name as the grill id; its visibility
            // comes from the view model's isShowingPelletView flow.
            PelletView(
                level = fixedPellet,
                grillUUID = grillHidden.value,
                show = openPelletView.value,
                hide = pelletViewAction2(viewModel),
                shopNavigate = pelletViewAction1(vm)
            )
        }
        // The error dialog is checked first, so when both an error and an alert are set, only the
        // error dialog shows.
        if (
            errorDialog.value != null
        ) {
            run {
                val error = errorDialog.value
                val title = stringResource(id = error!!.titleResId)
                // The description resource is formatted with the grill's display name; a null
                // resource id gives an empty description.
                val description = error.descriptionResId?.let {
                    stringResource(it, grill.value.displayName)
                } ?: ""
                val cta = stringResource(R.string.okay)
                // The second button gets a label only when the error has a learn-more link;
                // otherwise the label is empty and its click is a no-op.
                val learnMoreLabel = if (error.learnMoreLink != null) stringResource(
                    id = error.ctaText
                ) else ""
                val learnMore = if (error.learnMoreLink != null) errorLearnMoreAction(viewModel, vm, error) else emptyErrorAction
                GarrerixDialog(
                    title = title,
                    description = description,
                    buttonOneText = cta,
                    buttonTwoText = learnMoreLabel,
                    descriptionAlign = TextAlign.Left,
                    titleAlign = TextAlign.Left,
                    onClick1 = errorAction1(viewModel),
                    onClick2 = learnMore,
                    onDismissRequest = errorAction2(viewModel)
                )
            }
        } else if (
            alertDialog.value != null
        ) {
            run {
                val alert = alertDialog.value
                val title = stringResource(id = alert!!.titleResId)
                val description = alert.descriptionResId?.let {
                    stringResource(it, grill.value.displayName)
                } ?: ""
                val cta = stringResource(R.string.got_it)
                // Unlike the error dialog, no second button text is passed here; only the click
                // handler varies with the link.
                val learnMore = if (alert.learnMoreLink != null) alertLearnMoreAction(viewModel, vm, alert) else emptyAlertAction
                GarrerixDialog(
                    title = title,
                    description = description,
                    buttonOneText = cta,
                    descriptionAlign = TextAlign.Left,
                    titleAlign = TextAlign.Left,
                    onClick1 = alertAction1(viewModel),
                    onClick2 = learnMore,
                    onDismissRequest = alertAction2(viewModel)
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewDashboard() {
    GarrerixTheme {
        // viewModel() builds the MainActivityViewModel with the default factory inside the
        // preview.
        Dashboard(vm = viewModel())
    }
}

// The dashboard's content slots and actions, each built from the view models it is given.

private fun dashboardHeaderHide(hide: () -> Unit): () -> Unit = { hide() }

/**
 * Wrapping the pager in a lambda delays reading the errors state until the pager composes.
 */
private fun dashboardErrorsContent(errors: State<List<GrillErrors>>, vm: MainActivityViewModel): @Composable () -> Unit = {
    DashboardPagerSection(errors, vm)
}

/**
 * Forwards each toast to the main activity view model, which owns the app-wide toasts.
 */
private fun grillAlertAction(vm: MainActivityViewModel): (Toast) -> Unit = { vm.toast(it) }

/** The grill's temperature card over its timer, probe and cooktop cards. */
private fun grillStatusContent(
    vm: DashboardViewModel,
    status: State<GrillStatus>,
    temp: State<Temp>,
    grillHidden: State<String>,
    grill: State<Grill>,
    isConnected: State<Boolean>
): @Composable () -> Unit = {
    Temperature(
        grillStatus = status.value,
        grillTemp = temp.value,
        thingName = grillHidden.value,
        canSetTemp = grill.value.canSetTemp,
        isConnected = isConnected.value
    )
    AccessorySection(vm)
}

/** The grill's current state (igniting, preheating, shutting down...) with its pictures. */
private fun alertsContent(alerts: State<GrillAlerts?>, errors: State<List<GrillErrors>>, vm: DashboardViewModel): @Composable () -> Unit = {
    GrillStates(vm)
}

/** Super smoke, keep warm and shut down. */
private fun shutdownPanel(vm: DashboardViewModel): @Composable () -> Unit = { ControlButtons(vm) }

/** The make-now recipe card while no special state shows. */
private fun emptyStatePanel(vm: DashboardViewModel): @Composable () -> Unit = { MakeNow(vm) }

/** The probes card; a tap opens every probe in the overlay. */
private fun probesPanel(vm: DashboardViewModel, showProbes: MutableState<Boolean>): @Composable () -> Unit = {
    Probes(vm, onClick = { showProbes.value = true })
}

/**
 * Parses the grill's deviceType text as an Int, so "12" becomes 12 and a non-numeric value such as
 * "x" becomes 0.
 */
private fun linkListAction(vm: MainActivityViewModel, grill: State<Grill>, context: Context): () -> Unit = {
    vm.navigateToZendaTra(grill.value.deviceType.value.toIntOrNull() ?: 0, context)
}

/**
 * Starts the grill settings activity as a plain explicit intent from the composition's context.
 */
private fun linkListContextAction(context: Context): () -> Unit = {
    context.startActivity(Intent(context, GrillSettingsActivity::class.java))
}

/**
 * Writes the overlay's requested visibility straight into the flag, so passing false hides the
 * all-probes overlay.
 */
private fun allProbesToggle(onShow: MutableState<Boolean>): (Boolean) -> Unit = { onShow.value = it }

/** The pellet shop, in the in-app web view. */
private fun pelletViewAction1(vm: MainActivityViewModel): () -> Unit = {
    vm.toggleWebView("https://www.grillshop.example/wood-pellets?utm_source=shopapp&utm_medium=ad&utm_content_type=shop&utm_campaign=20250324_all_pellets_&utm_source_platform=android")
}

/**
 * Closes the pellet sheet by setting the view model's pellet-view flag to false.
 */
private fun pelletViewAction2(viewModel: DashboardViewModel): () -> Unit = { viewModel.togglePelletBottomSheet(false) }

/**
 * Closes the dialog before opening the in-app web view on the error's learn-more link.
 */
private fun errorLearnMoreAction(viewModel: DashboardViewModel, vm: MainActivityViewModel, error: GrillErrors): () -> Unit = {
    viewModel.dismissDialog()
    vm.toggleWebView(error.learnMoreLink)
}

/**
 * A shared no-op click, used when an error has no learn-more link.
 */
private val emptyErrorAction: () -> Unit = {}

/**
 * The OK button and the outside dismissal below both call dismissDialog, so either way the dialog
 * ends the same.
 */
private fun errorAction1(viewModel: DashboardViewModel): () -> Unit = { viewModel.dismissDialog() }

/**
 * The dismiss-request path, identical to the OK button.
 */
private fun errorAction2(viewModel: DashboardViewModel): () -> Unit = { viewModel.dismissDialog() }

/**
 * Like the error version, it closes the dialog before opening the alert's learn-more link in the
 * web view.
 */
private fun alertLearnMoreAction(viewModel: DashboardViewModel, vm: MainActivityViewModel, alert: GrillAlert): () -> Unit = {
    viewModel.dismissDialog()
    vm.toggleWebView(alert.learnMoreLink)
}

/**
 * A shared no-op click, used when an alert has no learn-more link.
 */
private val emptyAlertAction: () -> Unit = {}

/**
 * The got-it button clears the dialog through dismissDialog.
 */
private fun alertAction1(viewModel: DashboardViewModel): () -> Unit = { viewModel.dismissDialog() }

/**
 * Dismissing from outside also calls dismissDialog, matching the got-it button.
 */
private fun alertAction2(viewModel: DashboardViewModel): () -> Unit = { viewModel.dismissDialog() }
