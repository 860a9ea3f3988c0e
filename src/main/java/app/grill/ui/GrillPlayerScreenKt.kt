/*
 * Renders the grill player. grillPlayerPager sizes one page per GrillPlayerViewModel, and each
 * page calls grillPlayerScreen through GrillPlayerPagerContent. grillPlayerScreen reads uiState
 * and the Grill and passes the fields by position to grillPlayerContent, which wraps a
 * GrillStatusCard in AppTheme. Each function packs one two-bit slot per parameter into an int and
 * runs its body only when S returns true, calling V otherwise. A value P returns as l.a is rebuilt
 * and handed to m0.
 */
@file:JvmName("GrillPlayerScreenKt")

package app.grill.ui

import F.P_2
import android.content.res.Configuration
import android.net.Uri
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.s0_2
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.Z
import androidx.compose.runtime.e1_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.t_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.google.android.gms.internal.measurement.x1_2
import com.landevo.app.GarrerixApplication
import com.landevo.app.grill.control.dashboard.Temp
import com.landevo.app.grill.player.GrillPlayerUiState
import composables.ComposableSingletonLambda
import effects.ApplicationListenerEffect
import app.grill.cache.Grill
import com.landevo.app.grill.model.GrillStatus
import lambdas.ActionLambda
import app.actions.ActionHolder as ScreenCoordinator
import screen.ScreenRestartLambda
import t0.i
import temperature.TemperatureBackgroundViewModel
import ui.AppThemeKt
import ui.PagerRestartLambda

@JvmField
val defaultContent: n0.d_2 = n0.d_2(ComposableSingletonLambda(24), false, -1588087270)

@JvmField
val fallbackContent: n0.d_2 = n0.d_2(ComposableSingletonLambda(25), false, -1248054045)

fun grillPlayerScreen(
    viewModel: GrillPlayerViewModel,
    temperatureBackgroundViewModel: TemperatureBackgroundViewModel,
    onClose: wd.c_2?,
    composer: m_2,
    changed: Int
) {
    val composerImpl = composer as r_2
    composerImpl.d0(-1830581938)
    // Slots are 4/2 for viewModel, 32/16 for temperatureBackgroundViewModel and 256/128 for
    // onClose, with the larger value taken when its check is true.
    val dirty = changed or (if (composerImpl.h(viewModel)) 4 else 2) or
        (if (composerImpl.f(temperatureBackgroundViewModel)) 32 else 16) or
        (if (composerImpl.h(onClose)) 256 else 128)
    // The masked value equals 146 only when each slot holds its smaller value and bit 1 is clear.
    // With changed = 0 and all checks false, dirty = 2|16|128 = 146, so the argument is false. If
    // the viewModel check is true, dirty = 148, 148 and 0x93 = 144, and the argument is true.
    if (composerImpl.S(dirty and 1, (dirty and 0x93) != 146)) {
        val uiState: e1_2<*> = t_2.m(viewModel.uiState, composerImpl, 0)
        val grill: Grill = viewModel.grill
        // An ERROR status without an active alert gives false.
        val showError = grill.getStatus() == GrillStatus.ERROR && grill.isAlertActive()
        // grillPlayerContent takes these by position under its own names: description arrives as
        // items, progress as level, icon as count, and the two timer values as the Long
        // parameters. The last argument shifts onClose's slot up 18 bits into 0x6000000 and the
        // temperature slot up 12 bits into 0x30000, and sets 0x40000. For example, 128 shl 18 =
        // 33554432. Since each slot always has one bit set, grillPlayerContent skips its own
        // checks for those two.
        grillPlayerContent(
            (uiState.value as GrillPlayerUiState).grillTemp, (uiState.value as GrillPlayerUiState).title,
            (uiState.value as GrillPlayerUiState).description, (uiState.value as GrillPlayerUiState).progress,
            (uiState.value as GrillPlayerUiState).icon, (uiState.value as GrillPlayerUiState).isPulsing,
            (uiState.value as GrillPlayerUiState).isShutdown, (uiState.value as GrillPlayerUiState).isKeepWarm,
            (uiState.value as GrillPlayerUiState).isReconnecting, (uiState.value as GrillPlayerUiState).hideTemp,
            (uiState.value as GrillPlayerUiState).systemTimerStart, (uiState.value as GrillPlayerUiState).systemTimerLength,
            grill.getBrandingImageUri(), grill.thing.branding.name, grill.thing.uuid, temperatureBackgroundViewModel,
            (uiState.value as GrillPlayerUiState).errors, showError, onClose, composerImpl, 0,
            dirty shl 18 and 0xe000000 or (0x40000 or (dirty shl 12 and 0x70000))
        )
    } else {
        composerImpl.V()
    }
    val scope: RecomposeScopeImpl? = composerImpl.t()
    if (scope != null) {
        // The restart lambda keeps the three arguments and the incoming changed value, not dirty.
        scope.d = ScreenRestartLambda(viewModel, temperatureBackgroundViewModel, onClose, changed, 5)
    }
}

/** grillPlayerScreen under the name the ui2 hub's restart role calls it, with onClose as a plain function. */
fun GrillPlayerScreen(viewModel: GrillPlayerViewModel, temperatureBackgroundViewModel: TemperatureBackgroundViewModel, onClose: (Any?) -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
    grillPlayerScreen(viewModel, temperatureBackgroundViewModel, object : wd.c_2 { override fun invoke(p1: Any?): Any? { onClose(p1); return Unit } }, composer as m_2, changed)

fun grillPlayerPager(
    grillPlayerViewModels: ArrayList<GrillPlayerViewModel>,
    temperatureBackgroundViewModel: TemperatureBackgroundViewModel,
    pageCount: Int,
    modifier: t0.r_2?,
    onClose: wd.c_2?,
    composer: m_2,
    changed: Int
) {
    val composerImpl = composer as r_2
    composerImpl.d0(1607200241)
    val dirty = changed or (if (composerImpl.h(grillPlayerViewModels)) 4 else 2) or
        (if (composerImpl.h(temperatureBackgroundViewModel)) 32 else 16) or
        (if (composerImpl.d(pageCount)) 256 else 128) or (if (composerImpl.f(modifier)) 2048 else 1024) or
        (if (composerImpl.h(onClose)) 16384 else 8192)
    // Here 9362 = 2+16+128+1024+8192, which is matched only when all five checks were false and
    // bit 1 is clear.
    if (composerImpl.S(dirty and 1, (dirty and 0x2493) != 9362)) {
        val empty: androidx.compose.runtime.e_2 = androidx.compose.runtime.l.a
        val screenWidth = (composerImpl.j(AndroidCompositionLocals_androidKt.a) as Configuration).screenWidthDp.toFloat()
        // This is 1 only when the pageCount slot masked with 0x380 is exactly 256, as when
        // d(pageCount) is true and changed adds nothing there. The provider is then rebuilt from
        // the current pageCount.
        val pageCountChanged = if ((dirty and 0x380) == 256) 1 else 0
        var pageCountProvider = composerImpl.P()
        if (pageCountChanged != 0 || pageCountProvider == empty) {
            pageCountProvider = ActionLambda(pageCount, 10)
            composerImpl.m0(pageCountProvider)
        }
        val pagerState: F.c_2 = P_2.b(0, pageCountProvider as wd.a_2, composerImpl, 0, 3)
        var rememberedApplication = composerImpl.P()
        // x1_2.q is called only when P returns l.a, so later calls reuse the stored value. The
        // cast throws if that value is not a GarrerixApplication.
        if (rememberedApplication == empty) {
            val companion = GarrerixApplication.Companion
            rememberedApplication = x1_2.q()
            composerImpl.m0(rememberedApplication)
        }
        val application = rememberedApplication as GarrerixApplication
        var rememberedState = composerImpl.P()
        // The flag starts as false, so user scrolling starts enabled.
        if (rememberedState == empty) {
            rememberedState = t_2.C(false)
            composerImpl.m0(rememberedState)
        }
        val scrollDisabled: e1_2<*> = rememberedState as Z<*>
        val applicationChanged = composerImpl.h(application)
        var effect = composerImpl.P()
        // The effect receives scrollDisabled and is rebuilt when the h check on application is
        // true or nothing is stored.
        if (applicationChanged || effect == empty) {
            effect = ApplicationListenerEffect(22, application, scrollDisabled)
            composerImpl.m0(effect)
        }
        t_2.d(application, effect as wd.c_2, composerImpl)
        // With more than one grill, each page takes 90% of the screen so the next one peeks in
        val pageSize: androidx.compose.foundation.pager.PageSize = if (pageCount > 1) F.l((screenWidth * 0.9).toFloat()) else F.k.a
        val userScrollEnabled = !(scrollDisabled.value as Boolean)
        val coordinator: ScreenCoordinator = com.bumptech.glide.e_2.w(composerImpl)
        // The same 16 serves as the page spacing and the contentPadding input. With pages at 90%
        // width, a 400 dp screen with three grills gives 360 dp pages, and a single grill uses
        // F.k.a instead.
        val spacing = 16f
        val verticalAlignment: i = t0.c_2.k
        val contentPadding: s0_2 = androidx.compose.foundation.layout.b_2.d(spacing, 2)
        val snapPosition: z.l = z.l.b
        // All pages get the same coordinator and onClose through one GrillPlayerPagerContent.
        // userScrollEnabled follows the negated scrollDisabled value.
        com.bumptech.glide.d_2.g(
            pagerState, B0_2.d(modifier, 1.0f), contentPadding, pageSize, spacing, verticalAlignment, null,
            userScrollEnabled, null, snapPosition, null,
            n0.i.c(
                1464081330,
                GrillPlayerPagerContent(grillPlayerViewModels, pageCount, temperatureBackgroundViewModel, coordinator, onClose),
                composerImpl
            ),
            composerImpl, 1769856, 24960, 11920
        )
    } else {
        composerImpl.V()
    }
    val scope: RecomposeScopeImpl? = composerImpl.t()
    if (scope != null) {
        // As in grillPlayerScreen, the incoming changed value is kept, not dirty.
        scope.d = PagerRestartLambda(grillPlayerViewModels, temperatureBackgroundViewModel, pageCount, modifier, onClose, changed)
    }
}

fun grillPlayerContent(
    grillTemp: Temp,
    title: String,
    items: List<*>?,
    level: Float?,
    count: Int?,
    isRunning: Boolean,
    isPaused: Boolean,
    isFinished: Boolean,
    isConnected: Boolean,
    isExpanded: Boolean,
    primaryColor: Long,
    secondaryColor: Long,
    imageUri: Uri?,
    productName: String,
    thingName: String,
    temperatureBackgroundViewModel: TemperatureBackgroundViewModel,
    alerts: List<*>?,
    showError: Boolean,
    onClose: wd.c_2?,
    composer: m_2,
    changed: Int,
    changed1: Int
) {
    val composerImpl = composer as r_2
    composerImpl.d0(-662689132)
    // Change flags for the first ten parameters
    val dirtyBase = changed or (if (composerImpl.f(grillTemp)) 4 else 2) or (if (composerImpl.f(title)) 32 else 16) or
        (if (composerImpl.f(items)) 256 else 128)
    val levelChanged = composerImpl.f(level)
    // These constants are reused below as the smaller values of the second group's slots, which
    // sit at the same bit positions as the first group's.
    val flag1024 = 1024
    val dirtyWithLevel = dirtyBase or (if (levelChanged) 2048 else 1024)
    val countChanged = composerImpl.f(count)
    val flag8192 = 8192
    val dirtyWithCount = dirtyWithLevel or (if (countChanged) 16384 else 8192)
    val runningChanged = composerImpl.g(isRunning)
    val flag65536 = 65536
    val dirtyWithRunning = dirtyWithCount or (if (runningChanged) 131072 else 65536)
    val pausedChanged = composerImpl.g(isPaused)
    val flag524288 = 524288
    val dirtyWithPaused = dirtyWithRunning or (if (pausedChanged) 1048576 else 524288)
    val finishedChanged = composerImpl.g(isFinished)
    val flag4194304 = 4194304
    val dirtyWithFinished = dirtyWithPaused or (if (finishedChanged) 8388608 else 4194304)
    val connectedChanged = composerImpl.g(isConnected)
    val flag33554432 = 33554432
    val dirty = dirtyWithFinished or (if (connectedChanged) 67108864 else 33554432) or
        (if (composerImpl.g(isExpanded)) 536870912 else 268435456)
    // Change flags for the remaining parameters, only where the caller has not already supplied them
    var dirty1: Int
    // Each block checks its parameter only when changed1 holds neither bit of that slot.
    // grillPlayerScreen sets the temperature and onClose slots, so from there only the seven other
    // checks run.
    if ((changed1 and 6) == 0) {
        dirty1 = changed1 or (if (composerImpl.e(primaryColor)) 4 else 2)
    } else {
        dirty1 = changed1
    }
    if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composerImpl.e(secondaryColor)) 32 else 16)
    }
    if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (composerImpl.h(imageUri)) 256 else 128)
    }
    if ((changed1 and 0xc00) == 0) {
        dirty1 = dirty1 or (if (composerImpl.f(productName)) 2048 else flag1024)
    }
    if ((changed1 and 0x6000) == 0) {
        dirty1 = dirty1 or (if (composerImpl.f(thingName)) 16384 else flag8192)
    }
    if ((0x30000 and changed1) == 0) {
        // When reached, the 0x40000 bit chooses h if set and f if clear.
        dirty1 = dirty1 or (if (if ((0x40000 and changed1) == 0) composerImpl.f(temperatureBackgroundViewModel) else composerImpl.h(temperatureBackgroundViewModel)) 131072 else flag65536)
    }
    if ((0x180000 and changed1) == 0) {
        dirty1 = dirty1 or (if (composerImpl.f(alerts)) 1048576 else flag524288)
    }
    if ((changed1 and 0xc00000) == 0) {
        dirty1 = dirty1 or (if (composerImpl.g(showError)) 8388608 else flag4194304)
    }
    val dirtyFinal = if ((changed1 and 0x6000000) == 0) dirty1 or (if (composerImpl.h(onClose)) 67108864 else flag33554432) else dirty1
    // The test is false only when both groups hold only smaller values. Ten false checks give
    // dirty = 306783378, and the nine second-group smaller values sum to 38347922.
    if (composerImpl.S(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirtyFinal and 0x2492493) != 38347922)) {
        // GrillStatusCard takes the parameters in its own order, beginning with onClose,
        // thingName, showError and grillTemp.
        AppThemeKt.AppTheme(
            false, false, null,
            n0.i.c(
                -687449299,
                GrillStatusCard(
                    onClose, thingName, showError, grillTemp, temperatureBackgroundViewModel, imageUri, productName,
                    isConnected, isPaused, isFinished, isExpanded, title, items, level, isRunning, count, primaryColor,
                    secondaryColor, alerts
                ),
                composerImpl
            ),
            composerImpl, 3072, 7
        )
    } else {
        composerImpl.V()
    }
    // All nineteen arguments are kept, with changed and changed1 as received.
    val scope: RecomposeScopeImpl? = composerImpl.t()
    if (scope != null) {
        scope.d = GrillPlayerContentRestartLambda(
            grillTemp, title, items, level, count, isRunning, isPaused, isFinished, isConnected, isExpanded,
            primaryColor, secondaryColor, imageUri, productName, thingName, temperatureBackgroundViewModel, alerts,
            showError, onClose, changed, changed1
        )
    }
}
