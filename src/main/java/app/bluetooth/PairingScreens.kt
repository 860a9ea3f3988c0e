/*
 * Builds the Bluetooth pairing screens by driving a Composer cast to r_2 directly. Three info
 * screens pass strings, an image slot and an ActionButtonContent slot to
 * PairingComponentsKt.PairingInfoScreen. Wrapper screens resolve a PairingViewModel from the
 * activity when defaults apply, register a launcher or effect, and hand the resulting action to an
 * info screen as onDismissRequest. GrillPairingFlow reads the view model's pairing, Bluetooth and
 * intent-sender values to drive the scan screen, ControllerTypeSheet and four error dialogs.
 * Callbacks are cached by reading c.P(), comparing it by identity with
 * androidx.compose.runtime.l.a, and rebuilding it and passing it to c.m0 when that matches or an
 * input changed.
 */
@file:JvmName("PairingScreens")

package app.bluetooth

import android.app.Activity
import android.companion.CompanionDeviceManager
import android.content.Context
import android.content.IntentSender
import androidx.compose.foundation.layout.B0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.r_2
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.fragment.app.Z
import androidx.lifecycle.LifecycleOwner
import app.pairing.ui2.ConnectionReset
import app.pairing.ui2.PairingAction2
import app.pairing.actions.PairingComponentsKt
import app.pairing.actions.PairingEventHandler
import com.landevo.app.grill.pairing.model.ControllerType
import app.ui.error.showExitConnectionDialog
import app.ui.error.showRetryExitDismissDialog
import app.ui.error.showRetryExitStopDialog
import app.account.LauncherAction
import app.markdown.AppColors
import app.markdown.AppDimens
import app.markdown.TypographyStyles
import app.grill.pairing.PairingViewModel
import com.landevo.app.R
import com.landevo.app.grill.pairing.compose.state.BluetoothUiState
import com.landevo.app.grill.pairing.compose.state.PairingUiState
import F.P_2
import a.C
import A1.t
import kotlinx.coroutines.CoroutineScope
import s.E_2
import z4.u_2

/* ── Shared image slots ──────────────────────────────────────────────────── */

// Static composable content passed as the image slot of the info screens.
@JvmField
val enableBluetoothImage = n0.d_2(PairingImageContent(11), false, -1676519740)

/**
 * Image slot that ShowBluetoothAlert passes to PairingInfoScreen, built from PairingImageContent
 * kind 12; enableBluetoothImage (kind 11) is the one ShowPermissionDialog passes.
 */
@JvmField
val permissionImage = n0.d_2(PairingImageContent(12), false, -2070466088)

/**
 * Image slot that BluetoothOffScreen passes to PairingInfoScreen, built from PairingImageContent
 * kind 13 with the same false flag as the other two.
 */
@JvmField
val bluetoothOffImage = n0.d_2(PairingImageContent(13), false, 1657770808)

/** The row of two icon buttons (RecipeContentLambda's kind 0) in compiled form, as its restart lambda (kind 1) calls it. */
fun j(isEnabled: Boolean, onClick: wd.Action<*>, onRefresh: wd.Action<*>, composer: Composer, changed: Int) {
    // A new RecipeContentLambda is built on every call and invoked at once with the caller's
    // composer and changed bits. Its argument order is onClick, onRefresh, then isEnabled, unlike
    // this function's own order.
    app.recipe.ui.RecipeContentLambda(onClick, onRefresh, isEnabled).invoke(composer, changed)
}

/* ── ShowPermissionDialog ────────────────────────────────────────────────── */

fun ShowPermissionDialog(
    onDismissRequest: (() -> Unit)?,
    onConfirm: (() -> Unit)?,
    onCancel: (() -> Unit)?,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
    defaultBits: Int
) {
    // Every call on c below relies on this cast; a Composer of any other class makes it throw
    // ClassCastException.
    val c = composer as r_2
    c.d0(-1708998734)
    // Each parameter owns a bit slot in changed: onDismissRequest mask 6, onConfirm 48, onCancel
    // 384, modifier 3072. A slot the caller left at zero is filled from c.h, with 4, 32 or 256
    // when it returns true and 2, 16 or 128 otherwise; a nonzero slot is kept as passed.
    var dirty = if (changed and 6 == 0) (if (c.h(onDismissRequest)) 4 else 2) or changed else changed
    if (changed and 48 == 0) {
        dirty = dirty or (if (c.h(onConfirm)) 32 else 16)
    }
    if (changed and 384 == 0) {
        dirty = dirty or (if (c.h(onCancel)) 256 else 128)
    }
    // Bit 8 of defaultBits marks the modifier as not supplied.
    val modifierDefault = defaultBits and 8
    var mod = modifier
    if (modifierDefault != 0) {
        // Both modifier bits are set here, and 3072 and 1171 gives 1024, the same value an
        // unchanged modifier leaves, so a defaulted modifier alone never makes the check below
        // differ from 1170.
        dirty = dirty or 3072
    } else if (changed and 3072 == 0) {
        // Only the modifier is tested with c.f, and only when its slot in changed is zero; the
        // lambdas above all go through c.h.
        dirty = dirty or (if (c.f(modifier)) 2048 else 1024)
    }
    // 1171 keeps bit 0 plus the low bit of each slot (1, 2, 16, 128, 1024), and 1170 is what
    // remains when every slot holds its else code with bit 0 clear. Example: onConfirm coded 32
    // clears bit 4, giving 2+128+1024 = 1154, which is not 1170, so the second argument is true.
    if (c.S(dirty and 1, dirty and 1171 != 1170)) {
        if (modifierDefault != 0) {
            // mod, not modifier, is what the stored lambda passes back, so a re-call also receives
            // Modifier while defaultBits still carries 8.
            mod = Modifier
        }
        // onDismissRequest reaches the screen only through the ActionButtonContent kind 7 slot.
        // dirty shr 3 and 1022 moves onConfirm's slot to bits 1-3, onCancel's to 4-6 and the
        // modifier's to 7-9, matching the first three arguments. The rationale string precedes the
        // title string in the argument order.
        PairingComponentsKt.PairingInfoScreen(
            onConfirm,
            onCancel,
            mod,
            null,
            u_2.i0(R.string.pairing_permission_rationale, c),
            u_2.i0(R.string.pairing_permission_title, c),
            null, null, false,
            n0.i.c(-1633574379, ActionButtonContent(7, onDismissRequest), c),
            enableBluetoothImage,
            c,
            dirty shr 3 and 1022,
            54,
            968
        )
    } else {
        // Reached when c.S returns false; PairingInfoScreen is not called and mod keeps the passed
        // value, which may be null.
        c.V()
    }
    // When c.t() returns null, no re-call lambda is stored.
    val scope = c.t()
    if (scope != null) {
        // The re-call ORs 1 into changed, so dirty and 1 is 1 and dirty and 1171 can never equal
        // 1170; both arguments to c.S then point the same way on that call.
        scope.d = { composer: Composer, int: Int ->
            ShowPermissionDialog(onDismissRequest, onConfirm, onCancel, mod, composer, changed or 1, defaultBits)
        }
    }
}

/* ── BluetoothRequiredScreen ─────────────────────────────────────────────── */

fun BluetoothRequiredScreen(
    onBluetoothEnabled: () -> Unit,
    onBluetoothDenied: () -> Unit,
    onBackClick: () -> Unit,
    onRetry: (() -> Unit)?,
    modifier: Modifier?,
    viewModel: PairingViewModel?,
    composer: Composer,
    changed: Int
) {
    val c = composer as r_2
    c.d0(-338583377)
    // Unlike the info screens, no slot of changed is checked for zero: c.h runs for every lambda
    // and its code is ORed over changed. Slots sit at bits 1-2, 4-5, 7-8 and 10-11; 24576 (16384
    // plus 8192) fills the modifier slot at bits 13-14.
    val dirty = changed or
            (if (c.h(onBluetoothEnabled)) 4 else 2) or
            (if (c.h(onBluetoothDenied)) 32 else 16) or
            (if (c.h(onBackClick)) 256 else 128) or
            (if (c.h(onRetry)) 2048 else 1024) or
            24576
    var mod = modifier
    var model = viewModel
    // 9363 is 1171 plus 8192, the low modifier bit; 24576 leaves exactly 8192 under the mask, so
    // only bit 0 and the four lambda slots can move the result away from 9362.
    if (c.S(dirty and 1, dirty and 9363 != 9362)) {
        c.X()
        val dirtyFlags: Int
        // The passed modifier and viewModel are kept only when bit 0 of changed is set and c.B()
        // returns false; the other branch sets Modifier and resolves a PairingViewModel without
        // reading either parameter.
        if (changed and 1 != 0 && !c.B()) {
            c.V()
            mod = modifier
            // 458752 is bits 16-18, the viewModel slot, so dirtyFlags carries only the lambda and
            // modifier slots forward.
            dirtyFlags = dirty and 458752.inv()
            model = viewModel
        } else {
            mod = Modifier
            // The value from c.j(e.i.a) must be a ComponentActivity; anything else, or null, makes
            // this cast throw.
            val activity = c.j(e.i.a) as androidx.activity.ComponentActivity
            val creationExtras = activity.defaultViewModelCreationExtras
            model = u_2.m0(PairingViewModel::class, activity, null, null, creationExtras, c) as PairingViewModel
            dirtyFlags = dirty and 458752.inv()
        }
        c.q()
        val contract = Z(4)
        // 14 == 4 holds only when onBluetoothEnabled's slot recorded 4 from c.h, and 112 == 32
        // only when onBluetoothDenied's recorded 32. Example: codes 2 and 16 give 2 and 16, so the
        // callback is rebuilt only if the stored value is the sentinel.
        val callbacksChanged = (dirtyFlags and 14 == 4) || (dirtyFlags and 112 == 32)
        var onResult = c.P()
        val empty = androidx.compose.runtime.l.a
        // The stored value is compared by identity with androidx.compose.runtime.l.a; on a match
        // or a changed callback a new EnableBluetoothCallback kind 6 is built and handed to c.m0,
        // and later reads return it.
        if (callbacksChanged || onResult === empty) {
            onResult = EnableBluetoothCallback(6, onBluetoothEnabled, onBluetoothDenied)
            c.m0(onResult)
        }
        // The Z(4) contract and the stored callback go to a.a_2.C; the cast to Function1 is needed
        // because c.P() is typed Any?.
        val rememberLauncher = a.a_2.C(contract, onResult as Function1<Any?, Unit>, c)
        val launcherChanged = c.h(rememberLauncher)
        var launch = c.P()
        // LauncherAction is rebuilt only when c.h reports a different launcher or nothing is
        // stored yet; the two callbacks are not checked here because LauncherAction does not take
        // them.
        if (launcherChanged || launch === empty) {
            launch = LauncherAction(rememberLauncher, 1)
            c.m0(launch)
        }
        // The launch action becomes onDismissRequest, onBackClick becomes onConfirm and onRetry
        // onCancel. shr 3 and 8176 moves onBackClick's slot to bits 4-6, onRetry's to 7-9 and the
        // modifier's to 10-12, leaving bits 1-3 zero so ShowPermissionDialog computes
        // onDismissRequest's slot itself; defaultBits 0 keeps mod.
        ShowPermissionDialog(launch as () -> Unit, onBackClick, onRetry, mod, c, dirtyFlags shr 3 and 8176, 0)
    } else {
        c.V()
    }
    val scope = c.t()
    if (scope != null) {
        // No defaultBits is passed here; bit 0 of changed sends the next call into the branch that
        // reuses the captured mod and model, as long as c.B() is false.
        scope.d = { composer: Composer, int: Int ->
            BluetoothRequiredScreen(onBluetoothEnabled, onBluetoothDenied, onBackClick, onRetry, mod, model, composer, changed or 1)
        }
    }
}

/* ── ShowBluetoothAlert ──────────────────────────────────────────────────── */

fun ShowBluetoothAlert(
    onDismissRequest: (() -> Unit)?,
    onConfirm: (() -> Unit)?,
    onCancel: (() -> Unit)?,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
    defaultBits: Int
) {
    val c = composer as r_2
    c.d0(1406034502)
    // Same slot layout and codes as ShowPermissionDialog: onDismissRequest 6, onConfirm 48,
    // onCancel 384, modifier 3072, with defaultBits 8 forcing the Modifier default.
    var dirty = if (changed and 6 == 0) (if (c.h(onDismissRequest)) 4 else 2) or changed else changed
    if (changed and 48 == 0) {
        dirty = dirty or (if (c.h(onConfirm)) 32 else 16)
    }
    if (changed and 384 == 0) {
        dirty = dirty or (if (c.h(onCancel)) 256 else 128)
    }
    val modifierDefault = defaultBits and 8
    var mod = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 3072
    } else if (changed and 3072 == 0) {
        dirty = dirty or (if (c.f(modifier)) 2048 else 1024)
    }
    if (c.S(dirty and 1, dirty and 1171 != 1170)) {
        if (modifierDefault != 0) {
            mod = Modifier
        }
        val body = u_2.i0(R.string.bluetooth_disabled_body, c)
        // onDismissRequest reaches the screen only through this ActionButtonContent kind 8 slot.
        val button = n0.i.c(393468777, ActionButtonContent(8, onDismissRequest), c)
        val shifted = dirty shr 3
        // Here the title argument is null, the body string takes the fifth position, and 1 and 3
        // fill the two positions that ShowPermissionDialog leaves null. The mask keeps the same
        // 1022 bits (14, 112, 896) from dirty shr 3 and adds the constant 14155776 for later
        // parameters.
        PairingComponentsKt.PairingInfoScreen(
            onConfirm,
            onCancel,
            mod,
            null,
            body,
            null, 1, 3, false,
            button,
            permissionImage,
            c,
            (shifted and 14) or 14155776 or (shifted and 112) or (shifted and 896),
            54,
            808
        )
    } else {
        c.V()
    }
    val scope = c.t()
    if (scope != null) {
        // Re-calls with the captured mod and the original defaultBits, with bit 0 ORed into
        // changed.
        scope.d = { composer: Composer, int: Int ->
            ShowBluetoothAlert(onDismissRequest, onConfirm, onCancel, mod, composer, changed or 1, defaultBits)
        }
    }
}

/* ── PermissionRequestScreen ─────────────────────────────────────────────── */

fun PermissionRequestScreen(
    onPermissionGrantedBluetoothOn: () -> Unit,
    onPermissionGrantedBluetoothOff: () -> Unit,
    onPermissionDenied: () -> Unit,
    onBackClick: () -> Unit,
    onRetry: (() -> Unit)?,
    modifier: Modifier?,
    viewModel: PairingViewModel?,
    composer: Composer,
    changed: Int
) {
    val c = composer as r_2
    c.d0(-685629835)
    // Five lambda slots at bits 1-2, 4-5, 7-8, 10-11 and 13-14; 196608 (65536 plus 131072) fills
    // the modifier slot at bits 16-17, and the viewModel slot starts at bit 19.
    val dirty = changed or
            (if (c.h(onPermissionGrantedBluetoothOn)) 4 else 2) or
            (if (c.h(onPermissionGrantedBluetoothOff)) 32 else 16) or
            (if (c.h(onPermissionDenied)) 256 else 128) or
            (if (c.h(onBackClick)) 2048 else 1024) or
            (if (c.h(onRetry)) 16384 else 8192) or
            196608
    var mod = modifier
    var model = viewModel
    // 74899 is 9363 plus 65536, so the modifier contributes its fixed low bit and only bit 0 and
    // the five lambda slots can change the comparison with 74898.
    if (c.S(dirty and 1, dirty and 74899 != 74898)) {
        c.X()
        val dirtyFlags: Int
        if (changed and 1 != 0 && !c.B()) {
            c.V()
            // 3670016 is bits 19-21, the viewModel slot, which is cleared from dirtyFlags in both
            // branches.
            dirtyFlags = dirty and 3670016.inv()
            mod = modifier
            model = viewModel
        } else {
            mod = Modifier
            val activity = c.j(e.i.a) as androidx.activity.ComponentActivity
            val creationExtras = activity.defaultViewModelCreationExtras
            model = u_2.m0(PairingViewModel::class, activity, null, null, creationExtras, c) as PairingViewModel
            dirtyFlags = dirty and 3670016.inv()
        }
        c.q()
        // The local context is read once and shared by the result callback and the request action
        // below.
        val context = c.j(AndroidCompositionLocals_androidKt.b) as Context
        val contract = Z(2)
        val contextChanged = c.h(context)
        val onOnChanged = dirtyFlags and 14 == 4
        val onOffChanged = dirtyFlags and 112 == 32
        // The result callback is rebuilt when the context or any of the three outcome callbacks
        // changed (codes 4, 32, 256 in their slots), since PermissionResultCallback captures all
        // four.
        val resultChanged = contextChanged or onOnChanged or onOffChanged or (dirtyFlags and 896 == 256)
        var onResult = c.P()
        val empty = androidx.compose.runtime.l.a
        if (resultChanged || onResult === empty) {
            onResult = PermissionResultCallback(
                context, onPermissionGrantedBluetoothOn, onPermissionGrantedBluetoothOff, onPermissionDenied, 14
            )
            c.m0(onResult)
        }
        val rememberLauncher = a.a_2.C(contract, onResult as Function1<Any?, Unit>, c)
        // onPermissionDenied is left out because PermissionRequestAction does not take it; the
        // denial path reaches only the result callback. c.h(context) is called a second time here.
        val requestChanged = c.h(context) or c.h(rememberLauncher) or onOnChanged or onOffChanged
        var request = c.P()
        if (requestChanged || request === empty) {
            request = PermissionRequestAction(
                context, rememberLauncher, onPermissionGrantedBluetoothOn, onPermissionGrantedBluetoothOff, 17
            )
            c.m0(request)
        }
        // request becomes onDismissRequest, onBackClick onConfirm and onRetry onCancel. shr 6 and
        // 8176 moves onBackClick's slot (bits 10-12) to 4-6, onRetry's (13-15) to 7-9 and the
        // modifier's (16-18) to 10-12.
        ShowBluetoothAlert(request as () -> Unit, onBackClick, onRetry, mod, c, dirtyFlags shr 6 and 8176, 0)
    } else {
        c.V()
    }
    val scope = c.t()
    if (scope != null) {
        scope.d = { composer: Composer, int: Int ->
            PermissionRequestScreen(
                onPermissionGrantedBluetoothOn, onPermissionGrantedBluetoothOff, onPermissionDenied,
                onBackClick, onRetry, mod, model, composer, changed or 1
            )
        }
    }
}

/* ── ControllerTypeSheet ─────────────────────────────────────────────────── */

fun ControllerTypeSheet(
    visible: Boolean,
    controllerType: ControllerType,
    onDismiss: () -> Unit,
    onSearchClick: () -> Unit,
    composer: Composer,
    changed: Int
) {
    val c = composer as r_2
    c.d0(-1609044550)
    // visible goes through c.g and the lambdas through c.h; only controllerType.ordinal is passed
    // to c.d, so two values with the same ordinal count as unchanged.
    val dirty = changed or
            (if (c.g(visible)) 4 else 2) or
            (if (c.d(controllerType.ordinal)) 32 else 16) or
            (if (c.h(onDismiss)) 256 else 128) or
            (if (c.h(onSearchClick)) 2048 else 1024)
    if (c.S(dirty and 1, dirty and 1171 != 1170)) {
        val list: List<GrillOption>
        // Ordinal 0 yields two options, 1 yields four and 3 yields three; ordinal 2 or any other
        // value falls to the else branch and gets an empty list. Every branch opens with its own
        // c.b0 key and calls c.p(false).
        when (controllerType.ordinal) {
            0 -> {
                c.b0(1476962703)
                list = u_2.V(
                    GrillOption(
                        u_2.i0(R.string.welcome_type_ace, c),
                        R.drawable.photo_controller_ace,
                        u_2.i0(R.string.welcome_ace_features_1, c),
                        u_2.i0(R.string.welcome_ace_features_1, c)
                    ),
                    GrillOption(
                        u_2.i0(R.string.welcome_type_elite, c),
                        R.drawable.photo_controller_elite,
                        u_2.i0(R.string.welcome_elite_features_1, c),
                        u_2.i0(R.string.welcome_elite_features_1, c)
                    )
                )
                c.p(false)
            }
            1 -> {
                c.b0(1477024065)
                list = u_2.V(
                    GrillOption(
                        u_2.i0(R.string.welcome_type_revteq, c),
                        R.drawable.photo_controller_alpha_xt,
                        u_2.i0(R.string.welcome_alpha_features_1, c),
                        u_2.i0(R.string.welcome_alpha_smoke, c)
                    ),
                    GrillOption(
                        u_2.i0(R.string.welcome_type_pro, c),
                        R.drawable.photo_controller_pro,
                        u_2.i0(R.string.welcome_pro_features_1, c),
                        u_2.i0(R.string.welcome_pro_smoke, c)
                    ),
                    GrillOption(
                        u_2.i0(R.string.welcome_type_silverton, c),
                        R.drawable.photo_controller_silverton,
                        u_2.i0(R.string.welcome_silverton_features_1, c),
                        u_2.i0(R.string.welcome_pro_smoke, c)
                    ),
                    GrillOption(
                        u_2.i0(R.string.welcome_type_ironwood, c),
                        R.drawable.photo_controller_ironwood,
                        u_2.i0(R.string.welcome_ironwood_features_1, c),
                        u_2.i0(R.string.welcome_ironwood_smoke, c)
                    )
                )
                c.p(false)
            }
            3 -> {
                c.b0(1476986590)
                list = u_2.V(
                    GrillOption(
                        u_2.i0(R.string.welcome_type_revteq, c),
                        R.drawable.photo_controller_timberline_xl,
                        u_2.i0(R.string.welcome_features_1, c),
                        u_2.i0(R.string.welcome_smoke_1, c)
                    ),
                    GrillOption(
                        u_2.i0(R.string.welcome_type_pro, c),
                        R.drawable.photo_controller_timberline_e,
                        u_2.i0(R.string.welcome_features_2, c),
                        u_2.i0(R.string.welcome_smoke_2, c)
                    ),
                    GrillOption(
                        u_2.i0(R.string.welcome_type_premium, c),
                        R.drawable.photo_controller_timberline_s,
                        u_2.i0(R.string.welcome_features_3, c),
                        u_2.i0(R.string.welcome_smoke_3, c)
                    )
                )
                c.p(false)
            }
            else -> {
                // The empty branch still pairs c.b0 with c.p(false), so the count of those calls
                // is the same for every ordinal.
                c.b0(1477067680)
                c.p(false)
                list = emptyList()
            }
        }
        // F.b_2(8, list) is rebuilt when c.f reports a different list; the cast to () -> Int below
        // relies on that value.
        val listChanged = c.f(list)
        var pageCount = c.P()
        val empty = androidx.compose.runtime.l.a
        if (listChanged || pageCount === empty) {
            pageCount = F.b_2(8, list)
            c.m0(pageCount)
        }
        // P_2.b receives initial page 0 and the stored provider; with an empty list the provider
        // is built from zero items.
        val rememberPagerState = P_2.b(0, pageCount as () -> Int, c, 0, 3)
        var remembered = c.P()
        // The coroutine scope is created by t_2.o only when nothing is stored; unlike the other
        // values it has no input that forces a rebuild.
        if (remembered === empty) {
            remembered = t_2.o(c)
            c.m0(remembered)
        }
        val coroutineScope = remembered as CoroutineScope
        val title = u_2.i0(R.string.pairing_controller_type_title, c)
        // currentPage and list.size go to PairingBottomSheet as the position and count; with the
        // empty list, size is 0.
        val currentPage = rememberPagerState.currentPage
        val size = list.size
        val previousChanged = c.h(coroutineScope) or c.f(rememberPagerState)
        var onPreviousPage = c.P()
        if (previousChanged || onPreviousPage === empty) {
            // PagerScrollAction kinds 2 and 3 capture the same scope and pager state, so both are
            // rebuilt under the same condition.
            onPreviousPage = PagerScrollAction(coroutineScope, rememberPagerState, 2)
            c.m0(onPreviousPage)
        }
        val nextChanged = c.h(coroutineScope) or c.f(rememberPagerState)
        var onNextPage = c.P()
        if (nextChanged || onNextPage === empty) {
            onNextPage = PagerScrollAction(coroutineScope, rememberPagerState, 3)
            c.m0(onNextPage)
        }
        // dirty and 910 keeps visible's slot (bits 1-3) and onDismiss's (bits 7-9) in place,
        // because title sits in the controllerType position. dirty shr 9 and 14 moves
        // onSearchClick's slot (bits 10-12) to bits 1-3 of the second mask.
        PairingComponentsKt.PairingBottomSheet(
            visible,
            title,
            onDismiss,
            null, 0.0f, currentPage, size, onPreviousPage as () -> Unit, onNextPage as () -> Unit,
            u_2.i0(R.string.pairing_no_controller, c),
            onSearchClick,
            n0.i.c(-1128640130, ControllerPagerContent(rememberPagerState, list, 0), c),
            c,
            dirty and 910, (dirty shr 9 and 14) or 384, 2072
        )
    } else {
        c.V()
    }
    val scope = c.t()
    if (scope != null) {
        // Re-calls with the same four arguments and bit 0 ORed into changed.
        scope.d = { composer: Composer, int: Int ->
            ControllerTypeSheet(visible, controllerType, onDismiss, onSearchClick, composer, changed or 1)
        }
    }
}

/* ── StepItem ────────────────────────────────────────────────────────────── */

fun StepItem(item: GrillOption, modifier: Modifier?, composer: Composer, changed: Int) {
    val c = composer as r_2
    c.d0(2044027964)
    // c.f always runs for item; 48 fills the modifier slot at bits 4-5. 19 is 16 plus 2 plus 1, so
    // 48 leaves 16 under the mask, and only bit 0 and the item slot can move the result off 18.
    val dirty = (if (c.f(item)) 4 else 2) or changed or 48
    var mod = modifier
    if (c.S(dirty and 1, dirty and 19 != 18)) {
        val base: Modifier = Modifier
        // The modifier parameter is not read; the layout uses Modifier as its base, and mod is set
        // to it so the re-call passes that value.
        mod = base
        // Column(horizontalAlignment = CenterHorizontally)
        val columnPolicy = androidx.compose.foundation.layout.u_2.a(
            androidx.compose.foundation.layout.h_2.c, t0.c_2.n, c, 48
        )
        // The column and then the box run this sequence: a key hash from c.T, c.l(), t0.a_2.c with
        // the modifier, c.f0(), then c.k(nodeConstructor) or c.p0() depending on c.S, and finally
        // the t_2 setters paired with S0.g_2 entries.
        val compoundKeyHash = java.lang.Long.hashCode(c.T)
        val localMap = c.l()
        val materialized = t0.a_2.c(c, base)
        val nodeConstructor = S0.g_2.b
        c.f0()
        // c.S is read here as a Boolean property, separate from the c.S(...) call that gates the
        // body.
        if (c.S) {
            c.k(nodeConstructor)
        } else {
            c.p0()
        }
        t_2.I(c, columnPolicy, S0.g_2.f)
        t_2.I(c, localMap, S0.g_2.e)
        t_2.w(c, compoundKeyHash, S0.g_2.g)
        t_2.E(c, S0.g_2.h)
        t_2.I(c, materialized, S0.g_2.d)
        // Box holding the controller photo
        val boxModifier = androidx.compose.foundation.layout.b_2.F(B0_2.d(base, 1.0f), 0.0f, 40f, 0.0f, 0.0f, 13)
        val boxPolicy = androidx.compose.foundation.layout.n_2.d(t0.c_2.b, false)
        val boxKeyHash = java.lang.Long.hashCode(c.T)
        val boxLocalMap = c.l()
        val boxMaterialized = t0.a_2.c(c, boxModifier)
        c.f0()
        if (c.S) {
            c.k(nodeConstructor)
        } else {
            c.p0()
        }
        t_2.I(c, boxPolicy, S0.g_2.f)
        t_2.I(c, boxLocalMap, S0.g_2.e)
        // E_2.r takes the key hash together with S0.g_2.g and S0.g_2.h, in place of the t_2.w and
        // t_2.E pair used for the column.
        E_2.r(boxKeyHash, c, S0.g_2.g, c, S0.g_2.h)
        t_2.I(c, boxMaterialized, S0.g_2.d)
        // The painter comes from item.imageRes and fills the full-width image, with
        // item.contentDescription as its description.
        val painter = yd.a_2.J(item.imageRes, c, 0)
        androidx.compose.foundation.y_2.c(
            painter, item.contentDescription, B0_2.d(base, 1.0f), null, Q0.h_2.d,
            0.0f, null, c, 24968, 104
        )
        // c.p(true) follows the image and comes before the title, ending the box sequence that
        // started with its c.f0().
        c.p(true)
        // One horizontalPadding value is shared by the title and description modifiers so their
        // edges line up.
        val horizontalPadding = AppDimens.horizontalPadding
        val titleModifier = androidx.compose.foundation.layout.b_2.F(
            androidx.compose.foundation.layout.b_2.D(B0_2.d(base, 1.0f), horizontalPadding, 0.0f, 2),
            0.0f, 60f, 0.0f, 0.0f, 13
        )
        // The title uses the 60f value where the description uses 8f and 24f in the same b_2.F
        // call shape.
        PairingComponentsKt.compose(c) { TypographyStyles.TitleText(item.title, titleModifier, AppColors.primaryText) }
        val descriptionModifier = androidx.compose.foundation.layout.b_2.F(
            androidx.compose.foundation.layout.b_2.D(B0_2.d(base, 1.0f), horizontalPadding, 0.0f, 2),
            0.0f, 8f, 0.0f, 24f, 5
        )
        PairingComponentsKt.compose(c) { TypographyStyles.BodyText(item.description, descriptionModifier, AppColors.secondaryText) }
        A1.j_2.t(Modifier, 16f, c, true)
    } else {
        c.V()
    }
    val scope = c.t()
    if (scope != null) {
        scope.d = { composer: Composer, int: Int ->
            StepItem(item, mod, composer, changed or 1)
        }
    }
}

/* ── GrillPairingFlow ────────────────────────────────────────────────────── */

fun GrillPairingFlow(
    onGrillConnected: () -> Unit,
    onPermissionDenied: () -> Unit,
    onCancel: () -> Unit,
    onBackClick: () -> Unit,
    onWhereIsMyGrillClick: () -> Unit,
    onRetry: (() -> Unit)?,
    modifier: Modifier?,
    viewModel: PairingViewModel?,
    composer: Composer,
    changed: Int
) {
    val c = composer as r_2
    c.d0(225730399)
    // Slots: onGrillConnected bits 1-2, onCancel 7-8, onBackClick 10-11, onWhereIsMyGrillClick
    // 13-14, onRetry 16-17. 5767168 sets bits 19, 20 and 22, filling the modifier slot and the low
    // bit of the viewModel slot at bits 22-24.
    val dirty = changed or
            (if (c.h(onGrillConnected)) 4 else 2) or
            (if (c.h(onCancel)) 256 else 128) or
            (if (c.h(onBackClick)) 2048 else 1024) or
            (if (c.h(onWhereIsMyGrillClick)) 16384 else 8192) or
            (if (c.h(onRetry)) 131072 else 65536) or
            5767168
    var mod = modifier
    var model = viewModel
    // 4793475 keeps bits 0, 1, 7, 10, 13, 16, 19 and 22; bit 4 is absent, so the slot at bits 4-5
    // never affects this comparison with 4793474.
    if (c.S(dirty and 1, dirty and 4793475 != 4793474)) {
        c.X()
        val dirtyFlags: Int
        if (changed and 1 != 0 && !c.B()) {
            c.V()
            // -29360129 is the inverse of bits 22-24, clearing the viewModel slot from dirtyFlags.
            dirtyFlags = dirty and -29360129
            mod = modifier
            model = viewModel
        } else {
            mod = Modifier
            val activity = c.j(e.i.a) as androidx.activity.ComponentActivity
            val creationExtras = activity.defaultViewModelCreationExtras
            model = u_2.m0(PairingViewModel::class, activity, null, null, creationExtras, c) as PairingViewModel
            dirtyFlags = dirty and -29360129
        }
        c.q()
        val pairingViewModel = model!!
        // The three view-model values are each wrapped by t_2.m, and their .value is read further
        // down, so every branch below follows what they hold on this call.
        val pairingState = t_2.m(pairingViewModel.pairingUiState, c, 0)
        val bluetoothState = t_2.m(pairingViewModel.bluetoothUiState, c, 0)
        val intentSenderState = t_2.m(pairingViewModel.intentSender, c, 0)
        // Read as a nullable Activity, so a null result does not throw here; it only leads to a
        // null manager below.
        val activity = c.j(e.i.a) as Activity?
        val activityChanged = c.f(activity)
        var manager = c.P()
        val empty = androidx.compose.runtime.l.a
        // Resolve the companion device manager once per activity.
        if (activityChanged || manager === empty) {
            // The service name string equals Context.COMPANION_DEVICE_SERVICE; the safe cast
            // leaves manager null when the activity is null or the service is not a
            // CompanionDeviceManager.
            val systemService = activity?.getSystemService("companiondevice")
            manager = systemService as? CompanionDeviceManager
            c.m0(manager)
        }
        val companionDeviceManager = manager as CompanionDeviceManager?
        val associationChanged = c.h(companionDeviceManager) or c.h(pairingViewModel)
        var association = c.P()
        if (associationChanged || association === empty) {
            // StartAssociationAction is built even when the manager is null, and it is rebuilt
            // when either the manager or the view model changes.
            association = StartAssociationAction(companionDeviceManager, pairingViewModel)
            c.m0(association)
        }
        val startAssociation = association as () -> Unit
        val contract = Z(5)
        val resultChanged = c.h(pairingViewModel)
        var onResult = c.P()
        if (resultChanged || onResult === empty) {
            // The Z(5) launcher's results go to PairingEventHandler kind 2, rebuilt only when the
            // view model changes.
            onResult = PairingEventHandler(pairingViewModel, 2)
            c.m0(onResult)
        }
        val rememberLauncher = a.a_2.C(contract, onResult as Function1<Any?, Unit>, c)
        val intentSender = intentSenderState.value as IntentSender?
        val senderChanged = c.f(intentSenderState) or c.h(rememberLauncher) or c.h(pairingViewModel)
        var senderEffect = c.P()
        if (senderChanged || senderEffect === empty) {
            senderEffect = ActivityResultEffect(intentSenderState, rememberLauncher, pairingViewModel, null)
            c.m0(senderEffect)
        }
        // The current intentSender value goes to t_2.f as its first argument, so a new sender, or
        // null, comes paired with the stored effect.
        t_2.f(c, intentSender, senderEffect as Function2<Any?, Any?, Any?>)
        val startChanged = c.h(pairingViewModel)
        var startEffect = c.P()
        if (startChanged || startEffect === empty) {
            startEffect = PairingStartEffect(pairingViewModel, null)
            c.m0(startEffect)
        }
        // Unit as the first argument never changes between calls, so only a rebuilt
        // PairingStartEffect differs from one call to the next.
        t_2.f(c, Unit, startEffect as Function2<Any?, Any?, Any?>)
        val connectedChanged = c.h(pairingViewModel) or (dirtyFlags and 14 == 4)
        var connectedEffect = c.P()
        if (connectedChanged || connectedEffect === empty) {
            // onGrillConnected's slot equals 4 only when c.h returned true for it, which forces a
            // new GrillConnectedEffect.
            connectedEffect = GrillConnectedEffect(pairingViewModel, onGrillConnected, 0)
            c.m0(connectedEffect)
        }
        t_2.d(Unit, connectedEffect as Function1<Any?, Any?>, c)
        val title = u_2.i0(R.string.setup_grill, c)
        val description = u_2.i0(R.string.setup_scanning_description, c)
        // 7168 is bits 10-12; 2048 there means onBackClick's c.h check returned true, and
        // ConnectionReset kind 1 then wraps the new lambda.
        val backChanged = c.h(pairingViewModel) or (dirtyFlags and 7168 == 2048)
        var onBack = c.P()
        if (backChanged || onBack === empty) {
            onBack = ConnectionReset(pairingViewModel, onBackClick, 1)
            c.m0(onBack)
        }
        // onRetry is passed straight through, and its slot stays at bits 16-18 via 458752 and
        // dirtyFlags; onWhereIsMyGrillClick reaches the screen only through ActionButtonContent
        // kind 9.
        PairingComponentsKt.PairingScanScreen(
            title, description, onBack as () -> Unit, onRetry,
            mod,
            n0.i.c(1579463443, ActionButtonContent(9, onWhereIsMyGrillClick), c),
            c,
            (458752 and dirtyFlags) or 0xd80d80,
            0
        )
        // Visibility and controller type of the sheet both come from the current PairingUiState
        // value.
        val showControllerTypeSheet = (pairingState.value as PairingUiState).showControllerHelpSheet
        val controllerType = (pairingState.value as PairingUiState).selectedController
        val dismissChanged = c.h(pairingViewModel) or c.f(startAssociation)
        var onDismissSheet = c.P()
        if (dismissChanged || onDismissSheet === empty) {
            // Kinds 2 and 3 both receive startAssociation, so dismissing the sheet and pressing
            // search each get the association action with the view model.
            onDismissSheet = ConnectionReset(pairingViewModel, startAssociation, 2)
            c.m0(onDismissSheet)
        }
        val onSheetDismiss = onDismissSheet as () -> Unit
        val searchChanged = c.h(pairingViewModel) or c.f(startAssociation)
        var onSearch = c.P()
        if (searchChanged || onSearch === empty) {
            onSearch = ConnectionReset(pairingViewModel, startAssociation, 3)
            c.m0(onSearch)
        }
        ControllerTypeSheet(showControllerTypeSheet, controllerType, onSheetDismiss, onSearch as () -> Unit, c, 0)
        // The four dialog flags are tested one after another, not as alternatives, so more than
        // one dialog can be composed on the same call.
        if ((bluetoothState.value as BluetoothUiState).showCantFindGrillDialog) {
            c.b0(-1180602729)
            // Retry, cancel and dismiss are built as in the other three dialog blocks; only the
            // kind numbers differ (retry 4, 6, 8, 10; cancel 5, 7, 9, 11; dismiss 12 to 15).
            val retryChanged = c.h(pairingViewModel) or c.f(startAssociation)
            var onRetryPairing = c.P()
            if (retryChanged || onRetryPairing === empty) {
                onRetryPairing = ConnectionReset(pairingViewModel, startAssociation, 4)
                c.m0(onRetryPairing)
            }
            val retryAction = onRetryPairing as () -> Unit
            // 896 == 256 holds only when onCancel's slot recorded 256 from c.h, which forces a new
            // cancel wrapper.
            val cancelChanged = c.h(pairingViewModel) or (dirtyFlags and 896 == 256)
            var onCancelPairing = c.P()
            if (cancelChanged || onCancelPairing === empty) {
                onCancelPairing = ConnectionReset(pairingViewModel, onCancel, 5)
                c.m0(onCancelPairing)
            }
            val cancelAction = onCancelPairing as () -> Unit
            val dialogChanged = c.h(pairingViewModel)
            var onDialogDismiss = c.P()
            if (dialogChanged || onDialogDismiss === empty) {
                onDialogDismiss = PairingAction2(pairingViewModel, 12)
                c.m0(onDialogDismiss)
            }
            showRetryExitDismissDialog(retryAction, cancelAction, onDialogDismiss as () -> Unit, c, 0)
        } else {
            // Every hidden dialog uses the same c.b0 key, and each block is followed by its own
            // c.p(false), so the pairing holds whichever branch runs.
            c.b0(-1187120541)
        }
        c.p(false)
        // When this flag is set, the block pairs retry, cancel and dismiss with
        // showRetryExitStopDialog, the same dialog the grill-disappeared block uses.
        if ((bluetoothState.value as BluetoothUiState).showSomethingWentWrongDialog) {
            c.b0(-1180086734)
            val retryChanged = c.h(pairingViewModel) or c.f(startAssociation)
            var onRetryPairing = c.P()
            if (retryChanged || onRetryPairing === empty) {
                onRetryPairing = ConnectionReset(pairingViewModel, startAssociation, 6)
                c.m0(onRetryPairing)
            }
            val retryAction = onRetryPairing as () -> Unit
            val cancelChanged = c.h(pairingViewModel) or (dirtyFlags and 896 == 256)
            var onCancelPairing = c.P()
            if (cancelChanged || onCancelPairing === empty) {
                onCancelPairing = ConnectionReset(pairingViewModel, onCancel, 7)
                c.m0(onCancelPairing)
            }
            val cancelAction = onCancelPairing as () -> Unit
            val dialogChanged = c.h(pairingViewModel)
            var onDialogDismiss = c.P()
            if (dialogChanged || onDialogDismiss === empty) {
                onDialogDismiss = PairingAction2(pairingViewModel, 13)
                c.m0(onDialogDismiss)
            }
            showRetryExitStopDialog(retryAction, cancelAction, onDialogDismiss as () -> Unit, c, 0)
        } else {
            c.b0(-1187120541)
        }
        c.p(false)
        // The user-canceled flag alone uses showExitConnectionDialog, though it receives the same
        // three kinds of action as the other dialogs.
        if ((bluetoothState.value as BluetoothUiState).showUserCanceledDialog) {
            c.b0(-1179517946)
            val retryChanged = c.h(pairingViewModel) or c.f(startAssociation)
            var onRetryPairing = c.P()
            if (retryChanged || onRetryPairing === empty) {
                onRetryPairing = ConnectionReset(pairingViewModel, startAssociation, 8)
                c.m0(onRetryPairing)
            }
            val retryAction = onRetryPairing as () -> Unit
            val cancelChanged = c.h(pairingViewModel) or (dirtyFlags and 896 == 256)
            var onCancelPairing = c.P()
            if (cancelChanged || onCancelPairing === empty) {
                onCancelPairing = ConnectionReset(pairingViewModel, onCancel, 9)
                c.m0(onCancelPairing)
            }
            val cancelAction = onCancelPairing as () -> Unit
            val dialogChanged = c.h(pairingViewModel)
            var onDialogDismiss = c.P()
            if (dialogChanged || onDialogDismiss === empty) {
                onDialogDismiss = PairingAction2(pairingViewModel, 14)
                c.m0(onDialogDismiss)
            }
            showExitConnectionDialog(retryAction, cancelAction, onDialogDismiss as () -> Unit, c, 0)
        } else {
            c.b0(-1187120541)
        }
        c.p(false)
        if ((bluetoothState.value as BluetoothUiState).showGrillDisappearedDialog) {
            c.b0(-1178891560)
            val retryChanged = c.h(pairingViewModel) or c.f(startAssociation)
            var onRetryPairing = c.P()
            if (retryChanged || onRetryPairing === empty) {
                onRetryPairing = ConnectionReset(pairingViewModel, startAssociation, 10)
                c.m0(onRetryPairing)
            }
            val retryAction = onRetryPairing as () -> Unit
            val cancelChanged = c.h(pairingViewModel) or (dirtyFlags and 896 == 256)
            var onCancelPairing = c.P()
            if (cancelChanged || onCancelPairing === empty) {
                onCancelPairing = ConnectionReset(pairingViewModel, onCancel, 11)
                c.m0(onCancelPairing)
            }
            val cancelAction = onCancelPairing as () -> Unit
            val dialogChanged = c.h(pairingViewModel)
            var onDialogDismiss = c.P()
            if (dialogChanged || onDialogDismiss === empty) {
                onDialogDismiss = PairingAction2(pairingViewModel, 15)
                c.m0(onDialogDismiss)
            }
            showRetryExitStopDialog(retryAction, cancelAction, onDialogDismiss as () -> Unit, c, 0)
        } else {
            c.b0(-1187120541)
        }
        c.p(false)
    } else {
        c.V()
    }
    val scope = c.t()
    if (scope != null) {
        // Re-calls with every parameter, including the ones the body skips, and bit 0 ORed into
        // changed.
        scope.d = { composer: Composer, int: Int ->
            GrillPairingFlow(
                onGrillConnected, onPermissionDenied, onCancel, onBackClick, onWhereIsMyGrillClick,
                onRetry, mod, model, composer, changed or 1
            )
        }
    }
}

/* ── BluetoothOffScreen ───────────────────────────────────────────────────── */

fun BluetoothOffScreen(
    onDismissRequest: (() -> Unit)?,
    onConfirm: (() -> Unit)?,
    onCancel: (() -> Unit)?,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
    defaultBits: Int
) {
    val c = composer as r_2
    c.d0(839304102)
    // Same slot layout as ShowPermissionDialog; only the keys, strings, content kind 10 and image
    // differ.
    var dirty = if (changed and 6 == 0) (if (c.h(onDismissRequest)) 4 else 2) or changed else changed
    if (changed and 48 == 0) {
        dirty = dirty or (if (c.h(onConfirm)) 32 else 16)
    }
    if (changed and 384 == 0) {
        dirty = dirty or (if (c.h(onCancel)) 256 else 128)
    }
    val modifierDefault = defaultBits and 8
    var mod = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 3072
    } else if (changed and 3072 == 0) {
        dirty = dirty or (if (c.f(modifier)) 2048 else 1024)
    }
    if (c.S(dirty and 1, dirty and 1171 != 1170)) {
        if (modifierDefault != 0) {
            mod = Modifier
        }
        // Here the title string precedes the description string, the reverse of
        // ShowPermissionDialog's order, and the same 1022 mask maps onConfirm, onCancel and the
        // modifier.
        PairingComponentsKt.PairingInfoScreen(
            onConfirm,
            onCancel,
            mod,
            null,
            u_2.i0(R.string.pairing_bluetooth_disabled_title, c),
            u_2.i0(R.string.pairing_enable_bluetooth_description, c),
            null, null, false,
            n0.i.c(-173261623, ActionButtonContent(10, onDismissRequest), c),
            bluetoothOffImage,
            c,
            dirty shr 3 and 1022,
            54,
            968
        )
    } else {
        c.V()
    }
    val scope = c.t()
    if (scope != null) {
        // Re-calls with the captured mod and original defaultBits, with bit 0 ORed into changed.
        scope.d = { composer: Composer, int: Int ->
            BluetoothOffScreen(onDismissRequest, onConfirm, onCancel, mod, composer, changed or 1, defaultBits)
        }
    }
}

/* ── PermissionsFlowScreen ─────────────────────────────────────────────────── */

fun PermissionsFlowScreen(
    onPermissionsGranted: () -> Unit,
    onBluetoothOff: () -> Unit,
    onBackClick: () -> Unit,
    onRetry: (() -> Unit)?,
    modifier: Modifier?,
    viewModel: PairingViewModel?,
    composer: Composer,
    changed: Int
) {
    val c = composer as r_2
    c.d0(-1666321335)
    // Same slot layout and masks as BluetoothRequiredScreen: four lambda slots, 24576 for the
    // modifier, and the viewModel slot cleared by 458752.inv().
    val dirty = changed or
            (if (c.h(onPermissionsGranted)) 4 else 2) or
            (if (c.h(onBluetoothOff)) 32 else 16) or
            (if (c.h(onBackClick)) 256 else 128) or
            (if (c.h(onRetry)) 2048 else 1024) or
            24576
    var mod = modifier
    var model = viewModel
    if (c.S(dirty and 1, dirty and 9363 != 9362)) {
        c.X()
        val dirtyFlags: Int
        if (changed and 1 != 0 && !c.B()) {
            c.V()
            dirtyFlags = dirty and 458752.inv()
            mod = modifier
            model = viewModel
        } else {
            mod = Modifier
            val activity = c.j(e.i.a) as androidx.activity.ComponentActivity
            val creationExtras = activity.defaultViewModelCreationExtras
            model = u_2.m0(PairingViewModel::class, activity, null, null, creationExtras, c) as PairingViewModel
            dirtyFlags = dirty and 458752.inv()
        }
        c.q()
        val context = c.j(AndroidCompositionLocals_androidKt.b) as Context
        // The lifecycle owner both keys the effect below and is captured by it.
        val owner = c.j(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()) as LifecycleOwner
        // The effect is rebuilt when onPermissionsGranted (code 4) or onBluetoothOff (code 32)
        // changed, or when c.h reports a new owner or context.
        val effectChanged = (dirtyFlags and 14 == 4) or c.h(owner) or c.h(context) or (dirtyFlags and 112 == 32)
        var effect = c.P()
        val empty = androidx.compose.runtime.l.a
        if (effectChanged || effect === empty) {
            effect = LifecyclePermissionEffect(owner, context, onPermissionsGranted, onBluetoothOff, null)
            c.m0(effect)
        }
        // owner is the first argument to t_2.f, so a new lifecycle owner comes paired with a new
        // LifecyclePermissionEffect.
        t_2.f(c, owner, effect as Function2<Any?, Any?, Any?>)
        val contextChanged = c.h(context)
        var contextAction = c.P()
        if (contextChanged || contextAction === empty) {
            // ContextAction kind 14 becomes the button action; onPermissionsGranted and
            // onBluetoothOff reach only the lifecycle effect.
            contextAction = ContextAction(context, 14)
            c.m0(contextAction)
        }
        // shr 3 and 8176 moves onBackClick's slot to bits 4-6, onRetry's to 7-9 and the modifier's
        // to 10-12, leaving onDismissRequest's slot for BluetoothOffScreen to compute.
        BluetoothOffScreen(contextAction as () -> Unit, onBackClick, onRetry, mod, c, dirtyFlags shr 3 and 8176, 0)
    } else {
        c.V()
    }
    val scope = c.t()
    if (scope != null) {
        scope.d = { composer: Composer, int: Int ->
            PermissionsFlowScreen(onPermissionsGranted, onBluetoothOff, onBackClick, onRetry, mod, model, composer, changed or 1)
        }
    }
}

/* ── HowToPairSheet ───────────────────────────────────────────────────────── */

fun HowToPairSheet(
    visible: Boolean,
    onDismiss: () -> Unit,
    onHowToPairClick: () -> Unit,
    composer: Composer,
    changed: Int
) {
    val c = composer as r_2
    c.d0(1049625896)
    // visible, onDismiss and onHowToPairClick occupy bits 1-2, 4-5 and 7-8; 147 is 128 plus 16
    // plus 2 plus 1, so only bit 0 and these three slots decide the comparison with 146.
    val dirty = changed or (if (c.g(visible)) 4 else 2) or
            (if (c.h(onDismiss)) 32 else 16) or
            (if (c.h(onHowToPairClick)) 256 else 128)
    if (c.S(dirty and 1, dirty and 147 != 146)) {
        // visible's slot stays at bits 1-3, and dirty shl 3 and 896 moves onDismiss's slot from
        // bits 4-6 to 7-9, its third-argument position. onHowToPairClick reaches the sheet only
        // through LinkButtonContent kind 5.
        PairingComponentsKt.PairingBottomSheet(
            visible,
            u_2.i0(R.string.pairing_how_to_pair, c),
            onDismiss, null, 0.0f, null, 0, null, null, null, null,
            n0.i.c(-384626204, LinkButtonContent(5, onHowToPairClick), c),
            c,
            (dirty and 14) or ((dirty shl 3) and 896),
            384,
            4088
        )
    } else {
        c.V()
    }
    val scope = c.t()
    if (scope != null) {
        // Re-calls with the same three arguments and bit 0 ORed into changed.
        scope.d = { composer: Composer, int: Int ->
            HowToPairSheet(visible, onDismiss, onHowToPairClick, composer, changed or 1)
        }
    }
}
