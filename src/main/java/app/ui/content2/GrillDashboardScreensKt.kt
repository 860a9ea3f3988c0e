/*
 * Compose building blocks for a grill dashboard: the probe area, help and probe sheets, the row of
 * action tiles, the top bar, alert and error cards, the animated status picture, the hob tile, the
 * menu and a status switch card. DashboardTile is the shared rounded tile that most tiles go
 * through, and InfoCard takes a visibility flag plus content for the card-style sections. Each
 * composable keeps its own dialog and sheet flags in remembered mutableStateOf values and sends
 * user intent upward through the callbacks it is given. Sheets and dialogs are composed next to
 * the content that opens them, and their visible flag decides whether they show.
 */
@file:JvmName("GrillDashboardScreensKt")

package app.ui.content2

import android.content.Intent
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import app.graphql.ZendaTraQuery
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.landevo.app.R
import com.landevo.app.grill.control.dashboard.GrillAlerts
import com.landevo.app.network.foundation.model.GrillType
import app.components.BottomSheet
import components.MessageDialog
import components.BottomSheetModal as ModalSheet
import app.components.TopBar
import errors.ErrorActionHandler
import com.landevo.app.grill.model.GrillErrors as ErrorCode
import app.grill.cache.Grill
import com.landevo.app.grill.model.GrillStatus
import com.landevo.app.grill.control.dashboard.components.GrillStatesData as GrillStatusInfo
import db.Hob
import db.HobLevel
import db.HobStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.modifiers.bottomBorder
import modifiers.scaledDp
import com.landevo.app.compose.modifiers.conditional as thenIf
import modifiers.cardPadding as tilePadding
import temperature.TemperatureBackgroundViewModel
import app.markdown.AppColors
import theme.BodyText
import theme.CaptionText
import app.markdown.AppDimens as Dimens
import theme.HeadlineText
import theme.StyledText
import app.markdown.AppTextStyle as TextStyleToken
import app.dashboard.DashboardViewModel
import app.functions.Action
import androidx.compose.runtime.currentComposer
import com.landevo.app.grill.control.dashboard.Probe

/**
 * Lays out the probe area as a hob card above a row. Both halves of the row share the width
 * equally, with the timer on one side and, on the other, either a help tile when there are no
 * probes or the probe list. viewModel reaches only GrillTimerSection.
 */
@Composable
fun ProbesPanel(
    isConnected: Boolean,
    grill: Grill,
    hob: Hob?,
    probes: List<Probe>,
    onShowAllProbes: () -> Unit,
    onToggleWebView: (Boolean) -> Unit,
    viewModel: DashboardViewModel,
) {
    Column {
        // The visibility flag is false when hob is null or not connected. HobTile itself accepts a
        // null hob, so it is handed the nullable value unchanged.
        InfoCard(hob != null && hob.connected) {
            HobTile(hob, isConnected)
        }
        Row(
            modifier = Modifier.padding(bottom = 30.dp),
            horizontalArrangement = Arrangement.spacedBy(scaledDp(12)),
            verticalAlignment = Alignment.Top,
        ) {
            // Both children of the row use weight(1f), so each gets half of the width left after
            // the 12 scaled dp gap.
            Column(Modifier.fillMaxHeight().weight(1f)) {
                GrillTimerSection(viewModel)
                // Called with index 0 and hidden set to true. With two or more probes the dots are
                // laid out at alpha 0, so they take up space without being seen. With zero or one
                // probe it draws nothing at all.
                ProbePageIndicator(probes, 0, true)
            }
            // An empty probe list swaps the list for the help tile, which opens the help sheet.
            if (probes.isEmpty()) {
                Box(Modifier.fillMaxHeight().weight(1f)) {
                    HelpTile(isConnected, onToggleWebView)
                }
            } else {
                // Three grill models, picked by ordinal, get no probe controls
                val model = grill.grillModel.ordinal
                val hasProbeControls = model != 11 && model != 31 && model != 33
                // The fifth argument is a no-op, and the sixth forwards to onShowAllProbes. The
                // seventh casts onToggleWebView to an (Any?) -> Unit and passes its argument
                // through unchanged. The cast works because on the JVM both function types erase
                // to the same one-argument interface.
                ProbeList(
                    probes,
                    hasProbeControls,
                    Modifier.fillMaxHeight().weight(1f),
                    isConnected,
                    {},
                    { onShowAllProbes() },
                    { (onToggleWebView as (Any?) -> Unit)(it) },
                )
            }
        }
    }
}

/**
 * Fills the help sheet: a top bar whose back button calls onClose, then a scrolling column with
 * the help text, the manual and support rows, and an underlined support link.
 */
@Composable
fun HelpSheetContent(onToggleWebView: (Boolean) -> Unit, onClose: () -> Unit) {
    Column(Modifier.background(AppColors.sheetBackground, RectangleShape)) {
        TopBar(
            title = stringResource(R.string.dashboard_help_title),
            onBackClick = onClose,
        )
        Spacer(Modifier.height(16.dp))
        Column(
            Modifier
                .padding(horizontal = Dimens.horizontalPadding)
                .verticalScroll(rememberScrollState())
        ) {
            BodyText(
                text = stringResource(R.string.dashboard_help_message),
                modifier = Modifier.padding(bottom = 24.dp),
                color = AppColors.textMuted,
                fontSize = 14,
            )
            Spacer(Modifier.height(8.dp))
            InfoRow(stringResource(R.string.help_row_manual_title), stringResource(R.string.help_row_manual_message), R.drawable.ic_help_manual)
            HorizontalDivider(
                modifier = Modifier.padding(vertical = 16.dp),
                thickness = 1.dp,
                color = Color.White.copy(alpha = 0.1f),
            )
            InfoRow(stringResource(R.string.help_row_support_title), stringResource(R.string.help_row_support_message), R.drawable.ic_help_support)
            // Tapping the link calls onToggleWebView(true). The 40 dp start padding equals
            // InfoRow's 24 dp icon plus its 16 dp text offset, so the link lines up under the
            // support row's text.
            StyledText(
                text = stringResource(R.string.help_contact_support),
                modifier = Modifier
                    .padding(top = 8.dp)
                    .padding(start = 40.dp)
                    .clickable { onToggleWebView(true) },
                color = AppColors.accent,
                fontSize = 14,
                fontWeight = FontWeight(700),
                lineHeight = 20,
                textDecoration = TextDecoration.Underline,
            )
            // Adds 100 dp of empty scroll space after the link, so the scroll can continue past
            // it.
            Spacer(Modifier.height(100.dp))
        }
    }
}

/**
 * Wraps HelpSheetContent in a BottomSheet whose visibility the caller owns. The content's back
 * arrow calls onToggleWebView(false) and not onDismiss. The caller's visible flag is therefore
 * cleared only through the sheet's own onDismiss.
 */
@Composable
fun HelpSheet(visible: Boolean, onToggleWebView: (Boolean) -> Unit, onDismiss: () -> Unit) {
    LaunchedEffect(visible) {}
    BottomSheet(
        visible = visible,
        onDismiss = onDismiss,
        title = stringResource(R.string.dashboard_help_title),
    ) {
        HelpSheetContent(onToggleWebView = onToggleWebView, onClose = { onToggleWebView(false) })
    }
}

/**
 * Shows the probe screen in a modal sheet and owns the flag for the help sheet that can open on
 * top of it.
 */
@Composable
fun ProbesSheet(
    isConnected: Boolean,
    probes: List<Probe>,
    grill: Grill,
    visible: Boolean,
    temperatureBackgroundViewModel: TemperatureBackgroundViewModel,
    toggleWebView: (Boolean) -> Unit,
    hide: () -> Unit,
) {
    // LaunchedEffect(visible) in compiled form: the probes screen view is logged while the sheet shows.
    androidx.compose.runtime.t_2.f(currentComposer, visible, ProbesLogCoroutine(visible, null))
    // This flag is handed to ProbesScreenContent as the state object itself, so that screen can
    // set it to open help. HelpSheet's dismiss sets it back to false.
    val showHelp = remember { mutableStateOf(false) }
    // Composed outside ModalSheet, so the help sheet's visibility depends only on showHelp and not
    // on whether the probes sheet is visible.
    HelpSheet(showHelp.value, toggleWebView, onDismiss = { showHelp.value = false })
    ModalSheet(
        visible = visible,
        onDismiss = hide,
        title = stringResource(R.string.dashboard_probes_title),
    ) {
        // ProbesScreenContent returns composable content that is invoked at once with the current
        // composer and a changed value of 0. Wrapping hide in an Action lets the screen close this
        // sheet itself.
        ProbesScreenContent(
            grill,
            temperatureBackgroundViewModel,
            Action { hide() },
            probes,
            isConnected,
            toggleWebView as app.functions.Function1,
            showHelp,
        ).invoke(currentComposer, 0)
    }
}

/**
 * A tile with an icon and a centred label that switches to activeLabelRes while active, with a
 * white outline coming from DashboardTile's selected state. Taps go through LaunchOnceAction
 * rather than calling onClick directly.
 */
@Composable
fun ActionTile(
    @DrawableRes iconRes: Int,
    @StringRes labelRes: Int,
    @StringRes activeLabelRes: Int,
    onClick: () -> Unit,
    active: Boolean,
    enabled: Boolean,
    modifier: Modifier,
    isLoading: Boolean = false,
) {
    val scope = rememberCoroutineScope()
    // Seeded from active only the first time; remember has no key, so later changes to active do
    // not reset it. The same state object is handed to every LaunchOnceAction built on tap.
    val pendingActive = remember { mutableStateOf(active) }
    DashboardTile(
        modifier = modifier,
        selected = active,
        enabled = enabled,
        onClick = { LaunchOnceAction(isLoading, functions.Action { onClick() }, scope, pendingActive as androidx.compose.runtime.Z<*>, active).invoke() },
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon has no content description; the label text below carries the meaning.
            Icon(painterResource(iconRes), contentDescription = null)
            Text(
                text = stringResource(if (active) activeLabelRes else labelRes),
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Builds the cleaning reminder's three buttons and hands them to AlertCard. The guide button
 * exists only when the grill type has a cleaning guide id.
 */
@Composable
fun CleaningAlertCard(
    thingName: String,
    type: GrillType,
    toast: (app.pairing2.ToastMessage) -> Unit,
    processIntent: (Intent) -> Unit,
    visible: Boolean,
) {
    val context = LocalContext.current
    val cleaningGuideId = type.cleaningGuideId
    // The four strings are resolved during composition because stringResource can only be called
    // there. The action objects get plain text to show later.
    val doneTitle = stringResource(R.string.cleaning_done_title)
    val doneMessage = stringResource(R.string.cleaning_done_message)
    val laterTitle = stringResource(R.string.cleaning_later_title)
    val laterMessage = stringResource(R.string.cleaning_later_message)
    // Done asks the grill to reset its clean count; once it answers, the reminder is snoozed and
    // the toast (a ToastMessage of title and message) shows. Later snoozes and toasts at once.
    val onDone = CleanGrillAlertAction(thingName, toast as functions.Function1, doneTitle, doneMessage, 1) as () -> Unit
    // A null guide action makes AlertCard leave out the guide button.
    val onGuide: (() -> Unit)? = if (cleaningGuideId == null) {
        null
    } else {
        // The guide opens through the app's direct_to_guide deep link.
        DirectToGuideAction(processIntent as functions.Function1, cleaningGuideId, context, 1) as () -> Unit
    }
    val onLater = CleanGrillAlertAction(thingName, toast as functions.Function1, laterTitle, laterMessage, 0) as () -> Unit
    // onLater becomes AlertCard's secondary button, so the cleaning card always shows all three
    // buttons when a guide exists.
    AlertCard(R.string.cleaning_alert_title, R.string.cleaning_alert_message, onDone, onGuide, onLater, visible)
}

/**
 * Shows up to three action tiles (super smoke, keep warm, shut down) and the dialogs they open.
 * The info and turn-off dialog flags are local. The shutdown dialog's flag and callbacks belong to
 * the caller.
 */
@Composable
fun GrillActionsRow(
    isConnected: Boolean,
    grill: Grill,
    secondaryActionActive: Boolean,
    primaryActionActive: Boolean,
    primaryActionAvailable: Boolean,
    showShutdownDialog: Boolean,
    onShowShutdownDialog: () -> Unit,
    onShutdown: () -> Unit,
    onHideShutdownDialog: () -> Unit,
    onShutdownTimeout: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // feedback is created on every composition and captured by the click actions below.
    val feedback = com.bumptech.glide.e_2.w()
    val context = LocalContext.current
    val showInfoDialog = remember { mutableStateOf(false) }
    val showTurnOffDialog = remember { mutableStateOf(false) }
    // The info dialog's title and message are written by whichever action blocks. The shutdown
    // tile fills them from shutdownBlockedReason.
    val infoTitle = remember { mutableStateOf("") }
    val infoMessage = remember { mutableStateOf("") }
    // Each tile has its own loading flag, passed both to its action and to ActionTile's isLoading.
    val primaryLoading = remember { mutableStateOf(false) }
    val secondaryLoading = remember { mutableStateOf(false) }
    // The row gets narrower as fewer tiles are shown
    val widthFraction = when {
        !grill.primaryActionLocked && primaryActionAvailable && !grill.secondaryActionLocked || !isConnected -> 1.0f
        !grill.primaryActionLocked && primaryActionAvailable || !grill.secondaryActionLocked -> 0.67f
        else -> 0.33f
    }
    Row(
        modifier = Modifier
            .fillMaxWidth(widthFraction)
            .height(IntrinsicSize.Max)
            .padding(bottom = 25.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // When disconnected this tile shows even if locked or unavailable, disabled because
        // enabled follows isConnected. The offline row therefore always has three tiles.
        if (!grill.primaryActionLocked && primaryActionAvailable || !isConnected) {
            ActionTile(
                iconRes = R.drawable.ic_action_super_smoke,
                labelRes = R.string.dashboard_action_super_smoke,
                activeLabelRes = R.string.dashboard_action_super_smoke_on,
                onClick = SuperSmokeToggleAction(feedback, primaryLoading, scope, grill, infoTitle, context, infoMessage, showInfoDialog),
                active = primaryActionActive,
                enabled = isConnected,
                modifier = Modifier.weight(1f),
                isLoading = primaryLoading.value,
            )
        }
        // Hidden only when the secondary action is locked and the grill is connected; offline it
        // always shows, disabled.
        if (!(grill.secondaryActionLocked && isConnected)) {
            ActionTile(
                iconRes = R.drawable.ic_action_keep_warm,
                labelRes = R.string.dashboard_action_keep_warm,
                activeLabelRes = R.string.dashboard_action_turn_off,
                onClick = { ConnectivityCheckAction(feedback, secondaryLoading, scope, !secondaryActionActive, showTurnOffDialog).invoke() },
                active = secondaryActionActive,
                enabled = isConnected,
                modifier = Modifier.weight(1f),
                isLoading = secondaryLoading.value,
            )
        }
        // The shutdown tile is always shown. active is fixed to false, so it never gets the
        // selected outline.
        ActionTile(
            iconRes = R.drawable.ic_action_shut_down,
            labelRes = R.string.dashboard_action_shut_down,
            activeLabelRes = R.string.dashboard_action_keep_warm_on,
            onClick = {
                val blocked = grill.shutdownBlockedReason(context)
                if (blocked == null) {
                    onShowShutdownDialog()
                } else {
                    infoTitle.value = blocked.first
                    infoMessage.value = blocked.second
                    showInfoDialog.value = true
                }
            },
            active = false,
            enabled = isConnected,
            modifier = Modifier.weight(1f),
        )
        // The info dialog takes priority. If both flags are set only it shows, and the turn-off
        // dialog appears once the info dialog clears its flag.
        if (showInfoDialog.value) {
            MessageDialog(
                title = infoTitle.value,
                message = infoMessage.value,
                confirmText = stringResource(R.string.confirm_label),
                onConfirm = { showInfoDialog.value = false },
                onDismissRequest = { showInfoDialog.value = false },
            )
        } else if (showTurnOffDialog.value) {
            MessageDialog(
                title = stringResource(R.string.dashboard_turn_off_title),
                message = stringResource(R.string.dashboard_turn_off_message),
                confirmText = stringResource(R.string.dashboard_action_turn_off),
                dismissText = stringResource(R.string.cancel_label),
                confirmStyle = 1,
                dismissStyle = 1,
                onConfirm = { app.recipe.ui.StateUpdateAction(showTurnOffDialog, 18).invoke() },
                onDismiss = { showTurnOffDialog.value = false },
                onDismissRequest = { showTurnOffDialog.value = false },
            )
        }
        // Always composed; its visibility comes from the caller's showShutdownDialog. Confirming
        // calls onShutdown, and onShutdownTimeout is passed along unchanged.
        ShutdownDialog(showShutdownDialog, onHideShutdownDialog, { onShutdown() }, onShutdownTimeout)
    }
}

/**
 * A top bar with the menu button at the start and, centred within 75% of the width, an optional
 * status dot beside the grill's display name.
 */
@Composable
fun DashboardTopBar(
    status: GrillStatus,
    displayName: String,
    showStatusDot: Boolean,
    onMenuClick: () -> Unit,
) {
    // OFFLINE and UNKNOWN both count as offline for the dot's fill.
    val isOffline = status == GrillStatus.OFFLINE || status == GrillStatus.UNKNOWN
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterStart) {
        IconButton(onClick = onMenuClick) {
            Icon(Icons.Default.Menu, contentDescription = null)
        }
        Box(Modifier.fillMaxWidth()) {
            Box(
                modifier = Modifier.fillMaxWidth(0.75f).align(Alignment.Center),
                contentAlignment = Alignment.Center,
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    val statusLabel = stringResource(R.string.dashboard_status_label)
                    // Merging descendants makes the dot and name one accessibility node, described
                    // by statusLabel.
                    Row(
                        modifier = Modifier.semantics(mergeDescendants = true) {
                            contentDescription = statusLabel
                        },
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        if (showStatusDot) {
                            // Status ordinals 0 and 33 use the first dot color
                            val ordinal = status.ordinal
                            val colorRes = if (ordinal != 0 && ordinal != 33) R.color.grill_status_dot_active else R.color.grill_status_dot_idle
                            // When offline the fill turns grey but the border keeps colorRes, so
                            // the dot shows as grey with a coloured ring.
                            val fillColor = if (isOffline) Color.Gray else colorResource(colorRes)
                            Box(
                                Modifier
                                    .size(8.dp)
                                    .background(fillColor, RoundedCornerShape(100))
                                    .border(1.dp, colorResource(colorRes), RoundedCornerShape(100))
                            )
                        }
                        // One line with softWrap off: a long name is cut rather than wrapped.
                        HeadlineText(
                            text = displayName,
                            modifier = Modifier.padding(start = 8.dp, end = 16.dp),
                            color = AppColors.textPrimary,
                            textAlign = TextAlign.Center,
                            style = TextStyleToken.H3,
                            maxLines = 1,
                            softWrap = false,
                        )
                    }
                }
            }
        }
    }
}

/**
 * The tile shell shared by action, help, shortcut, hob and status tiles: rounded corners of 33 dp
 * by default, a white outline when selected, and a dark scrim over its content when disabled.
 */
@Composable
fun DashboardTile(
    modifier: Modifier = Modifier,
    scrimColor: Color = Color.Black.copy(alpha = 0.6f),
    selected: Boolean = false,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    cornerRadius: Dp = 33.dp,
    content: @Composable () -> Unit,
) {
    Surface(
        onClick = { if (enabled) onClick?.invoke() },
        modifier = modifier
            .thenIf(enabled) {
                // The selected outline is added only while enabled; a selected but disabled tile
                // shows the scrim and no outline.
                if (selected) border(1.dp, Color.White, RoundedCornerShape(cornerRadius)) else this
            }
            // Disabled tiles are covered by the scrim
            .thenIf(!enabled) {
                // The scrim is drawn after the content so it covers it, using the same corner
                // radius as the clip, converted to pixels.
                drawWithContent {
                    drawContent()
                    drawRoundRect(scrimColor, cornerRadius = CornerRadius(cornerRadius.toPx()))
                }
            }
            .clip(RoundedCornerShape(cornerRadius))
            .border(1.dp, Color.Transparent, RoundedCornerShape(cornerRadius))
            .fillMaxWidth(),
        enabled = enabled && onClick != null,
    ) {
        content()
    }
}

/**
 * A tile showing an info icon that opens its own help sheet. The tile is disabled while not
 * connected.
 */
@Composable
fun HelpTile(
    isConnected: Boolean,
    onToggleWebView: (Boolean) -> Unit = {},
    onClick: () -> Unit = {},
) {
    // The sheet's visibility is owned here. A tap sets it to true and the sheet's dismiss sets it
    // back.
    val showSheet = remember { mutableStateOf(false) }
    val feedback = com.bumptech.glide.e_2.w()
    HelpSheet(showSheet.value, onToggleWebView, onDismiss = { showSheet.value = false })
    DashboardTile(
        modifier = Modifier.fillMaxSize().padding(tilePadding()),
        enabled = isConnected,
        onClick = {
            feedback.perform()
            showSheet.value = true
            onClick()
        },
    ) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Icon(Icons.Default.Info, contentDescription = null)
        }
    }
}

/**
 * A tile with a plus icon; a tap calls onClick only while enabled.
 */
@Composable
fun ShortcutTile(enabled: Boolean, onClick: () -> Unit) {
    DashboardTile(
        modifier = Modifier.fillMaxSize().padding(tilePadding()),
        enabled = enabled,
        onClick = onClick,
    ) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Icon(Icons.Default.Add, contentDescription = null)
        }
    }
}

/**
 * A rounded banner with the error's title and optional description. Tapping it opens a dialog with
 * the same text.
 */
@Composable
fun ErrorBanner(error: ErrorCode, handler: ErrorActionHandler) {
    val showDetails = remember { mutableStateOf(false) }
    val title = stringResource(error.titleResId)
    // The description is optional. Without it the banner shows only the title and the dialog gets
    // an empty message.
    val message = error.descriptionResId?.let { stringResource(it) }
    val feedback = com.bumptech.glide.e_2.w()
    Surface(
        onClick = {
            feedback.perform()
            showDetails.value = true
        },
        shape = RoundedCornerShape(30.dp),
    ) {
        Column {
            Text(title)
            if (message != null) {
                Text(message)
            }
        }
    }
    if (showDetails.value) {
        val actionLink = error.learnMoreLink
        val dismissLabel = stringResource(R.string.dismiss_label)
        // The action label and action exist only when the error has a learnMoreLink. The action
        // closes the dialog first and then passes the error to handler.
        val actionLabel = if (actionLink != null) stringResource(error.ctaText) else null
        val onAction: (() -> Unit)? = if (actionLink != null) {
            {
                showDetails.value = false
                handler.handle(error)
            }
        } else {
            null
        }
        // The confirm button is labelled with the dismiss text and only closes the dialog. The
        // error's action sits in the dismiss slot. A tap outside also closes it.
        MessageDialog(
            title = title,
            message = message ?: "",
            confirmText = dismissLabel,
            dismissText = actionLabel,
            confirmStyle = 5,
            dismissStyle = 5,
            onConfirm = { showDetails.value = false },
            onDismiss = onAction,
            onDismissRequest = { showDetails.value = false },
            dismissOnClickOutside = true,
        )
    }
}

/**
 * An InfoCard with a title, a message and icon buttons. The check button is always present, while
 * the info (guide) and calendar (secondary) buttons appear only when their callbacks are not null.
 */
@Composable
fun AlertCard(
    @StringRes titleRes: Int,
    @StringRes messageRes: Int,
    onPrimary: () -> Unit,
    onGuide: (() -> Unit)?,
    onSecondary: (() -> Unit)?,
    visible: Boolean,
) {
    InfoCard(visible) {
        Column(Modifier.fillMaxWidth()) {
            Text(stringResource(titleRes))
            Text(stringResource(messageRes))
            Row {
                IconButton(onClick = onPrimary) {
                    Icon(Icons.Default.Check, contentDescription = null)
                }
                if (onGuide != null) {
                    IconButton(onClick = onGuide) {
                        Icon(Icons.Default.Info, contentDescription = null)
                    }
                }
                if (onSecondary != null) {
                    IconButton(onClick = onSecondary) {
                        Icon(Icons.Default.DateRange, contentDescription = null)
                    }
                }
            }
        }
    }
}

@Composable
fun GrillAlertsSection(
    isVisible: Boolean,
    alerts: GrillAlerts?,
    thingName: String,
    processIntent: (Intent) -> Unit,
    toast: (app.pairing2.ToastMessage) -> Unit,
) {
    // Example: with needsClean and needsSeason both true, cleaningDue is true and seasoningDue is
    // false, so only cleaning content is asked for. A null alerts makes every flag false and the
    // type UNKNOWN.
    val cleaningDue = alerts != null && alerts.needsClean
    // Cleaning takes precedence over seasoning
    val seasoningDue = alerts != null && alerts.needsSeason && !cleaningDue
    // && binds tighter than ||, so this is true when either need is set on a non-null alerts.
    val hasAlert = alerts != null && alerts.needsClean || alerts != null && alerts.needsSeason
    val grillType = alerts?.deviceType ?: GrillType.UNKNOWN
    // The card shows only when there is an alert and the section itself is visible.
    InfoCard(hasAlert && isVisible) {
        Column {
            // GrillTypeContent returns composable content that is invoked at once with the current
            // composer. It is told which of cleaning or seasoning is due.
            GrillTypeContent(thingName, grillType, processIntent as functions.Function1, seasoningDue, toast as functions.Function1, cleaningDue)
                .invoke(androidx.compose.runtime.currentComposer, 0)
        }
    }
}

/**
 * Shows the status picture, with a countdown instead of a base image for cool-down, shutdown and
 * error. An animated frame may be drawn over it, followed by the status title and description.
 */
@Composable
fun GrillStatusIllustration(
    info: GrillStatusInfo?,
    grillStatus: GrillStatus,
    timerValue: Long,
    timerTarget: Long,
) {
    val frameIndex = remember { mutableIntStateOf(0) }
    // Restarts at the first frame whenever the title changes, so a new status never starts
    // mid-sequence; a set of more than two frames then moves on one frame every 750 ms.
    LaunchedEffect(info?.title) {
        frameIndex.intValue = 0
        // A null info or imageSet counts as zero frames, so no animation loop runs.
        val frameCount = info?.imageSet?.size ?: 0
        // Sets of one or two frames stay on frame 0. Example with 4 frames: 0, 1, 2, 3, 0,
        // stepping every 750 ms, for a full cycle of 3 s. isActive ends the loop when the effect
        // is cancelled by a new title or by leaving composition.
        while (isActive && frameCount > 2) {
            delay(750)
            frameIndex.intValue = (frameIndex.intValue + 1) % frameCount
        }
    }
    Column(
        modifier = Modifier.width(247.dp).padding(bottom = 64.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box {
            // A base image takes the place of the countdown. The countdown is shown only when
            // there is no base image and the status is one of the three listed.
            if (info?.baseImage != null) {
                Image(
                    painter = painterResource(info.baseImage),
                    contentDescription = info.contentDescription,
                    modifier = Modifier.width(224.dp).height(224.dp),
                    contentScale = ContentScale.Crop,
                )
            } else if (grillStatus == GrillStatus.COOL_DOWN ||
                grillStatus == GrillStatus.SHUTDOWN ||
                grillStatus == GrillStatus.ERROR
            ) {
                Box(Modifier.fillMaxSize().padding(bottom = 64.dp)) {
                    Box(
                        modifier = Modifier.fillMaxWidth().height(224.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        CountdownTimerLarge(timerValue, timerTarget)
                    }
                }
            }
            // The frame is drawn in the same Box as the base image and at the same 224 dp size, so
            // it overlays it.
            if (info?.imageSet != null) {
                Image(
                    painter = painterResource(info.imageSet[frameIndex.intValue]),
                    contentDescription = info.contentDescription,
                    modifier = Modifier.width(224.dp).height(224.dp),
                    contentScale = ContentScale.Crop,
                )
            }
        }
        // A missing info gives an empty title and description rather than skipping the text.
        HeadlineText(
            text = info?.title ?: "",
            modifier = Modifier.padding(bottom = 16.dp).fillMaxWidth(),
            color = AppColors.textPrimary,
            textAlign = TextAlign.Center,
            style = TextStyleToken.H3,
        )
        CaptionText(
            text = info?.description ?: "",
            color = AppColors.textPrimary.copy(alpha = 0.6f),
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * A disabled or enabled tile showing the hob's level in a ring, highlighted when on, with the
 * level's name below.
 */
@Composable
fun HobTile(hob: Hob?, isConnected: Boolean) {
    val isOn = hob?.status == HobStatus.ON
    val activeColor = AppColors.highlight
    val inactiveColor = Color.Black.copy(alpha = 0.15f)
    val ringWidth = 3.dp
    val ringPadding = 4.dp
    // The level code is shown only while the hob is on; otherwise, or when the level is missing,
    // it shows "--".
    val level: Any = if (isOn) hob?.level?.code ?: "--" else "--"
    // Indexes HobLevel.entries by the level code, or by 0 when there is no hob or level, so the
    // code must be a valid index. Example: code 2 gives the third entry's name. The name is shown
    // even when the hob is off.
    val levelLabel = HobLevel.entries[hob?.level?.code ?: 0].name
    // No onClick is passed, so isConnected only decides whether the scrim covers the tile.
    DashboardTile(enabled = isConnected) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                modifier = Modifier
                    .border(ringWidth, if (isOn) activeColor else inactiveColor, CircleShape)
                    .padding(ringPadding),
                contentAlignment = Alignment.Center,
            ) {
                Text(level.toString())
            }
            Text(levelLabel)
        }
    }
}

/**
 * The dashboard menu: the support item, followed by a divider, then settings.
 */
@Composable
fun GrillMenu(onZendaTraClick: () -> Unit, onSettingsClick: () -> Unit) {
    Column(
        Modifier
            .padding(horizontal = 20.dp)
            .padding(bottom = 40.dp)
    ) {
        MenuItem(R.string.dashboard_menu_support, onZendaTraClick, true)
        MenuItem(R.string.settings_label, onSettingsClick, false)
    }
}

/**
 * A full-width menu row. Without a divider the bottom border is 0 dp and transparent.
 */
@Composable
fun MenuItem(@StringRes titleRes: Int, onClick: () -> Unit, showDivider: Boolean) {
    Surface(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .bottomBorder(
                if (showDivider) 1.dp else 0.dp,
                if (showDivider) AppColors.textPrimary.copy(alpha = 0.25f) else Color.Transparent,
            ),
        shape = RoundedCornerShape(0.dp),
    ) {
        Text(stringResource(titleRes))
    }
}

/**
 * A tile with a title, subtitle and switch, all driven by a StatusCardState. Turning the switch on
 * applies at once; turning it off asks for confirmation first.
 */
@Composable
fun StatusCard(isConnected: Boolean, status: GrillStatus, modifier: Modifier = Modifier) {
    // remember has no key, so one state object lives for as long as this card stays in
    // composition.
    val state = remember { StatusCardState() }
    val showConfirm = remember { mutableStateOf(false) }
    val visible = state.isVisible.collectAsState()
    val title = state.title.collectAsState()
    val subtitle = state.subtitle.collectAsState()
    val enabledState = state.isEnabled.collectAsState()
    val enabled = enabledState.value
    // Keyed on Unit, so start() runs once per entry into composition and not on recomposition.
    LaunchedEffect(Unit) {
        state.start()
    }
    // The whole card is hidden during ERROR or when the state reports not visible. The
    // confirmation dialog is inside this branch, so it disappears too.
    if (status != GrillStatus.ERROR && visible.value) {
        DashboardTile(modifier = modifier, enabled = isConnected) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(Modifier.weight(1f)) {
                    Text(title.value)
                    Text(subtitle.value)
                }
                // checked follows only the state's isEnabled flow. The switch stays on while the
                // confirmation is open and changes only if the state updates that flow.
                Switch(
                    checked = enabled,
                    onCheckedChange = { checked ->
                        if (checked) state.enable() else showConfirm.value = true
                    },
                )
            }
        }
        if (showConfirm.value) {
            MessageDialog(
                title = stringResource(R.string.status_card_title),
                message = stringResource(R.string.status_card_message),
                confirmText = stringResource(R.string.status_card_confirm),
                onConfirm = {
                    state.disable()
                    showConfirm.value = false
                },
                onDismissRequest = { showConfirm.value = false },
            )
        }
    }
}

/**
 * One dot per item, centred, with the dot at selectedIndex fully white and the rest at 30% alpha.
 * Nothing, including the spacer, is drawn for fewer than two items.
 */
@Composable
fun ProbePageIndicator(probes: List<*>, selectedIndex: Int, hidden: Boolean) {
    if (probes.size > 1) {
        Spacer(Modifier.fillMaxWidth().height(16.dp))
        Row(
            modifier = Modifier.fillMaxWidth().alpha(if (hidden) 0.0f else 1.0f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            repeat(probes.size) { index ->
                val color = if (index == selectedIndex) Color.White else Color.White.copy(alpha = 0.3f)
                Box(
                    Modifier
                        .padding(horizontal = 4.dp)
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(color, RectangleShape)
                        .clip(CircleShape)
                )
            }
        }
    }
}

/**
 * A help row with a 24 dp white icon, nudged down 2 dp, beside a title and a softer description
 * that take the remaining width.
 */
@Composable
fun InfoRow(title: String, description: String, @DrawableRes iconRes: Int) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp).padding(top = 2.dp),
            tint = Color.White,
        )
        Column(Modifier.weight(1f).padding(start = 16.dp)) {
            HeadlineText(
                text = title,
                color = AppColors.textPrimary,
                style = TextStyleToken.H5,
            )
            StyledText(
                text = description,
                modifier = Modifier.padding(top = 4.dp),
                color = Color.White.copy(alpha = 0.7f),
                fontSize = 14,
                lineHeight = 20,
            )
        }
    }
}

/**
 * The seasoning reminder's card. Done calls GrillAlerts.dismissSeasoning directly, there is no
 * later button, and a guide button appears only with a seasoning guide id.
 */
@Composable
fun SeasoningAlertCard(
    thingName: String,
    type: GrillType,
    processIntent: (Intent) -> Unit,
    visible: Boolean,
) {
    val context = LocalContext.current
    val seasoningGuideId = type.seasoningGuideId
    val onDone = { GrillAlerts.dismissSeasoning(thingName) }
    val onGuide: (() -> Unit)? = if (seasoningGuideId == null) {
        null
    } else {
        // The same guide action as the cleaning card, here built with the seasoning guide id.
        DirectToGuideAction(processIntent as functions.Function1, seasoningGuideId, context, 0) as () -> Unit
    }
    AlertCard(R.string.seasoning_alert_title, R.string.seasoning_alert_message, onDone, onGuide, null, visible)
}

/**
 * A card in compiled form (modifier, colour as a packed value with 0 keeping the theme's, enabled, visible, button
 * click, spacing in dp, content, then the composer, changed flags and defaults mask): while visible, the content in
 * a column on the colour with the spacing around it; a tap runs the button's click while enabled.
 */
fun showCard(
    modifier: ui.Alignment2?, color: Long, enabled: Boolean, visible: Boolean, button: functions.Action?, spacing: Float,
    content: composable.ComposableFunction, composer: androidx.compose.runtime.Composer?, changed: Int, defaults: Int,
) {
    // The card body is built as a lambda and then run with the composer that was passed in.
    val body: @Composable () -> Unit = {
        if (visible) {
            // When modifier is not a Modifier, the safe cast falls back to the plain Modifier.
            var cardModifier: Modifier = modifier as? Modifier ?: Modifier
            // A colour of 0 adds no background; any other value is used as a packed Color.
            if (color != 0L) cardModifier = cardModifier.background(Color(color))
            // Tapping is added only when button is not null, and then follows enabled.
            if (button != null) cardModifier = cardModifier.clickable(enabled = enabled) { button.invoke() }
            // Padding comes after the background and click modifiers, so the spacing falls inside
            // the coloured, tappable area.
            Column(cardModifier.padding(spacing.dp)) { content.invoke(androidx.compose.runtime.currentComposer, 0) }
        }
    }
    // The body is invoked as a function of the composer and a changed value of 0.
    @Suppress("UNCHECKED_CAST")
    (body as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer as androidx.compose.runtime.Composer, 0)
}

/** A help content item's row: its title; a tap opens the item; a divider under it when showDivider. */
@Composable
fun contentItemRow(item: ZendaTraQuery.ContentItem, title: String, showDivider: Boolean, onClick: () -> Unit) {
    // Uses the same divider rule as MenuItem: a 1 dp faint bottom line only when showDivider is
    // set.
    Surface(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .bottomBorder(
                if (showDivider) 1.dp else 0.dp,
                if (showDivider) AppColors.textPrimary.copy(alpha = 0.25f) else Color.Transparent,
            ),
        shape = RoundedCornerShape(0.dp),
    ) {
        Text(title)
    }
}

/** A grill type to choose: its label and a radio button, checked when selected; a tap chooses the type. */
@Composable
fun grillTypeRow(label: String, grillType: GrillType, onSelect: (Any?) -> Any?, selected: Boolean) {
    // clickable comes before padding, so the 12 dp vertical padding is part of the tap area. Both
    // the row and the radio button call onSelect with this type.
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onSelect(grillType) }.padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(selected = selected, onClick = { onSelect(grillType) })
        Spacer(Modifier.width(12.dp))
        // The label takes all width left after the radio button and its 12 dp gap.
        BodyText(label, modifier = Modifier.weight(1f), color = AppColors.textPrimary)
    }
}

/** The make-now header's close icon: the content of its icon button. */
@JvmField
val iconContent: @Composable () -> Unit = { Icon(Icons.Filled.Close, contentDescription = null) }

/** The probes screen's refresh button content (composer, changed): the refresh icon. */
@JvmField
val iconButtonContent: app.compose.lambda.ComposableFunction = app.compose.lambda.ComposableFunction(
    { composer: Any?, _: Any? -> (@Composable { Icon(Icons.Filled.Refresh, contentDescription = null) } as Function2<Any?, Any?, Any?>).invoke(composer, 0) },
    false, 1250871594)

/** The probes screen's bottom button content (row scope, composer, changed): "Connect a probe". */
@JvmField
val bottomButtonContent: app.compose.lambda.ComposableFunction = app.compose.lambda.ComposableFunction(
    { _: Any?, composer: Any?, _: Any? -> (@Composable { Text(stringResource(2132017462)) } as Function2<Any?, Any?, Any?>).invoke(composer, 0) },
    false, -1843225606)

/** The dashboard's bottom buttons: the grill's user manual (onManual) and shut down (onShutdown). */
@Composable
fun BottomActions(onManual: () -> Unit, onShutdown: () -> Unit) {
    // SpaceBetween puts the manual button at the start and the shutdown button at the end.
    Row(Modifier.fillMaxWidth().padding(horizontal = 24.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        androidx.compose.material3.TextButton(onClick = onManual) { Text(stringResource(com.landevo.app.R.string.grill_settings_user_manual)) }
        androidx.compose.material3.TextButton(onClick = onShutdown) { Text(stringResource(com.landevo.app.R.string.grill_shut_down)) }
    }
}
