/*
 * Jetpack Compose screens for a grill dashboard: an animated gradient backdrop, time and
 * temperature wheels, a pellet gauge with a flavor sheet, a probe pager and detail card, shutdown
 * confirmation flows, countdown timers, and the grill status card with its temperature dialog.
 * Most composables keep only short-lived UI state in remember, such as which dialog is open or the
 * picked value, and pass real changes out through callbacks, Preferences or view models.
 * Countdowns run in LaunchedEffect blocks keyed on the end time or remaining value, so a new value
 * from the parent restarts them. The GrillComposables object exposes a few of these as static
 * entry points.
 */
package app.ui.content2

import android.graphics.Color as AndroidColor
import android.os.Vibrator
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.bumptech.glide.w
import com.landevo.app.R
import com.landevo.app.grill.control.dashboard.Probe
import com.landevo.app.grill.control.dashboard.Temp
import com.landevo.app.util.Preferences
import components.AlertModal
import components.BottomSheetModal
import components.CenterModal
import components.ModalHeader
import components.SlideDownDialog
import components.StatusBadge
import components.TemperatureLabel
import components.TemperatureWheelPicker
import components.WheelPicker
import com.landevo.app.grill.model.GrillStatus
import grill.GrillWarning
import grill.currentGrill
import kotlinx.coroutines.delay
import app.landing.LandingViewModel
import modifiers.cardPadding
import modifiers.meshGradient
import com.landevo.app.compose.modifiers.conditional as thenIf
import probe.ProbeDetailEffects
import probe.ProbeDetailHeader
import probe.ProbeDetailPlaceholder
import probe.ProbeDetailState
import app.markdown.AppColors
import theme.AppText
import app.markdown.AppTextStyle as AppTypography
import app.markdown.AppDimens as Dimens
import timber.log.Timber
import app.dashboard.DashboardViewModel
import java.util.Locale
import kotlin.math.cos

/**
 * Draws content over a full-screen mesh gradient whose hues drift while animation is enabled and
 * the host is resumed. Otherwise it uses the flat background color. The two conditions come from
 * LandingViewModel.animationEnabled and a lifecycle observer; if either turns false, the colors
 * freeze at their base values.
 */
@Composable
fun AnimatedGradientHost(
    viewModel: LandingViewModel,
    content: @Composable () -> Unit
) {
    val animationEnabled by viewModel.animationEnabled.collectAsState()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Starts true so the first frames animate before any ON_RESUME arrives. Only ON_RESUME and
    // ON_PAUSE change it; all other lifecycle events are ignored.
    val isResumed = remember { mutableStateOf(true) }
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> isResumed.value = true
                Lifecycle.Event.ON_PAUSE -> isResumed.value = false
                else -> Unit
            }
        }
        // The effect is keyed on the owner, so a new owner removes the observer from the old
        // lifecycle and registers it on the new one.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    val animate = animationEnabled && isResumed.value
    // The infinite transition exists only inside this branch. When animate turns false it leaves
    // composition, and a later restart begins again at phase 0. The target equals 2π, so cos of
    // the phase ends each 6000 ms loop where it began, and the linear repeat shows no jump.
    val phase = if (animate) {
        rememberInfiniteTransition().animateFloat(
            initialValue = 0f,
            targetValue = 6.2831855f,
            animationSpec = infiniteRepeatable(tween(durationMillis = 6000, easing = LinearEasing))
        ).value
    } else {
        0f
    }
    // Slowly shifts the hue of each gradient color while animating.
    val shiftedColors = remember(phase, animate) {
        if (animate) {
            AppColors.gradientColors.mapIndexed { index, color ->
                val hueShift = cos(index * 2.75 + phase) * 0.015
                val hsv = FloatArray(3)
                AndroidColor.colorToHSV(color.toArgb(), hsv)
                // The hue becomes a 0..1 fraction, is shifted, wrapped with mod(1f) and scaled
                // back to degrees; saturation and value stay as they were. Example: 359° is
                // 0.9972, adding 0.015 gives 1.0122, and that wraps to 0.0122, about 4.4°.
                val hue = (hsv[0] / 360f + hueShift.toFloat()).mod(1f) * 360f
                hsv[0] = hue
                Color.hsv(hue, hsv[1], hsv[2])
            }
        } else {
            AppColors.gradientColors
        }
    }
    // The mesh needs nine colors; missing ones repeat the last color.
    val meshColors = remember(shiftedColors) {
        // Example: four colors keep indices 0–3, and indices 4–8 all repeat the fourth color. With
        // more than nine colors, meshPoints reads only the first nine.
        if (shiftedColors.size < 9) {
            List(9) { shiftedColors.getOrElse(it) { shiftedColors.last() } }
        } else {
            shiftedColors
        }
    }
    // Builds a 3×3 grid of normalized (x, y) points, row by row from the top, each paired with a
    // mesh color in index order. Only the center point (0.75, 0.3) and the bottom-middle point
    // (0.2, 1) sit off an even grid, and this skews the blend.
    val meshPoints = remember(meshColors) {
        listOf(
            listOf(
                Offset(0f, 0f) to meshColors[0],
                Offset(0.5f, 0f) to meshColors[1],
                Offset(1f, 0f) to meshColors[2]
            ),
            listOf(
                Offset(0f, 0.5f) to meshColors[3],
                Offset(0.75f, 0.3f) to meshColors[4],
                Offset(1f, 0.5f) to meshColors[5]
            ),
            listOf(
                Offset(0f, 1f) to meshColors[6],
                Offset(0.2f, 1f) to meshColors[7],
                Offset(1f, 1f) to meshColors[8]
            )
        )
    }
    // The two conditions are opposite, so the gradient and the plain background are never both
    // requested.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .thenIf(animate) { meshGradient(meshPoints) }
            .thenIf(!animate) { background(AppColors.background) }
    ) {
        content()
    }
}

// Temperature and Timer Controls
@OptIn(ExperimentalComposeUiApi::class)
@Composable
@JvmName("TimeWheel") // called by name from PageContentRecomposer (Java)
fun TimeWheel(
    selected: Int,
    onSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
    range: IntRange?,
    step: Int = 1,
    backgroundColor: Color = AppColors.background,
    highlightColor: Color = Color(0xFF333333),
    textColor: Color = Color.White,
    visibleItemsCount: Int = 5,
    padWithZero: Boolean,
    digits: Int = 2,
    alignEnd: Boolean = false,
    unitLabel: String,
    label: String,
    focusRequester: FocusRequester? = null,
    onDone: () -> Unit,
) {
    // Builds the value list from range and step and hands it to WheelPicker, drawn over a
    // highlight band. A null range throws IllegalArgumentException before anything is drawn.
    if (range == null) {
        throw IllegalArgumentException("Either range or values must be provided")
    }
    // Example: 0..59 with step 5 gives 0, 5, …, 55 (12 items). A last value that is off the step
    // is left out, so 0..58 with step 5 also ends at 55.
    val items = (range.first..range.last step step).toList()
    val fontSize = 48.sp
    // Remembered with no keys, so the padWithZero and digits from the first composition stay in
    // use. padStart only widens the text: with digits 2, the value 7 shows as 07 and 123 stays
    // 123.
    val formatter = remember {
        { value: Int -> if (padWithZero) value.toString().padStart(digits, '0') else value.toString() }
    }
    Box(
        modifier = modifier
            .background(backgroundColor, RectangleShape)
            .padding(vertical = 16.dp)
            .fillMaxWidth(),
        contentAlignment = if (alignEnd) Alignment.CenterEnd else Alignment.CenterStart
    ) {
        // The highlight band is rounded only on its outer side.
        val startRadius = if (alignEnd) 12.dp else 0.dp
        // With alignEnd, the band is padded and rounded on its start side and runs flush to the
        // end edge; without it, the sides are mirrored. TimerPicker places an alignEnd wheel to
        // the left of a plain one, so the two flush edges meet in the middle.
        val endRadius = if (alignEnd) 0.dp else 12.dp
        // zIndex 2 draws the wheel's numbers above the band, which sits at zIndex 1.
        WheelPicker(
            modifier = Modifier.width(100.dp).zIndex(2f),
            formatter = formatter,
            selected = selected,
            onSelected = onSelected,
            items = items,
            label = label,
            textStyle = AppText.baseStyle.copy(color = textColor, fontSize = fontSize),
            visibleItemsCount = visibleItemsCount,
            onDone = onDone,
            focusRequester = focusRequester,
        )
        val density = LocalDensity.current
        // The band is 1.2 × the 48 sp font, 57.6 sp converted to dp, so it frames one row. It is
        // centered in the Box, and its content is aligned to the bottom end.
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .height(with(density) { (fontSize * 1.2f).toDp() })
                .padding(
                    start = if (alignEnd) Dimens.horizontalPadding else 0.dp,
                    end = if (!alignEnd) Dimens.horizontalPadding else 0.dp
                )
                .clip(
                    RoundedCornerShape(
                        topStart = startRadius,
                        topEnd = endRadius,
                        bottomEnd = endRadius,
                        bottomStart = startRadius
                    )
                )
                .background(highlightColor, RectangleShape)
                .zIndex(1f),
            contentAlignment = Alignment.BottomEnd
        ) {
            // An empty unitLabel draws no label. The label is hidden from accessibility services;
            // the wheel receives the separate label parameter instead.
            if (unitLabel.isNotEmpty()) {
                AppText.LabelText(
                    text = unitLabel,
                    modifier = Modifier
                        .padding(bottom = 8.dp)
                        .thenIf(!alignEnd) { padding(end = 8.dp) }
                        .semantics { invisibleToUser() },
                    color = textColor,
                )
            }
        }
    }
}

// Pellet Level
@Composable
fun PelletLevelCard(percent: Float, grillUUID: String) {
    // Shows percent as a 270° arc with the number in the middle and a tappable flavor name at the
    // bottom. The flavor is kept per grill in Preferences and is picked through PelletFlavorSheet.
    val gaugeSize = 250.dp
    // 270° of arc stands for 100%. Example: 50% sweeps 135° from a 135° start. Canvas measures
    // angles clockwise from 3 o'clock, so the arc begins at the lower left and the open gap sits
    // at the bottom.
    val sweepAngle = percent / 100 * 270f
    val strokeWidth = 10.dp
    // The ranges are checked in order, so exactly 10 counts as critical. Values above 25, and any
    // value outside both ranges, draw white.
    val levelColor = when {
        percent in 0f..10f -> AppColors.pelletCritical
        percent in 10f..25f -> AppColors.pelletLow
        else -> Color.White
    }
    val flavors = listOf(
        stringResource(R.string.pellet_flavor_hickory),
        stringResource(R.string.pellet_flavor_apple),
        stringResource(R.string.pellet_flavor_mesquite),
        stringResource(R.string.pellet_flavor_pecan),
        stringResource(R.string.pellet_flavor_oak),
        stringResource(R.string.pellet_flavor_cherry),
    )
    val selectedFlavor = remember(grillUUID) {
        // A saved flavor for this grill wins. Otherwise the first flavor is shown. This is read
        // once per grill.
        mutableStateOf(Preferences.getPelletFlavorSelection()[grillUUID] ?: flavors.first())
    }
    val showFlavorSheet = remember { mutableStateOf(false) }
    Box(modifier = Modifier.size(gaugeSize), contentAlignment = Alignment.Center) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            drawArc(
                color = levelColor,
                startAngle = 135f,
                sweepAngle = sweepAngle,
                useCenter = false,
                style = Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Round)
            )
        }
        Row(verticalAlignment = Alignment.Bottom) {
            // toInt() truncates toward zero, so 9.9 shows as 9%.
            AppText.StyledText(
                text = "${percent.toInt()}%",
                color = AppColors.textPrimary,
                style = AppTypography.H1,
                singleLine = true,
            )
        }
        // The flavor chip fills the bottom of the same 250 dp box as the gauge; tapping it only
        // sets the flag that opens the sheet.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            Surface(onClick = { showFlavorSheet.value = true }) {
                Text(text = selectedFlavor.value)
            }
        }
    }
    // The sheet is composed beside the gauge box, not inside it. A pick updates the local state at
    // once and saves the flavor under grillUUID, which a later composition of this card reads as
    // its starting value.
    PelletFlavorSheet(
        title = stringResource(R.string.pellet_level_title),
        flavors = flavors,
        selectedFlavor = selectedFlavor.value,
        selectFlavor = { flavor ->
            selectedFlavor.value = flavor
            Preferences.updatePelletFlavorSelection(grillUUID, flavor)
        },
        visible = showFlavorSheet.value,
        hide = { showFlavorSheet.value = false },
    )
}

@Composable
fun PelletLevelIndicator(
    enabled: Boolean,
    visible: Boolean,
    pelletLevel: String,
    onTogglePelletBottomSheet: (Boolean) -> Unit,
) {
    // The text carries a percent sign, e.g. "42%" becomes 42. A level of -1 (from "-1%") or
    // visible set to false renders nothing.
    val level = pelletLevel.replace("%", "").toInt()
    if (level == -1 || !visible) return
    Box(modifier = Modifier.padding(bottom = 60.dp)) {
        DashboardCard(
            enabled = enabled,
            onClick = { onTogglePelletBottomSheet(true) },
            contentPadding = 20.dp,
        ) {
            // The content gets both the original text and the parsed number.
            PelletLevelContent(pelletLevel, level)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PelletFlavorSheet(
    title: String,
    flavors: List<String>,
    selectedFlavor: String,
    selectFlavor: (String) -> Unit,
    visible: Boolean,
    hide: () -> Unit
) {
    // The sheet state is remembered whether or not the sheet is shown, and skipPartiallyExpanded
    // set to false allows a half-open stop. ModalBottomSheet is composed only while visible is
    // true, so a dismiss closes it only once hide() causes the caller to pass visible as false.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    if (visible) {
        ModalBottomSheet(
            onDismissRequest = { hide() },
            modifier = Modifier.fillMaxHeight(),
            sheetState = sheetState,
            containerColor = AppColors.sheetBackground,
        ) {
            FlavorSheetContent(title, hide, flavors, selectFlavor, selectedFlavor)
        }
    }
}

@Composable
fun PelletShopPrompt(
    percent: Float,
    grillUUID: String,
    visible: Boolean,
    hide: () -> Unit,
    shopNavigate: () -> Unit
) {
    // Holds no state of its own: dismissal goes through hide, and percent, grillUUID and
    // shopNavigate are passed straight through to the body.
    BottomSheetModal(
        visible = visible,
        onDismiss = hide,
        title = stringResource(R.string.pellet_level_title),
    ) {
        // Its close icon hides the sheet as its Done button does.
        ProbeTempSheet(hide, shopNavigate, percent, grillUUID)(hide)
    }
}

@Composable
fun ProbeDetailSection(
    probes: List<Probe>,
    isConnected: Boolean,
    probeUUID: String,
    enabled: Boolean,
    openWebView: (String) -> Unit
) {
    // No probe with probeUUID gives null. That counts as no active cook and as a set temperature
    // of 0 in the placeholder check below.
    val probe = probes.firstOrNull { it.uuid == probeUUID }
    val showUnavailableDialog = remember { mutableStateOf(false) }
    // A cook counts as active only when the probe exists and its target (setTemp) is positive.
    val hasActiveCook = probe != null && probe.setTemp > 0
    val haptics = w()
    // A new ProbeDetailState is created whenever probeUUID changes. The details, title and
    // isLoading values are collected from its flows, so the header and card recompose as the flows
    // emit.
    val detailState = remember(probeUUID) { ProbeDetailState(probeUUID, openWebView) }
    val details by detailState.details.collectAsState()
    val title by detailState.title.collectAsState()
    val isLoading by detailState.isLoading.collectAsState()
    // Keyed on Unit, so refreshAll runs once when this section enters composition and does not run
    // again when probeUUID changes.
    LaunchedEffect(Unit) {
        ProbeDetailState.refreshAll()
    }
    ProbeDetailEffects(detailState)
    // && binds tighter than ||, so the placeholder shows while loading, or when there are no
    // details and no active cook (setTemp 0 or no matching probe).
    if (details == null && (probe?.setTemp ?: 0) <= 0 || isLoading) {
        ProbeDetailPlaceholder(detailState)
    } else {
        // Retry reloads the same state object and does not create a new one.
        ProbeDetailHeader(detailState, onRetry = { detailState.reload() })
    }
    // A tap while connected opens the details through the state. While disconnected it only sets
    // the flag for the alert below, and both its confirm and dismiss clear that flag.
    DashboardCard(
        modifier = Modifier.fillMaxSize().padding(cardPadding()),
        enabled = enabled,
        onClick = {
            haptics.click()
            if (isConnected) detailState.openDetails() else showUnavailableDialog.value = true
        },
        content = { ProbeCardContent(hasActiveCook, probes, details, title, probe) },
    )
    if (showUnavailableDialog.value) {
        AlertModal(
            title = stringResource(R.string.probe_detail_title),
            message = stringResource(R.string.probe_detail_message),
            confirmText = stringResource(R.string.confirm_label),
            onConfirm = { showUnavailableDialog.value = false },
            onDismiss = { showUnavailableDialog.value = false },
        )
    }
}

@Composable
fun ProbeList(
    probes: List<Probe>,
    isConnected: Boolean,
    modifier: Modifier,
    enabled: Boolean,
    onProbeSelected: (String) -> Unit = {},
    onSeeAllClick: () -> Unit,
    openWebView: (String) -> Unit,
) {
    // With two or more probes an extra "see all" page follows them.
    val showSeeAll = probes.size >= 2
    // Example: three probes give four pages, with see-all last. One probe gives one page with user
    // scrolling turned off. Zero probes give zero pages.
    val pageCount = if (showSeeAll) probes.size + 1 else probes.size
    val pagerState = rememberPagerState(initialPage = 0) { pageCount }
    // Runs again on each page change. getOrNull returns null for the see-all page (index
    // probes.size), so landing there reports no selection.
    LaunchedEffect(pagerState.currentPage) {
        probes.getOrNull(pagerState.currentPage)?.let { onProbeSelected(it.uuid) }
    }
    // Keyed on a constant, so the auto-scroll starts once when the list enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(0) {
        PagerAutoScroll(pagerState, probes).run(this)
    }
    // Wrapped in derivedStateOf, so the pager dims to alpha 0.8 only while a scroll is in
    // progress.
    val isScrolling = remember { derivedStateOf { pagerState.isScrollInProgress } }
    Column(
        modifier = modifier.fillMaxHeight().zIndex(1f),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(33.dp))
                .thenIf(isScrolling.value) { alpha(0.8f) },
            pageSize = PageSize.Fill,
            pageSpacing = 16.dp,
            verticalAlignment = Alignment.CenterVertically,
            userScrollEnabled = probes.size > 1,
        ) { page ->
            // A probe page hands its card's link on through setTemp.
            @Suppress("UNCHECKED_CAST")
            ProbePagerPage(pagerState, probes, isConnected, enabled, openWebView as (Int) -> Unit, onSeeAllClick)(this, page)
        }
        // A placeholder Probe is added for the see-all page, so the indicator counts the same
        // number of pages as the pager.
        PagerIndicator(
            if (showSeeAll) probes + Probe("see_all", "", 0, 0, false, null) else probes,
            pagerState.currentPage,
            false,
        )
    }
}

@Composable
fun SeeAllProbesButton(enabled: Boolean, onSeeAllClick: () -> Unit) {
    // The card's own onClick does nothing. onSeeAllClick reaches only SeeAllProbesContent, so the
    // callback fires only through that content.
    DashboardCard(
        modifier = Modifier.fillMaxSize().padding(cardPadding()),
        enabled = enabled,
        onClick = {},
        content = { SeeAllProbesContent(onSeeAllClick) },
    )
}

@Composable
fun ShutdownDialog(
    visible: Boolean,
    onDismiss: () -> Unit,
    onConfirmShutdown: () -> Unit,
    onTimeout: () -> Unit
) {
    // Logs the visible flag each time this dialog recomposes.
    Timber.d("ShutdownModal: $visible")
    val context = LocalContext.current
    // Looks up the system Vibrator once for the life of this composition and hands it to the
    // dialog content.
    val vibrator = remember { derivedStateOf { context.getSystemService(Vibrator::class.java) } }
    // Keyed on visible, so opening or closing the dialog resets the confirmed flag, and each
    // showing starts unconfirmed.
    val shutdownConfirmed = remember(visible) { mutableStateOf(false) }
    // Once confirmed and still shown 10 s later (the grill did not answer), onTimeout runs before onDismiss. The
    // effect restarts on each change, but only a true value acts.
    LaunchedEffect(shutdownConfirmed.value) {
        DelayedInvoker(onTimeout, onDismiss, shutdownConfirmed).run(this)
    }
    // dismissOnClickOutside is false, so outside taps do not close the modal; only its own dismiss
    // path calls onDismiss.
    CenterModal(
        visible = visible,
        onDismiss = { onDismiss() },
        title = stringResource(R.string.shutdown_dialog_title),
        dismissOnClickOutside = false,
    ) {
        ShutdownDialogContent(shutdownConfirmed, onConfirmShutdown, vibrator)
    }
}

@Composable
fun ShutdownControls(
    isShuttingDown: Boolean,
    showToggle: Boolean,
    onCancel: () -> Unit,
    onConfirm: () -> Unit
) {
    // Shows one of three states: a shutting-down badge, a confirm switch with a cancel button
    // (showToggle), or a slide control with a cancel button. isShuttingDown takes priority over
    // showToggle.
    Box(modifier = Modifier.fillMaxSize()) {
        if (isShuttingDown) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Locale.ROOT gives the same uppercase result on every device locale.
                StatusBadge(true, stringResource(R.string.grill_status_shutting_down).uppercase(Locale.ROOT), AppTypography.H4)
            }
        } else if (showToggle) {
            val confirmText = stringResource(R.string.shutdown_confirm)
            // Local to this branch, so the switch starts off each time the toggle state is
            // entered.
            val checked = remember { mutableStateOf(false) }
            // Merged semantics make screen readers announce the whole column once, as confirmText.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .semantics(mergeDescendants = true) { contentDescription = confirmText },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val textColor = AppColors.textPrimary
                AppText.BodyText(
                    text = confirmText,
                    modifier = Modifier.padding(bottom = 12.dp),
                    color = textColor,
                    textAlign = TextAlign.Center,
                    fontSize = 14,
                )
                // Only turning the switch on calls onConfirm. Turning it back off changes its look
                // but calls nothing.
                Switch(
                    checked = checked.value,
                    onCheckedChange = { isChecked ->
                        checked.value = isChecked
                        if (isChecked) onConfirm()
                    },
                    modifier = Modifier.size(54.dp, 27.dp),
                    thumbContent = { Icon(Icons.Filled.Check, contentDescription = null) },
                    enabled = true,
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = textColor,
                        checkedTrackColor = AppColors.accent,
                        checkedBorderColor = Color.Transparent,
                        uncheckedThumbColor = textColor,
                        uncheckedTrackColor = AppColors.accent,
                    ),
                )
            }
            // Both columns fill the same Box, so this one overlays the centered column and pins
            // the cancel button 40 dp above the bottom.
            Column(
                modifier = Modifier.fillMaxSize().padding(bottom = 40.dp),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                IconButton(
                    onClick = { onCancel() },
                    modifier = Modifier.size(64.dp),
                    colors = IconButtonDefaults.iconButtonColors(containerColor = AppColors.shutdownRed),
                ) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
                Spacer(modifier = Modifier.height(12.dp))
                AppText.CaptionText(
                    text = stringResource(R.string.cancel_label),
                    color = AppColors.textPrimary,
                    fontSize = 14,
                )
            }
        } else {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                AppText.BodyText(
                    text = stringResource(R.string.shutdown_button),
                    modifier = Modifier.padding(bottom = 14.dp),
                    color = AppColors.textPrimary,
                    textAlign = TextAlign.Center,
                    fontSize = 14,
                )
                // The slide control is the confirmation path when no switch is shown. Its confirm
                // calls onConfirm, just as the switch does.
                SlideToShutdown(onShutdownConfirmed = { onConfirm() })
            }
            Column(
                modifier = Modifier.fillMaxSize().padding(bottom = 40.dp),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                IconButton(
                    onClick = { onCancel() },
                    modifier = Modifier.size(64.dp),
                    colors = IconButtonDefaults.iconButtonColors(containerColor = AppColors.shutdownRed),
                ) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
                Spacer(modifier = Modifier.height(12.dp))
                AppText.CaptionText(
                    text = stringResource(R.string.cancel_label),
                    color = AppColors.textPrimary,
                    fontSize = 14,
                )
            }
        }
    }
}

@Composable
fun CountdownProgress(
    startTime: Long,
    endTime: Long,
    content: @Composable (remainingSeconds: Long, progress: Float, percent: Int) -> Unit,
) {
    // An endTime of 0 means there is no countdown, so nothing is drawn. Times are epoch seconds,
    // as the subtraction from System.currentTimeMillis() / 1000 shows.
    if (endTime == 0L) return
    val totalDuration = endTime - startTime
    // Keyed only on endTime, so a new end time restarts the count from now. A new startTime alone
    // changes totalDuration but not the remaining count.
    val remainingSeconds = remember(endTime) { mutableLongStateOf(endTime - System.currentTimeMillis() / 1000) }
    val percent = remember(endTime) { mutableIntStateOf(100) }
    LaunchedEffect(endTime) {
        // The loop stops at 0, so the remaining time never goes below zero through this loop; then the percent drains.
        TimerCountdownLoop(remainingSeconds, percent).run(this)
    }
    // Example: startTime 1000, endTime 1600 and 300 s left give totalDuration 600 and progress 1 −
    // 300/600 = 0.5. Progress rises toward 1 as the time runs out.
    val progress = 1 - remainingSeconds.longValue.toFloat() / totalDuration
    content(remainingSeconds.longValue, progress, percent.intValue)
}

@Composable
fun CountdownTimerSmall(startTime: Long, endTime: Long) {
    // Uses the same early exit as CountdownProgress, so an endTime of 0 draws nothing either way.
    if (endTime == 0L) return
    CountdownProgress(startTime, endTime) { remainingSeconds, progress, percent ->
        CountdownBadge(remainingSeconds, progress, percent)
    }
}

@Composable
fun CountdownTimerLarge(startTime: Long, endTime: Long) {
    // Relies on CountdownProgress to return early when endTime is 0.
    CountdownProgress(startTime, endTime) { remainingSeconds, progress, percent ->
        CountdownRing(remainingSeconds, progress, percent)
    }
}

@Composable
fun SlideToShutdown(
    onShutdownConfirmed: () -> Unit,
    modifier: Modifier = Modifier,
    visible: Boolean = true
) {
    val haptics = w()
    // dragOffset holds the finger offset, isDragging whether a drag is live, and isConfirmed
    // whether the slide finished. All three are handed to SlideToShutdownThumb along with
    // onShutdownConfirmed.
    val dragOffset = remember { mutableFloatStateOf(0f) }
    val isDragging = remember { mutableStateOf(false) }
    val isConfirmed = remember { mutableStateOf(false) }
    // The thumb follows the finger while dragging and springs back when released.
    val animatedOffset = animateFloatAsState(
        targetValue = if (isDragging.value) dragOffset.floatValue else 0f,
        animationSpec = tween(durationMillis = 300),
        label = "slide_animation",
    )
    // The track is 80 dp wide with 80 dp corners, so both ends are fully round, and it is 280 dp
    // tall.
    BoxWithConstraints(
        modifier = modifier
            .clip(RoundedCornerShape(80.dp))
            .background(AppColors.shutdownRed, RectangleShape)
            .height(280.dp)
            .width(80.dp)
    ) {
        SlideToShutdownThumb(animatedOffset, onShutdownConfirmed, haptics, isDragging, dragOffset, isConfirmed)
    }
    // snapshotFlow first emits the current value and then each change. Any true value resets the
    // stored drag offset to 0.
    LaunchedEffect(Unit) {
        snapshotFlow { isConfirmed.value }.collect { confirmed ->
            if (confirmed) dragOffset.floatValue = 0f
        }
    }
}

// Grill Status and Temperature Control
@Composable
fun GrillStatusCard(
    grillStatus: GrillStatus,
    grillTemp: Temp,
    isConnected: Boolean,
    enabled: Boolean,
    warnings: List<GrillWarning> = emptyList(),
    onSetTemperature: ((Int) -> Unit)? = null
) {
    // Each tap opens one dialog: the temperature dialog when connected, the status alert
    // otherwise.
    val showStatusDialog = remember { mutableStateOf(false) }
    val showTemperatureDialog = remember { mutableStateOf(false) }
    // PREHEATING and IGNITE both count as heating up for the card content.
    val isHeatingUp = grillStatus == GrillStatus.PREHEATING || grillStatus == GrillStatus.IGNITE
    val haptics = w()
    val grill = currentGrill()
    // True only when a current grill exists and isDualMode() returns true. It is remembered with
    // no key, so it is read once for the life of this card's composition.
    val isFahrenheit = remember { grill != null && grill.isDualMode() }
    DashboardCard(
        enabled = enabled,
        onClick = {
            haptics.click()
            if (isConnected) showTemperatureDialog.value = true else showStatusDialog.value = true
        },
        content = { GrillStatusContent(grillTemp, warnings, grillStatus, isHeatingUp) },
    )
    if (showStatusDialog.value) {
        // The message embeds the localized description of the current status. Confirm and dismiss
        // both only close the alert.
        AlertModal(
            title = stringResource(R.string.grill_status_card_title),
            message = stringResource(R.string.grill_status_card_message, stringResource(grillStatus.description)),
            confirmText = stringResource(R.string.confirm_label),
            onConfirm = {
                haptics.click()
                showStatusDialog.value = false
            },
            onDismiss = {
                haptics.click()
                showStatusDialog.value = false
            },
        )
    }
    // Always composed, with visible passed through. Setting a temperature does not close the
    // dialog here, and a null onSetTemperature makes the set do nothing beyond the click.
    TemperatureDialog(
        visible = showTemperatureDialog.value,
        temperature = grillTemp.set,
        isFahrenheit = isFahrenheit,
        onDismiss = {
            haptics.click()
            showTemperatureDialog.value = false
        },
        onSetTemperature = { temperature ->
            haptics.click()
            onSetTemperature?.invoke(temperature)
        },
    )
}

@Composable
fun TemperatureDial(
    grillTemp: Temp,
    enabled: Boolean,
    viewModel: LandingViewModel
) {
    // Wraps the dial content in the animated gradient backdrop that viewModel drives.
    AnimatedGradientHost(viewModel) {
        TemperatureDialContent(enabled, grillTemp)
    }
}

/** The dial in a grill status row or over the probes screen: the gauge alone, with no gradient host (the row passes its text style, the probes screen its units). */
@Composable
fun TemperatureDial(grillTemp: Temp, enabled: Boolean, tempStyle: Any?) {
    TemperatureDialContent(enabled, grillTemp)
}

/** The dial behind a grill player card: the grill temperature's background (GrillStatusContent passes its model). */
@Composable
fun TemperatureDial(grillTemp: Temp, enabled: Boolean, viewModel: com.landevo.app.grill.control.dashboard.components.TemperatureBackgroundViewModel) {
    com.landevo.app.grill.control.dashboard.components.TemperatureBackground(grillTemp, enabled, viewModel)
}

@Composable
fun TemperatureGauge(
    current: Int,
    target: Int,
    warnings: List<GrillWarning> = emptyList(),
    modifier: Modifier = Modifier
) {
    // Either low-temperature warning replaces the number with "LO" and a warning icon.
    val showLow = warnings.any { it == GrillWarning.LOW_TEMP_LID_OPEN || it == GrillWarning.LOW_TEMP }
    // Example: current 150 and target 300 give 0.5.
    val progress = current.toFloat() / target
    val startColor = Color(0xFFFFC2A0).copy(alpha = 0.17f)
    val endColor = Color(0xFFFD4E03)
    // At 1 or above, the ring is solid orange. Below 1, a vertical gradient runs from the pale
    // color at 1 − progress down to full orange at the bottom, and the pale color holds above that
    // stop. At 0.25, the top three quarters stay pale, so the color fills from the bottom like a
    // level.
    val brush = if (progress >= 1f) {
        SolidColor(endColor)
    } else {
        Brush.verticalGradient(1f - progress to startColor, 1f to endColor)
    }
    // The 4 dp stroke is converted to pixels with the current density.
    val stroke = Stroke(width = with(LocalDensity.current) { 4.dp.toPx() }, cap = StrokeCap.Round)
    Box(
        modifier = modifier.size(110.dp).padding(5.dp),
        contentAlignment = Alignment.Center
    ) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            drawCircle(brush = brush, style = stroke)
        }
        Row(
            modifier = Modifier.padding(top = 5.dp).padding(start = 6.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            if (showLow) {
                TemperatureLabel(value = "LO", unit = "") {
                    Icon(Icons.Filled.Warning, contentDescription = null)
                }
            } else {
                TemperatureLabel(value = current.toString(), unit = "\u00b0") {}
            }
        }
    }
}

@Composable
fun TemperatureDialog(
    visible: Boolean,
    temperature: Int,
    isFahrenheit: Boolean,
    onDismiss: () -> Unit,
    onSetTemperature: (Int) -> Unit
) {
    // Remembered with no key, so it starts at the first temperature passed in and keeps the user's
    // pick across openings. The state lives here rather than in the dialog body, and a new
    // temperature from the caller does not reset it.
    val selectedTemperature = remember { mutableIntStateOf(temperature) }
    val haptics = w()
    SlideDownDialog(
        visible = visible,
        onDismiss = onDismiss,
        title = stringResource(R.string.temperature_dialog_title),
        showHandle = true,
        contentAlignment = Alignment.TopCenter,
    ) {
        InternalHideContent(isFahrenheit, haptics, onSetTemperature as (Any) -> Any?, selectedTemperature as androidx.compose.runtime.O0).invoke(null, it, androidx.compose.runtime.currentComposer, 0)
    }
}

@Composable
fun TemperatureSetter(
    temperature: Int,
    isFahrenheit: Boolean,
    onTemperatureChange: (Int) -> Unit,
    onReset: (() -> Unit)?,
    onSetTemperature: () -> Unit,
    onClose: () -> Unit
) {
    Box(modifier = Modifier.background(AppColors.background, RectangleShape)) {
        Column(
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                ModalHeader(
                    title = stringResource(R.string.temperature_title),
                    onClose = onClose,
                    bottomPadding = 8.dp,
                )
                // Each unit has its own presets. A chip shows as selected only when temperature
                // equals it exactly, so a value such as 230 on the Fahrenheit list marks no chip.
                val presets = if (isFahrenheit) {
                    listOf(225, 250, 350, 375, 400, 450)
                } else {
                    listOf(110, 120, 160, 190, 200, 230)
                }
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    items(presets) { preset ->
                        TemperaturePresetChip(
                            temperature = preset,
                            selected = preset == temperature,
                            onClick = { onTemperatureChange(preset) },
                        )
                    }
                }
                Box(modifier = Modifier.padding(horizontal = Dimens.horizontalPadding)) {
                    // The wheel moves in steps of 5. The chips and the wheel both report through
                    // onTemperatureChange, so the caller holds the single current value.
                    TemperatureWheelPicker(
                        temperature = temperature,
                        isFahrenheit = isFahrenheit,
                        step = 5,
                        showUnit = true,
                        onTemperatureChange = onTemperatureChange,
                    )
                }
            }
            Row(
                modifier = Modifier
                    .padding(horizontal = Dimens.horizontalPadding)
                    .padding(top = 40.dp)
                    .padding(bottom = 32.dp)
                    .navigationBarsPadding()
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Without onReset, the cancel button is left out and the set button's weight fills
                // the row. With it, the two buttons split the row evenly.
                if (onReset != null) {
                    Button(
                        onClick = onReset,
                        modifier = Modifier.weight(1f).fillMaxWidth(),
                        shape = RoundedCornerShape(50),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.Transparent,
                            contentColor = Color.White,
                        ),
                        border = BorderStroke(1.dp, Color.White.copy(alpha = 0.15f)),
                    ) {
                        Text(text = stringResource(android.R.string.cancel))
                    }
                }
                val setLabel = stringResource(R.string.temperature_set_button)
                // The accessibility description is the set label followed by the number, e.g. the
                // label and then 225.
                Button(
                    onClick = onSetTemperature,
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .semantics { contentDescription = "$setLabel $temperature" },
                    shape = RoundedCornerShape(50),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = AppColors.accent,
                        contentColor = Color.White,
                    ),
                ) {
                    Text(text = setLabel)
                }
            }
        }
    }
}

// Timer Controls
@Composable
fun GrillTimerSection(viewModel: DashboardViewModel) {
    val uiState by viewModel.uiState.collectAsState()
    // The timer can be edited only while the grill is connected.
    val timerEnabled = uiState.grillState.isConnected
    val timerSeconds = uiState.grillState.timer
    val context = LocalContext.current
    val haptics = w()
    val showTimerDialog = remember { mutableStateOf(false) }
    // The seconds are split into whole hours and leftover minutes, and any leftover seconds are
    // dropped. Example: 3725 s gives 1 h with 125 s left, which is 2 min. Zero or negative gives 0
    // and 0.
    val hours = if (timerSeconds > 0L) (timerSeconds / 3600).toInt() else 0
    val minutes = if (timerSeconds > 0L) (timerSeconds % 3600 / 60).toInt() else 0
    // hours and minutes are recomputed from uiState on every recomposition, but TimerPickerDialog
    // keeps only the first values it receives.
    TimerPickerDialog(
        visible = showTimerDialog.value,
        hours = hours,
        minutes = minutes,
        onDismiss = {
            haptics.click()
            showTimerDialog.value = false
        },
        onSetTimer = { selectedHours, selectedMinutes ->
            haptics.click()
            viewModel.setTimer(context, selectedHours, selectedMinutes)
        },
        onReset = {
            haptics.click()
            viewModel.resetTimer()
        },
    )
    TimerDisplay(
        enabled = timerEnabled,
        remaining = timerSeconds,
        onTimerClick = {
            haptics.click()
            showTimerDialog.value = true
        },
    )
}

@Composable
fun TimerDisplay(
    enabled: Boolean,
    remaining: Long,
    onTimerClick: () -> Unit
) {
    // Zero or less shows the empty card, which opens the picker on tap.
    if (remaining <= 0L) {
        EmptyTimerCard(enabled, onTimerClick)
    } else {
        // Remembered with no key inside this branch, so it starts at remaining when the branch is
        // entered. Leaving the branch at 0 drops it, and the next timer starts from new state.
        val remainingSeconds = remember { mutableLongStateOf(remaining) }
        // Keyed on remaining, so each new value from the parent restarts CountdownCoroutine with
        // that value.
        LaunchedEffect(remaining) {
            CountdownCoroutine(this, remaining, remainingSeconds as androidx.compose.runtime.R0_2)
        }
        DashboardCard(
            modifier = Modifier.fillMaxHeight().padding(cardPadding()),
            enabled = enabled,
            onClick = onTimerClick,
            content = { TimerCountdownText(remainingSeconds.longValue) },
        )
    }
}

@Composable
fun TimerPickerDialog(
    visible: Boolean,
    hours: Int,
    minutes: Int,
    onDismiss: () -> Unit,
    onSetTimer: (Int, Int) -> Unit,
    onReset: () -> Unit
) {
    // Remembered with no keys, so they hold the first hours and minutes passed in and keep the
    // user's picks across openings. Later values from the caller do not reset them.
    val selectedHours = remember { mutableIntStateOf(hours) }
    val selectedMinutes = remember { mutableIntStateOf(minutes) }
    SlideDownDialog(
        visible = visible,
        onDismiss = onDismiss,
        title = stringResource(R.string.timer_dialog_title),
        showHandle = true,
        contentAlignment = Alignment.TopCenter,
    ) {
        TimerDialogContent(onReset, onSetTimer, selectedHours, selectedMinutes)
    }
}

@Composable
fun TimerPicker(
    hours: Int,
    minutes: Int,
    onHoursChange: (Int) -> Unit,
    onMinutesChange: (Int) -> Unit,
    onReset: () -> Unit,
    onSetTimer: () -> Unit,
    onClose: () -> Unit
) {
    // setButtonFocus is attached to the OK button and minutesFocus to the minutes wheel. Each
    // wheel's onDone passes both to FocusTimerAction, with 0 from the hours wheel and 1 from the
    // minutes wheel.
    val setButtonFocus = remember { FocusRequester() }
    val minutesFocus = remember { FocusRequester() }
    Box(modifier = Modifier.background(AppColors.background, RectangleShape)) {
        Column(
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            ModalHeader(
                title = "Timer",
                onClose = onClose,
                bottomPadding = 8.dp,
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(modifier = Modifier.weight(1f)) {
                    // A 0..23 range with step 1 gives 24 values. This wheel has no focus requester
                    // of its own.
                    TimeWheel(
                        selected = hours,
                        onSelected = onHoursChange,
                        range = 0..23,
                        padWithZero = true,
                        alignEnd = true,
                        unitLabel = "hrs",
                        label = stringResource(R.string.timer_hours_label),
                        onDone = { FocusTimerAction(setButtonFocus, minutesFocus, 0).invoke() },
                    )
                }
                Box(modifier = Modifier.weight(1f)) {
                    TimeWheel(
                        selected = minutes,
                        onSelected = onMinutesChange,
                        range = 0..59,
                        padWithZero = true,
                        unitLabel = "mins",
                        label = stringResource(R.string.timer_minutes_label),
                        focusRequester = minutesFocus,
                        onDone = { FocusTimerAction(setButtonFocus, minutesFocus, 1).invoke() },
                    )
                }
            }
            Row(
                modifier = Modifier
                    .padding(horizontal = Dimens.horizontalPadding)
                    .padding(top = 40.dp)
                    .padding(bottom = 32.dp)
                    .navigationBarsPadding()
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // The reset button shows only an icon and calls onReset.
                Button(
                    onClick = onReset,
                    modifier = Modifier.weight(1f).fillMaxWidth(),
                    shape = RoundedCornerShape(50),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Transparent,
                        contentColor = Color.White,
                    ),
                    border = BorderStroke(1.dp, Color.White.copy(alpha = 0.15f)),
                ) {
                    Icon(Icons.Filled.Refresh, contentDescription = null)
                }
                // focusable(true) lets the OK button take focus when setButtonFocus is requested.
                Button(
                    onClick = onSetTimer,
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .focusRequester(setButtonFocus)
                        .focusable(true),
                    shape = RoundedCornerShape(50),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = AppColors.accent,
                        contentColor = Color.White,
                    ),
                ) {
                    Text(text = stringResource(android.R.string.ok))
                }
            }
        }
    }
}

@Composable
fun InfoCard(
    visible: Boolean,
    content: @Composable () -> Unit
) {
    // Enters by fading in while expanding from zero height and leaves by fading out while
    // shrinking. The content stays composed until the exit finishes.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + shrinkVertically(),
    ) {
        content()
    }
}

/** The grill composables called by name from Java restart lambdas. */
object GrillComposables {
    /**
     * InfoCard under the name the grill dashboard (Java) calls, with its content as the composable lambda object
     * that the dashboard remembers.
     */
    @Composable
    @JvmStatic
    fun AnimatedSection(visible: Boolean, content: Any?) {
        // content arrives untyped and is cast to a lambda that takes the Composer and an Int. It
        // is then called with the current Composer and 0.
        InfoCard(visible) {
            @Suppress("UNCHECKED_CAST")
            (content as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(androidx.compose.runtime.currentComposer, 0)
        }
    }

    /** The grill status card under the name its restart lambda (TemperatureLambda) calls. */
    @Composable
    @JvmStatic
    fun p(
        grillStatus: GrillStatus,
        grillTemp: Temp,
        isConnected: Boolean,
        enabled: Boolean,
        warnings: List<GrillWarning> = emptyList(),
        onSetTemperature: ((Int) -> Unit)? = null
    ) = GrillStatusCard(grillStatus, grillTemp, isConnected, enabled, warnings, onSetTemperature)

    /**
     * The grill's actions: Wi-Fi setup and contact support, and shut down when the grill is on
     * (isOn); each button runs its action.
     */
    @Composable
    @JvmStatic
    fun grillActions(isOn: Boolean, shutdown: () -> Unit, wiFiStep: () -> Unit, onContactSupport: () -> Unit) {
        // The buttons stack at full width in this order: shut down (only when isOn), Wi-Fi setup,
        // contact support.
        Column(modifier = Modifier.fillMaxWidth()) {
            if (isOn) {
                Button(onClick = shutdown, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(com.landevo.app.R.string.grill_shut_down))
                }
            }
            Button(onClick = wiFiStep, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(com.landevo.app.R.string.pair_wifi_setup_title))
            }
            Button(onClick = onContactSupport, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(com.landevo.app.R.string.grill_settings_contact_support))
            }
        }
    }
}
