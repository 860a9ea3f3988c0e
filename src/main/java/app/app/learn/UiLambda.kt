package app.learn

import db.Accessory
import db.TemperatureAccessory
import actions.ActionDispatcherCallback
import app.landing.IndexedTask
import actions.TransitionLambda
import app.landing.UrlLauncher
import app.analytics.AnalyticsTracker
import android.app.Activity
import android.app.RemoteAction
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import callbacks.ScreenCallbacks
import com.google.android.gms.internal.measurement.z1_2
import com.landevo.app.compose.components.VerticalListData
import com.landevo.app.network.foundation.model.SignedUrl
import com.landevo.app.network.graphql.model.CookCut
import com.landevo.app.network.graphql.model.PelraLor
import com.landevo.app.network.graphql.model.ZendaTraCta
import com.landevo.app.network.graphql.model.ZendaTraResource
import com.landevo.app.network.graphql.model.PopularCookProfile
import com.landevo.app.recipe.model.RecipeStepsUiState
import com.landevo.app.util.ForwardingCallback
import com.landevo.app.util.StringActionThunk
import common.LinkClickAction
import app.markdown.MarkdownTextKt
import components.ListComposables
import app.pelralor.ProbeCookViewModel
import app.zendatra.pairing.CtaViewModel
import display.DisplayBridge
import app.cook.ScrollToStartEffect
import app.grill.cache.GrillCache
import app.compose.ZendaTraViewModel
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.content.ListIndexAccessor
import app.content.ListItemComposable
import app.content.SwitchFunction1
import app.mqtt.DeferredAction
import app.mqtt.MqttManager
import app.home.NavRouteContent
import app.home.NavigationCallback
import app.pairing2.PairingComposable
import permissions.NotificationPermissions
import app.recipe.ui.RecipeComposables
import app.recipe.ui.RecipeDispatchAction
import app.recipe.navigation.RecipeDetailsComposable
import settings.SettingsFormState
import profile.SettingsUiState
import profile.SettingsViewModel
import timber.log.Timber
import ui.ScreenLambda
import units.MeasurementUnit

/**
 * Function object that runs one of several callbacks, picked by [kind], over the captured
 * values [first], [second] and [third].
 */
class UiLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    /**
     * The bridge argument is not stored. This builds the kind 12 lambda, the notification
     * permission handler, capturing the activity and the two callbacks in the slot order that
     * handler reads.
     */
    constructor(
        bridge: DisplayBridge,
        activity: Activity,
        onProceed: () -> Unit,
        onNavigateBack: () -> Unit,
    ) : this(activity, onProceed, onNavigateBack, 12)

    /**
     * The arguments are stored in a different order from the parameter list: drag offset first,
     * animated offset second, drag flag third. indicatorOffset (kind 23) reads them from those
     * slots.
     */
    constructor(
        isDragging: MutableState<Boolean>,
        dragOffset: androidx.compose.runtime.M0_2,
        animatedOffset: androidx.compose.runtime.e1_2<Float>,
    ) : this(dragOffset, animatedOffset, isDragging, 23)

    private fun onSignedUrlFetched(input: Any?): Any? {
        val onConnected = second as () -> Unit
        val onFailure = third as (Any?) -> Unit
        val url = input as SignedUrl
        Timber.d("[MQTT] Signed URL retrieved successfully")
        val manager = first as MqttManager
        Timber.d("Signed url fetch success")
        val expirationSeconds = url.expirationSeconds
        val ttlMillis = if (expirationSeconds != null) {
            // toInt() drops any fraction first, and the product is computed in Long: 3600 seconds
            // becomes 3,600,000 ms with no Int overflow.
            expirationSeconds.toInt() * 1000L
        } else {
            // When no expiry is reported, 840000 ms (840 s, 14 minutes) is assumed.
            840000L
        }
        // The deadline is absolute wall-clock time, for example now + 840000 ms in the default
        // case.
        manager.signedUrlExpiresAt = System.currentTimeMillis() + ttlMillis
        val ttlSeconds = ttlMillis / 1000
        val reportedSeconds = url.expirationSeconds
        Timber.d(
            "[MQTT] Signed URL TTL: " + ttlSeconds + "s (expirationSeconds=" +
                (reportedSeconds ?: "null, using default").toString() + ")"
        )
        try {
            // If the executor rejects the task, the connect work never runs. The connecting flag
            // is cleared so it does not stay set, and onFailure is not called on this path.
            manager.executor.execute(DeferredAction(url, manager, onConnected, onFailure, 0))
        } catch (e: Exception) {
            Timber.e(e)
            manager.isConnecting.set(false)
        }
        return Unit
    }

    private fun onNotificationPermissionResult(input: Any?): Any? {
        val granted = input as Boolean
        val activity = first as Activity
        val onProceed = second as () -> Unit
        val onNavigateBack = third as () -> Unit
        if (granted) {
            z1_2.E(activity).edit().putBoolean("skip_notifications_grill_control", true).apply()
            onProceed.invoke()
            onNavigateBack.invoke()
        } else if (Build.VERSION.SDK_INT >= 33) {
            if (!NotificationPermissions.shouldShowRationale(activity)) {
                // The system will not ask again, so send the user to the app's settings page.
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.data = Uri.fromParts("package", activity.packageName, null)
                activity.startActivity(intent)
                onNavigateBack.invoke()
            } else {
                onProceed.invoke()
                onNavigateBack.invoke()
            }
        } else {
            onProceed.invoke()
            onNavigateBack.invoke()
        }
        return Unit
    }

    private fun onSelectionPointerDown(input: Any?): Any? {
        val change = input as M0.w_2
        val position = change.c
        val adjustment = second as J2.f_2
        val gesture = first as Z6.l
        val manager = gesture.c as U.f0_2
        // A selection starts only when m() holds, the text is not empty and d?.d() is not null.
        val started = if (manager.m() && manager.p().a.b.length != 0 && manager.d?.d() != null) {
            gesture.e(manager.p(), position, false, adjustment)
            true
        } else {
            false
        }
        // When a selection starts, the pointer change is consumed and the shared flag is set to
        // true. This handler never resets it.
        if (started) {
            change.a()
            (third as Ref.BooleanRef).element = true
        }
        return Unit
    }

    /**
     * The menu order is separator, cut, copy, paste, select all, autofill, separator. Each
     * callback is built even when its item is left out.
     */
    private fun buildTextFieldContextMenu(input: Any?): Any? {
        val builder = input as L.a_2
        val separator = M.f_2.b
        builder.a.a(separator)
        val manager = first as U.f0_2
        // Cut needs a non-collapsed selection, manager.l(), f that is not an i1.q_2, and a
        // non-null h. Copy below uses the same checks without manager.l().
        val canCut = !d1.M_2.c(manager.p().b) && manager.l() && manager.f !is i1.q_2 && manager.h != null
        val cutAction = U.k0_2(manager, null)
        val scope = second as CoroutineScope
        val launchCut = O5.o_2(scope, cutAction)
        val context = third as Context
        val cutResources = context.resources
        val onCut = L3.u_2(10, launchCut, null)
        val items = builder.a
        if (canCut) {
            val key = M.e_2.a
            val label = cutResources.getString(android.R.string.cut)
            items.a(M.d_2(key, label, android.R.attr.actionModeCutDrawable, onCut))
        }
        val canCopy = !d1.M_2.c(manager.p().b) && manager.f !is i1.q_2 && manager.h != null
        val copyAction = U.l0_2(manager, null)
        val launchCopy = O5.o_2(scope, copyAction)
        val copyResources = context.resources
        val onCopy = L3.u_2(10, launchCopy, null)
        if (canCopy) {
            val key = M.e_2.b
            val label = copyResources.getString(android.R.string.copy)
            items.a(M.d_2(key, label, android.R.attr.actionModeCopyDrawable, onCopy))
        }
        // Paste needs manager.l(), a true value in x, and a non-null h.
        val canPaste = manager.l() &&
            ((manager.x as androidx.compose.runtime.T0_2<*>).value as Boolean) &&
            manager.h != null
        val pasteAction = U.m0_2(manager, null)
        val launchPaste = O5.o_2(scope, pasteAction)
        val pasteResources = context.resources
        val onPaste = L3.u_2(10, launchPaste, null)
        if (canPaste) {
            val key = M.e_2.c
            val label = pasteResources.getString(android.R.string.paste)
            items.a(M.d_2(key, label, android.R.attr.actionModePasteDrawable, onPaste))
        }
        // Select all is offered unless d1.M_2.d of the selection already equals the text length.
        val canSelectAll = d1.M_2.d(manager.p().b) != manager.p().a.b.length
        val selectAllEnabled = U.j0_2(manager, 0)
        val selectAllAction = U.j0_2(manager, 1)
        val selectAllResources = context.resources
        val onSelectAll = L3.u_2(10, selectAllAction, selectAllEnabled)
        if (canSelectAll) {
            val key = M.e_2.d
            val label = selectAllResources.getString(android.R.string.selectAll)
            items.a(M.d_2(key, label, android.R.attr.actionModeSelectAllDrawable, onSelectAll))
        }
        // Autofill is offered only with a collapsed selection and manager.l(). It passes 0 for the
        // icon attribute, so the item has no icon.
        val canAutofill = manager.l() && d1.M_2.c(manager.p().b)
        val autofillAction = U.j0_2(manager, 2)
        val autofillResources = context.resources
        val onAutofill = L3.u_2(10, autofillAction, null)
        if (canAutofill) {
            val key = M.e_2.e
            val label = autofillResources.getString(android.R.string.autofill)
            items.a(M.d_2(key, label, 0, onAutofill))
        }
        items.a(separator)
        return Unit
    }

    private fun onKeyboardAction(input: Any?): Any? {
        y0.n_2.a(first as y0.n_2)
        // The action is ignored while a submit is in progress, so repeating it does not submit
        // twice. y0.n_2.a still runs first every time.
        if (!(second as SettingsFormState).isSubmitting) {
            (third as () -> Unit).invoke()
        }
        return Unit
    }

    private fun onRecipeUnitSelected(input: Any?): Any? {
        val unit = input as MeasurementUnit
        val viewModel = first as SettingsViewModel
        val context = second as Context
        val preferences = z1_2.E(context)
        val editor = preferences.edit()
        // The unit is stored by its enum constant name. apply() writes asynchronously; the UI
        // state and callback below are updated without waiting for it.
        editor.putString("com.landevo.app.recipe_units", unit.name)
        editor.apply()
        val uiState = viewModel.uiState
        uiState.value = (uiState.value as SettingsUiState).copy(recipeUnits = unit)
        (third as ScreenCallbacks).onImperialUnitsChanged.invoke(unit == MeasurementUnit.US)
        return Unit
    }

    private fun buildRecipeStepList(input: Any?): Any? {
        val scope = input as D.i
        val state = first as RecipeStepsUiState
        // The make-now button needs a non-empty recipe id and the flag. The card needs a non-empty
        // title or summary.
        if (state.recipe.id.length > 0 && state.showMakeNowButton) {
            val makeNow = PairingComposable(2, second as () -> Unit)
            D.i.p(scope, n0.d_2(makeNow, true, -2086872641))
        }
        val beforeYouCook = state.recipe.beforeYouCook
        if (beforeYouCook.title.length > 0 || beforeYouCook.summary.length > 0) {
            val card = ScreenLambda(13, beforeYouCook)
            D.i.p(scope, n0.d_2(card, true, 1825023837))
        }
        // Header, steps, footer and optional padding are always added in this order after the
        // optional items.
        D.i.p(scope, RecipeComposables.stepsHeader)
        val steps = state.recipe.steps
        val size = steps.size
        val key = ListIndexAccessor(9, steps)
        val stepItem = ListItemComposable(steps, state, third as (Any?) -> Any?, 2)
        scope.q(size, null, key, n0.d_2(stepItem, true, 2039820996))
        D.i.p(scope, RecipeComposables.stepsFooter)
        if (state.shouldShowGrillPadding) {
            D.i.p(scope, RecipeComposables.grillPadding)
        }
        return Unit
    }

    private fun onPopularCookSelected(input: Any?): Any? {
        val profile = input as PopularCookProfile
        (first as ScreenCallbacks).onInteraction.invoke()
        val viewModel = second as ProbeCookViewModel
        val pelraLor = viewModel.pelraLor
        var cutIndex = -1
        // Proteins are matched by name. A missing setup or an unknown protein gives -1, and then
        // nothing is changed.
        val proteinIndex = (pelraLor.value as PelraLor?)?.proteins
            ?.indexOfFirst { it.name == profile.protein } ?: -1
        if (proteinIndex >= 0) {
            // The protein selection is stored one-based, so list index 0 is stored as 1. The cut
            // selection below stays zero-based.
            viewModel.selectedProteinIndex.value = proteinIndex + 1
            val protein = (pelraLor.value as PelraLor?)?.proteins?.getOrNull(proteinIndex)
            if (protein != null) {
                val cuts = protein.cuts
                if (cuts != null) {
                    cutIndex = cuts.indexOfFirst { it.name == profile.cut }
                }
            }
            // If the cut is not found, only the protein selection has changed. There is no
            // navigation and no callback.
            if (cutIndex >= 0) {
                viewModel.selectedCutIndex.value = cutIndex
                viewModel.targetTemperature.value = profile.target.toInt()
                viewModel.isPopularCook.value = true
                val grill = GrillCache.currentGrill()
                val cut = protein?.cuts?.getOrNull(cutIndex)
                // The probe name falls back to "Probe" when there is no grill, no accessory with
                // the view model's probeId, or no display name.
                val probeName = if (grill != null) {
                    val accessory: Accessory? = grill.accessories()
                        .firstOrNull { (it as TemperatureAccessory).accessoryId() == viewModel.probeId } as TemperatureAccessory?
                    if (accessory != null) {
                        accessory.displayName() ?: "Probe"
                    } else {
                        "Probe"
                    }
                } else {
                    "Probe"
                }
                val proteinKey = protein?.key
                val cutKey = cut?.key
                // Analytics are sent only when protein, cut and both keys are present. Navigation
                // below happens either way once a cut index is found.
                if (protein != null && cut != null && proteinKey != null && cutKey != null) {
                    // Temperatures are compared by their integer parts, so a target of 145.6
                    // against a recommended 145.2 counts as recommended.
                    val isRecommended = cut.recommended.toInt() == profile.target.toInt()
                    val usdaTemp = cut.usda.toInt()
                    val deviceUuid = grill?.details?.uuid ?: ""
                    val doneness = profile.donenessLevel
                    val goalTemp = profile.target.toInt()
                    val friendlyName = grill?.friendlyName() ?: ""
                    val deviceTypeId = grill?.deviceTypeId() ?: ""
                    val grillModel = grill?.grillType()?.name ?: ""
                    // The min and max come from the doneness level whose target equals the cut's
                    // recommended value. Each is 0 when no level matches.
                    val maxLevel = cut.donenessLevels.firstOrNull { it.target == cut.recommended }
                    val recommendedMax = maxLevel?.max?.toInt() ?: 0
                    val minLevel = cut.donenessLevels.firstOrNull { it.target == cut.recommended }
                    val recommendedMin = minLevel?.min?.toInt() ?: 0
                    // The target meets the USDA value when it is equal to or above it.
                    val meetsUsda = profile.target.toInt() >= usdaTemp
                    AnalyticsTracker.track(
                        "Cook Setup Popular Cook Selected",
                        mapOf(
                            "cut" to cutKey,
                            "device_uuid" to deviceUuid,
                            "doneness" to doneness,
                            "goal_temp" to goalTemp,
                            "grill_device_friendly_name" to friendlyName,
                            "grill_device_type_id" to deviceTypeId,
                            "grill_model" to grillModel,
                            "manual" to false,
                            "popular" to true,
                            "probe_name" to probeName,
                            "protein" to proteinKey,
                            "garrerix_recommended" to isRecommended,
                            "garrerix_recommended_max_temp" to recommendedMax,
                            "garrerix_recommended_min_temp" to recommendedMin,
                            "usda" to meetsUsda,
                            "usda_temp" to usdaTemp,
                        )
                    )
                }
                // The step change and selection update run before the third callback.
                viewModel.goToStep(2)
                viewModel.updateSelection()
                (third as () -> Unit).invoke()
            }
        }
        return Unit
    }

    private fun onTabSelected(input: Any?): Any? {
        val index = input as Int
        (first as (Int) -> Unit).invoke(index)
        val scrollToStart = ScrollToStartEffect(third as F.c_2, null)
        (second as CoroutineScope).launch(block = scrollToStart as suspend CoroutineScope.() -> Unit)
        return Unit
    }

    private fun onDonenessOptionSelected(input: Any?): Any? {
        val value = input as Int
        (first as ScreenCallbacks).onInteraction.invoke()
        (second as ProbeCookViewModel).selectDonenessLevel(value)
        (third as MutableState<Boolean>).value = true
        return Unit
    }

    private fun onTargetTemperatureChanged(input: Any?): Any? {
        val temperature = input as Int
        (first as (Int) -> Unit).invoke(temperature)
        val cut = second as CookCut?
        var levelIndex = -1
        if (cut != null) {
            val donenessLevels = cut.donenessLevels
            if (donenessLevels != null) {
                // A level matches when the temperature lies in its range or equals its target.
                levelIndex = donenessLevels.indexOfFirst { level ->
                    try {
                        // A null min or max throws here. The catch then falls back to comparing
                        // the target alone. For min 130, max 135 and target 135, a value of 132
                        // matches and 136 does not.
                        val min = level.min!!
                        val value = temperature.toFloat()
                        (min <= value && level.max!! >= value) || level.target.toInt() == temperature
                    } catch (e: Exception) {
                        level.target.toInt() == temperature
                    }
                }
            }
        }
        (third as (Int, Boolean) -> Unit).invoke(levelIndex, false)
        return Unit
    }

    private fun onZendaTraSectionSelected(input: Any?): Any? {
        val value = input as Int
        (first as ScreenCallbacks).onInteraction.invoke()
        // This cast only checks the captured value's type. The selection is handled by a call on
        // the class, not on this instance.
        second as ZendaTraViewModel
        ZendaTraViewModel.onSectionSelected(third as Context, value)
        return Unit
    }

    private fun indicatorOffset(input: Any?): Any? {
        // While the drag flag is set, the live value from first is used. Otherwise the animated
        // value from second is used.
        val offset = if ((third as MutableState<Boolean>).value) {
            (first as androidx.compose.runtime.M0_2).l()
        } else {
            ((second as androidx.compose.runtime.e1_2<*>).value as Number).toFloat()
        }
        // The rounded offset fills the low 32 bits and the high 32 bits stay zero. Masking with
        // 0xffffffff keeps a negative value from sign-extending into the high half: 12.6 packs to
        // 13, and -3 packs to 0x00000000FFFFFFFD.
        val packed = (offset.roundToInt().toLong() and 0xffffffffL) or (0L shl 32)
        return p1.j_2(packed)
    }

    private fun buildItemList(input: Any?): Any? {
        val scope = input as D.i
        val items = first as List<*>
        val size = items.size
        val key = ListIndexAccessor(13, items)
        val item = ListItemComposable(items, second as (Any?) -> Any?, third as (Any?, Any?) -> Any?, 4)
        // The footer is added even when the list is empty.
        scope.q(size, null, key, n0.d_2(item, true, 802480018))
        D.i.p(scope, ListComposables.footer)
        return Unit
    }

    private fun onSheetOffsetSettled(input: Any?): Any? {
        val target = input as Float
        val sheetState = second as d0.i2
        val animate = app.compose.lambda.Y0_2(sheetState, target, null)
        (first as CoroutineScope).launch(block = animate as suspend CoroutineScope.() -> Unit)
            .invokeOnCompletion(app.compose.lambda.R0_2(sheetState, third as () -> Unit, 1) as (Throwable?) -> Unit)
        return Unit
    }

    private fun drawOutlineCutout(input: Any?): Any? {
        val drawScope = input as S0.H_2
        val labelSize = ((first as e0.h0_2).get() as z0.e_2).a
        // The label size holds the width's float bits in the high 32 bits and the height's in the
        // low 32 bits. A width of zero or less draws the outline with no cutout.
        val labelWidth = Float.fromBits((labelSize shr 32).toInt())
        if (labelWidth > 0.0F) {
            val cutoutPadding = drawScope.f0(app.compose.lambda.E1_2.a)
            val layoutDirection = drawScope.layoutDirection
            val paddingValues = second as androidx.compose.foundation.layout.s0_2
            val startPadding = drawScope.f0(paddingValues.c(layoutDirection))
            val endPadding = drawScope.f0(paddingValues.b(drawScope.layoutDirection))
            val labelWidthPx = labelWidth.roundToInt()
            val contentScope = drawScope.a
            val availableWidth = (Float.fromBits((contentScope.c() shr 32).toInt()) - startPadding - endPadding).roundToInt()
            val placementDirection = drawScope.layoutDirection
            val labelStart = (third as t0.d_2).a(labelWidthPx, availableWidth, placementDirection) + startPadding
            val halfWidth = labelWidth / 2
            val labelCenter = labelStart + halfWidth
            // The cutout spans the label plus cutoutPadding on each side, clamped to the canvas.
            // For a 40 px label starting at 16 with 4 px padding, the center is 36, left is 12 and
            // right is 60.
            val rawLeft = labelCenter - halfWidth - cutoutPadding
            val left = if (rawLeft < 0.0F) 0.0F else rawLeft
            val rawRight = labelCenter + halfWidth + cutoutPadding
            val canvasWidth = Float.fromBits((contentScope.c() shr 32).toInt())
            val right = if (rawRight > canvasWidth) canvasWidth else rawRight
            val labelHeight = Float.fromBits((labelSize and 0xffffffffL).toInt())
            // The cutout is centered vertically on y = 0, half the label height above it and half
            // below.
            val top = -labelHeight / 2
            val bottom = labelHeight / 2
            val drawContext = contentScope.b
            val previousSize = drawContext.n()
            drawContext.j().g()
            try {
                // Cut the label area out of the outline before drawing it.
                ((drawContext.b as C9.c_2).b as A1.f_2).j().o(left, top, right, bottom, 0)
                drawScope.a()
            } finally {
                // The context size saved before the cutout is restored in finally, so the cutout
                // applies only to this draw, even if drawing throws.
                T.j_2.x(drawContext, previousSize)
            }
        } else {
            drawScope.a()
        }
        return Unit
    }

    private fun addDismissSemantics(input: Any?): Any? {
        val semantics = input as a1.A_2
        val dismiss = RecipeDispatchAction(20, second as CoroutineScope, third as d0.h3_2)
        semantics.b(a1.n_2.c, a1.a_2(first as String, dismiss))
        return Unit
    }

    private fun placeWithScrollOffset(input: Any?): Any? {
        val placementScope = input as Q0.j0_2
        val isLookingAhead = (first as Q0.W).d0()
        val state = second as app.pairing.ui.N_2
        // During lookahead the offset comes from o.d().d(o.f.value). Otherwise it comes from the
        // current o.i().
        val offset = if (isLookingAhead) {
            state.o.d().d(state.o.f.value)
        } else {
            state.o.i()
        }
        val orientation = state.q
        // Horizontal orientation moves the content along x only, vertical along y only. Offsets
        // are rounded to whole pixels.
        val offsetX = if (orientation == y.y0_2.Horizontal) offset else 0.0F
        val offsetY = if (orientation != y.y0_2.Vertical) 0.0F else offset
        // placementScope.a is true only for the duration of this placement call.
        placementScope.a = true
        val roundedX = offsetX.roundToInt()
        val roundedY = offsetY.roundToInt()
        placementScope.f(third as Q0.k0_2, roundedX, roundedY, 0.0F)
        placementScope.a = false
        return Unit
    }

    /**
     * Kinds 0 to 28 are handled above. Every other value, negative ones included, goes to the
     * grill care item handler.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            // Routes are registered in this order. The route strings and their argument names must
            // match the ones used when navigating.
            val builder = input as K3.B_2
            val landingEnter = TransitionLambda(28)
            val landingExit = LearnNavGraphBuilder(2)
            val landingPopEnter = LearnNavGraphBuilder(3)
            val landingPopExit = LearnNavGraphBuilder(4)
            val navController = first as K3.E_2
            val landingContent = RecipeDetailsComposable(navController, second as LearnViewModel, third as MutableState<*>, 4)
            io.sentry.config.a_2.h(
                builder, "learn_landing", null, landingEnter, landingExit, landingPopEnter, landingPopExit,
                n0.d_2(landingContent, true, -166843320), 134
            )
            val enter = MarkdownTextKt.enterTransition
            val exit = MarkdownTextKt.exitTransition
            val popEnter = MarkdownTextKt.popEnterTransition
            val popExit = MarkdownTextKt.popExitTransition
            val detailsContent = NavRouteContent(navController, 6)
            io.sentry.config.a_2.h(
                builder, "learn_details/{learnId}", null, enter, exit, popEnter, popExit,
                n0.d_2(detailsContent, true, 1702917489), 134
            )
            val seeAllContent = NavRouteContent(navController, 7)
            io.sentry.config.a_2.h(
                builder, "see_all_learn/{carouselId}", null, enter, exit, popEnter, popExit,
                n0.d_2(seeAllContent, true, 1532078032), 134
            )
            val searchEnter = MarkdownTextKt.searchEnterTransition
            val searchExit = TransitionLambda(29)
            val searchPopEnter = LearnNavGraphBuilder(0)
            val searchPopExit = MarkdownTextKt.searchPopExitTransition
            val searchContent = NavRouteContent(navController, 4)
            io.sentry.config.a_2.h(
                builder, "search/{searchType}?initialQuery={initialQuery}", null, searchEnter, searchExit,
                searchPopEnter, searchPopExit, n0.d_2(searchContent, true, 1361238575), 134
            )
            val chefContent = NavRouteContent(navController, 5)
            io.sentry.config.a_2.h(
                builder, "chef/{chefId}", null, enter, exit, popEnter, popExit,
                n0.d_2(chefContent, true, 1190399118), 134
            )
            // The nested graph "learn_recipes" starts at "recipe_details/{recipeId}". It is added
            // to builder.i only after X4.g_2.p0 has filled it.
            val recipesGraph = K3.B_2(builder.g, "recipe_details/{recipeId}", "learn_recipes")
            X4.g_2.p0(recipesGraph, navController, "learn_recipe", LearnNavGraphBuilder(1), NavigationCallback(navController, 23))
            builder.i.add((recipesGraph as E4.e_2).c())
            Unit
        }

        1 -> {
            val offset = input as Int
            val text = first as d1.g_2
            // Each tag is checked on its own, so an offset inside both ranges runs both callbacks.
            if (text.b(offset, "TERMS", offset).firstOrNull() != null) {
                (second as () -> Unit).invoke()
            }
            if (text.b(offset, "PRIVACY", offset).firstOrNull() != null) {
                (third as () -> Unit).invoke()
            }
            Unit
        }

        2 -> {
            val url = input as String
            val openUrl = UrlLauncher(third as Context, 2)
            val onRecipe = first as (Any?) -> Any?
            val onLearn = second as (Any?) -> Any?
            try {
                val uri = Uri.parse(url)
                // Lowercasing with Locale.ROOT makes the host check case-insensitive and
                // independent of the device locale.
                val host = uri.host?.lowercase(Locale.ROOT)
                // Hosts containing any of these substrings go through in-app routing. A null host,
                // as in a link with no authority, and every other host open through openUrl.
                if (host != null && host.contains("example") ||
                    host != null && host.contains("staging") ||
                    host != null && host.contains("dev")
                ) {
                    val openInApp = androidx.compose.runtime.s_2(4, openUrl, url)
                    val firstForward = ForwardingCallback(openUrl, url, 0)
                    val secondForward = ForwardingCallback(openUrl, url, 1)
                    val firstThunk = StringActionThunk(openUrl, url, 0)
                    val secondThunk = StringActionThunk(openUrl, url, 1)
                    io.sentry.config.a_2.u(
                        uri, onRecipe, openInApp, firstForward, onLearn, secondForward, firstThunk,
                        c6.a_2(21), secondThunk
                    )
                } else {
                    openUrl.invoke(url)
                }
            } catch (e: Exception) {
                Timber.e(e, "Error parsing markdown link: $url")
                openUrl.invoke(url)
            }
            Unit
        }

        3 -> {
            var selectionBackground: A0.s_2? = null
            val drawScope = input as C0.d_2
            val fieldState = first as J.h0_2
            val layoutResult = fieldState.d()
            if (layoutResult != null) {
                val canvas = drawScope.h0().j()
                val selection = ((fieldState.A as androidx.compose.runtime.T0_2<*>).value as d1.M_2).a
                val highlight = ((fieldState.B as androidx.compose.runtime.T0_2<*>).value as d1.M_2).a
                val selectionColor = fieldState.z
                val collapsed = d1.M_2.c(selection)
                val textLayout = layoutResult.a
                val paint = fieldState.y
                val offsetMapping = third as i1.p_2
                val layoutInput = textLayout.a
                if (!collapsed) {
                    paint.j(selectionColor)
                    val start = offsetMapping.t(d1.M_2.f(selection))
                    val end = offsetMapping.t(d1.M_2.e(selection))
                    // Equal mapped offsets give an empty range, so no path is drawn.
                    if (start != end) {
                        canvas.k(textLayout.i(start, end), paint)
                    }
                } else if (!d1.M_2.c(highlight)) {
                    val textColor = layoutInput.b.b()
                    val boxedColor = A0.s_2(textColor)
                    if (textColor != 16L) {
                        selectionBackground = boxedColor
                    }
                    val baseColor = if (selectionBackground != null) {
                        selectionBackground.a
                    } else {
                        A0.s_2.b
                    }
                    paint.j(A0.s_2.c(A0.s_2.e(baseColor) * 0.2F, baseColor))
                    val start = offsetMapping.t(d1.M_2.f(highlight))
                    val end = offsetMapping.t(d1.M_2.e(highlight))
                    if (start != end) {
                        canvas.k(textLayout.i(start, end), paint)
                    }
                } else {
                    // With both selection and highlight collapsed, the value's own selection range
                    // is drawn instead, if it is not collapsed.
                    val value = second as i1.w_2
                    if (!d1.M_2.c(value.b)) {
                        paint.j(selectionColor)
                        val range = value.b
                        val start = offsetMapping.t(d1.M_2.f(range))
                        val end = offsetMapping.t(d1.M_2.e(range))
                        if (start != end) {
                            canvas.k(textLayout.i(start, end), paint)
                        }
                    }
                }
                val layoutSize = textLayout.c
                val multiParagraph = textLayout.b
                var clip = true
                // Clipping happens only when the paragraph is wider or taller than the layout
                // size, or when its c flag is set. Even then it is skipped when layoutInput.f is
                // 3.
                val overflows = (layoutSize shr 32).toInt() < multiParagraph.d ||
                    multiParagraph.c ||
                    (layoutSize and 0xffffffffL).toInt() < multiParagraph.e
                if (!overflows || layoutInput.f == 3) {
                    clip = false
                }
                if (clip) {
                    // The clip rectangle packs the layout width's float bits in the high 32 bits
                    // and the height's in the low 32 bits.
                    val widthBits = (layoutSize shr 32).toInt().toFloat().toRawBits().toLong()
                    val heightBits = (layoutSize and 0xffffffffL).toInt().toFloat().toRawBits().toLong()
                    val clipRect = X4.g_2.F(0L, (heightBits and 0xffffffffL) or (widthBits shl 32))
                    canvas.g()
                    A0.r_2.m(canvas, clipRect)
                }
                val spanStyle = layoutInput.b.a
                val decorationOrNull = spanStyle.m
                val foreground = spanStyle.a
                val decoration = decorationOrNull ?: o1.l.b
                val shadowOrNull = spanStyle.n
                val shadow = shadowOrNull ?: A0.O_2.d
                val drawStyleOrNull = spanStyle.p
                val drawStyle = drawStyleOrNull ?: C0.g_2.a
                try {
                    val brush = foreground.b()
                    val unspecified = o1.n_2.a
                    if (brush != null) {
                        d1.o_2.j(
                            multiParagraph, canvas, brush,
                            if (foreground != unspecified) foreground.c() else 1.0F,
                            shadow, decoration, drawStyle
                        )
                    } else {
                        d1.o_2.i(
                            multiParagraph, canvas,
                            if (foreground != unspecified) foreground.a() else A0.s_2.b,
                            shadow, decoration, drawStyle
                        )
                    }
                } finally {
                    // canvas.g() runs only when clip is true, and this call checks the same flag,
                    // so the two stay paired even if text drawing throws.
                    if (clip) {
                        canvas.r()
                    }
                }
            }
            Unit
        }

        4 -> {
            val range = input as d1.e_2
            val matched = first as Ref.BooleanRef
            val wasMatched = matched.element
            val target = second as d1.e_2
            // A range is restyled only when the call before it matched, the range's style is a
            // d1.F_2, and its start and end equal target's. Every other range is returned
            // unchanged.
            val result = if (wasMatched && range.a is d1.F_2 && range.b == target.b && range.c == target.c) {
                val style = third as d1.F_2?
                d1.e_2(
                    style ?: d1.F_2(
                        0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                        null, null, 65535
                    ),
                    range.b,
                    range.c
                )
            } else {
                range
            }
            // This flag is updated after the check, so each call sees the result for the range
            // visited just before it. That range must equal target for the current range to be
            // restyled.
            matched.element = target == range
            result
        }

        5 -> {
            val commands = input as List<*>
            // The session may be null. The new value is pushed to the session, if there is one,
            // before the callback receives it.
            val session = (third as Ref.ObjectRef<*>).element as app.input.B_2?
            val newValue = (first as S8.f_2).f(commands)
            session?.a(null, newValue)
            (second as J.B_2).invoke(newValue)
            Unit
        }

        6 -> {
            // Applies a key command to the prepared text field selection.
            val selection = input as U.T_2
            val ordinal = (first as J.a0).ordinal
            val consumed = third as Ref.BooleanRef
            val keyInput = second as J.x0_2
            // Commands are picked by the ordinal of first. An ordinal not listed throws Hd.p_2.
            when (ordinal) {
                // Cases 0 and 1 with a non-collapsed selection collapse it onto one end instead of
                // moving. selection.f() decides which end.
                0 -> {
                    selection.e.a = null
                    if (selection.g.b.length > 0) {
                        if (d1.M_2.c(selection.f)) {
                            selection.i()
                        } else if (selection.f()) {
                            val offset = d1.M_2.f(selection.f)
                            selection.q(offset, offset)
                        } else {
                            val offset = d1.M_2.e(selection.f)
                            selection.q(offset, offset)
                        }
                    }
                }
                1 -> {
                    selection.e.a = null
                    if (selection.g.b.length > 0) {
                        if (d1.M_2.c(selection.f)) {
                            selection.m()
                        } else if (selection.f()) {
                            val offset = d1.M_2.e(selection.f)
                            selection.q(offset, offset)
                        } else {
                            val offset = d1.M_2.f(selection.f)
                            selection.q(offset, offset)
                        }
                    }
                }
                2 -> {
                    val cache = selection.e
                    cache.a = null
                    if (selection.g.b.length > 0) {
                        if (selection.f()) {
                            cache.a = null
                            if (selection.g.b.length > 0) {
                                val target = selection.d()
                                if (target != null) {
                                    val offset = target.toInt()
                                    selection.q(offset, offset)
                                }
                            }
                        } else {
                            cache.a = null
                            if (selection.g.b.length > 0) {
                                val target = selection.e()
                                if (target != null) {
                                    val offset = target.toInt()
                                    selection.q(offset, offset)
                                }
                            }
                        }
                    }
                }
                3 -> {
                    val cache = selection.e
                    cache.a = null
                    if (selection.g.b.length > 0) {
                        if (selection.f()) {
                            cache.a = null
                            if (selection.g.b.length > 0) {
                                val target = selection.e()
                                if (target != null) {
                                    val offset = target.toInt()
                                    selection.q(offset, offset)
                                }
                            }
                        } else {
                            cache.a = null
                            if (selection.g.b.length > 0) {
                                val target = selection.d()
                                if (target != null) {
                                    val offset = target.toInt()
                                    selection.q(offset, offset)
                                }
                            }
                        }
                    }
                }
                4 -> selection.j()
                5 -> selection.l()
                6 -> selection.o()
                7 -> selection.n()
                8 -> {
                    selection.e.a = null
                    if (selection.g.b.length > 0) {
                        if (selection.f()) {
                            selection.o()
                        } else {
                            selection.n()
                        }
                    }
                }
                9 -> {
                    selection.e.a = null
                    if (selection.g.b.length > 0) {
                        if (selection.f()) {
                            selection.n()
                        } else {
                            selection.o()
                        }
                    }
                }
                // Cases 10, 11, 13 and 14, and their 29 to 32 counterparts, leave selection.e.a
                // untouched. The other movement cases clear it first.
                10 -> {
                    if (selection.g.b.length > 0) {
                        val layout = selection.c
                        if (layout != null) {
                            val offset = selection.g(layout, -1)
                            selection.q(offset, offset)
                        }
                    }
                }
                11 -> {
                    if (selection.g.b.length > 0) {
                        val layout = selection.c
                        if (layout != null) {
                            val offset = selection.g(layout, 1)
                            selection.q(offset, offset)
                        }
                    }
                }
                // Ordinals 12 and 48 do nothing.
                12, 48 -> {}
                13 -> {
                    if (selection.g.b.length > 0) {
                        val layout = selection.i
                        if (layout != null) {
                            val offset = selection.h(layout, -1)
                            selection.q(offset, offset)
                        }
                    }
                }
                14 -> {
                    if (selection.g.b.length > 0) {
                        val layout = selection.i
                        if (layout != null) {
                            val offset = selection.h(layout, 1)
                            selection.q(offset, offset)
                        }
                    }
                }
                15 -> {
                    selection.e.a = null
                    if (selection.g.b.length > 0) {
                        selection.q(0, 0)
                    }
                }
                16 -> {
                    selection.e.a = null
                    val text = selection.g
                    if (text.b.length > 0) {
                        val length = text.b.length
                        selection.q(length, length)
                    }
                }
                17 -> keyInput.b.f(false)
                18 -> keyInput.b.r()
                19 -> keyInput.b.h()
                20 -> {
                    val commands = selection.a(SwitchFunction1(4))
                    if (commands != null) {
                        keyInput.a(commands)
                    }
                }
                21 -> {
                    val commands = selection.a(SwitchFunction1(5))
                    if (commands != null) {
                        keyInput.a(commands)
                    }
                }
                22 -> {
                    val commands = selection.a(SwitchFunction1(6))
                    if (commands != null) {
                        keyInput.a(commands)
                    }
                }
                23 -> {
                    val commands = selection.a(SwitchFunction1(7))
                    if (commands != null) {
                        keyInput.a(commands)
                    }
                }
                24 -> {
                    val commands = selection.a(SwitchFunction1(8))
                    if (commands != null) {
                        keyInput.a(commands)
                    }
                }
                25 -> {
                    val commands = selection.a(SwitchFunction1(9))
                    if (commands != null) {
                        keyInput.a(commands)
                    }
                }
                26 -> {
                    selection.e.a = null
                    val text = selection.g
                    if (text.b.length > 0) {
                        selection.q(0, text.b.length)
                    }
                }
                // Cases 27 to 42 repeat earlier cases and then call selection.p().
                27 -> {
                    selection.i()
                    selection.p()
                }
                28 -> {
                    selection.m()
                    selection.p()
                }
                29 -> {
                    if (selection.g.b.length > 0) {
                        val layout = selection.c
                        if (layout != null) {
                            val offset = selection.g(layout, -1)
                            selection.q(offset, offset)
                        }
                    }
                    selection.p()
                }
                30 -> {
                    if (selection.g.b.length > 0) {
                        val layout = selection.c
                        if (layout != null) {
                            val offset = selection.g(layout, 1)
                            selection.q(offset, offset)
                        }
                    }
                    selection.p()
                }
                31 -> {
                    if (selection.g.b.length > 0) {
                        val layout = selection.i
                        if (layout != null) {
                            val offset = selection.h(layout, -1)
                            selection.q(offset, offset)
                        }
                    }
                    selection.p()
                }
                32 -> {
                    if (selection.g.b.length > 0) {
                        val layout = selection.i
                        if (layout != null) {
                            val offset = selection.h(layout, 1)
                            selection.q(offset, offset)
                        }
                    }
                    selection.p()
                }
                33 -> {
                    selection.e.a = null
                    if (selection.g.b.length > 0) {
                        selection.q(0, 0)
                    }
                    selection.p()
                }
                34 -> {
                    selection.e.a = null
                    val text = selection.g
                    if (text.b.length > 0) {
                        val length = text.b.length
                        selection.q(length, length)
                    }
                    selection.p()
                }
                35 -> {
                    val cache = selection.e
                    cache.a = null
                    if (selection.g.b.length > 0) {
                        if (selection.f()) {
                            cache.a = null
                            if (selection.g.b.length > 0) {
                                val target = selection.e()
                                if (target != null) {
                                    val offset = target.toInt()
                                    selection.q(offset, offset)
                                }
                            }
                        } else {
                            cache.a = null
                            if (selection.g.b.length > 0) {
                                val target = selection.d()
                                if (target != null) {
                                    val offset = target.toInt()
                                    selection.q(offset, offset)
                                }
                            }
                        }
                    }
                    selection.p()
                }
                36 -> {
                    val cache = selection.e
                    cache.a = null
                    if (selection.g.b.length > 0) {
                        if (selection.f()) {
                            cache.a = null
                            if (selection.g.b.length > 0) {
                                val target = selection.d()
                                if (target != null) {
                                    val offset = target.toInt()
                                    selection.q(offset, offset)
                                }
                            }
                        } else {
                            cache.a = null
                            if (selection.g.b.length > 0) {
                                val target = selection.e()
                                if (target != null) {
                                    val offset = target.toInt()
                                    selection.q(offset, offset)
                                }
                            }
                        }
                    }
                    selection.p()
                }
                37 -> {
                    selection.j()
                    selection.p()
                }
                38 -> {
                    selection.l()
                    selection.p()
                }
                39 -> {
                    selection.o()
                    selection.p()
                }
                40 -> {
                    selection.n()
                    selection.p()
                }
                41 -> {
                    selection.e.a = null
                    if (selection.g.b.length > 0) {
                        if (selection.f()) {
                            selection.o()
                        } else {
                            selection.n()
                        }
                    }
                    selection.p()
                }
                42 -> {
                    selection.e.a = null
                    if (selection.g.b.length > 0) {
                        if (selection.f()) {
                            selection.n()
                        } else {
                            selection.o()
                        }
                    }
                    selection.p()
                }
                43 -> {
                    selection.e.a = null
                    if (selection.g.b.length > 0) {
                        val range = selection.f
                        // The selection's end is read from the low 32 bits of the packed range.
                        val end = (range and 0xffffffffL).toInt()
                        selection.q(end, end)
                    }
                }
                44 -> {
                    // When keyInput.e is false, a newline is inserted. Otherwise the session
                    // decides whether the key was consumed.
                    if (!keyInput.e) {
                        keyInput.a(listOf(i1.a_2("\n", 1)))
                    } else {
                        val session = keyInput.a.x
                        consumed.element = session.b.r.b(keyInput.l)
                    }
                }
                45 -> {
                    if (!keyInput.e) {
                        keyInput.a(listOf(i1.a_2("\t", 1)))
                    } else {
                        // Leaving consumed false lets the tab key pass on when keyInput.e is set.
                        consumed.element = false
                    }
                }
                46 -> {
                    // The current text and selection go to the history before anything is popped
                    // from it.
                    val undoManager = keyInput.h
                    if (undoManager != null) {
                        val range = selection.f
                        val text = selection.g
                        undoManager.a(i1.w_2.a(selection.h, text, range, 4))
                    }
                    val history = keyInput.h
                    if (history != null) {
                        val undoEntry = history.a
                        val previous = undoEntry?.b as S.p_2?
                        val restored: i1.w_2?
                        if (undoEntry != null && previous != null) {
                            history.a = previous
                            // history.c goes down by the popped entry's text length, and redo adds
                            // the same length back. For example, popping an entry whose text has 8
                            // characters turns 20 into 12.
                            history.c -= (undoEntry.c as i1.w_2).a.b.length
                            val current = undoEntry.c as i1.w_2
                            val redoStack = history.b
                            history.b = S.p_2(12, redoStack, current)
                            restored = previous.c as i1.w_2
                        } else {
                            restored = null
                        }
                        if (restored != null) {
                            keyInput.k.invoke(restored)
                        }
                    }
                }
                47 -> {
                    val history = keyInput.h
                    if (history != null) {
                        // Redo moves the top redo entry back onto the undo stack and restores its
                        // value. With an empty redo stack nothing changes.
                        val redoEntry = history.b
                        val restored: i1.w_2?
                        if (redoEntry != null) {
                            history.b = redoEntry.b as S.p_2?
                            val current = redoEntry.c as i1.w_2
                            val undoStack = history.a
                            history.a = S.p_2(12, undoStack, current)
                            val length = history.c
                            history.c = current.a.b.length + length
                            restored = redoEntry.c as i1.w_2
                        } else {
                            restored = null
                        }
                        if (restored != null) {
                            keyInput.k.invoke(restored)
                        }
                    }
                }
                else -> throw Hd.p_2(12)
            }
            Unit
        }

        7 -> {
            val builder = input as J.q0_2
            val range = second as d1.e_2
            val annotation = range.a
            val styles = (annotation as d1.n_2).b()
            val baseStyle = styles?.a
            val interactions = (third as J.i0_2).b
            // Interaction bits 1, 2 and 4 select the focused, hovered and pressed styles. Each one
            // is combined through c onto the style before it, in the order base, focused, hovered,
            // pressed.
            var focusedStyle = if ((interactions.l() and 1) != 0) annotation.b()?.b else null
            if (baseStyle != null) {
                focusedStyle = baseStyle.c(focusedStyle)
            }
            var hoveredStyle = if ((interactions.l() and 2) != 0) annotation.b()?.c else null
            if (focusedStyle != null) {
                hoveredStyle = focusedStyle.c(hoveredStyle)
            }
            val pressedStyle = if ((interactions.l() and 4) != 0) annotation.b()?.d else null
            val mergedStyle = if (hoveredStyle != null) hoveredStyle.c(pressedStyle) else pressedStyle
            val matched = Ref.BooleanRef()
            // A new BooleanRef for each build keeps kind 4's matching state from carrying over
            // between builds.
            val styler = UiLambda(matched, range, mergedStyle, 4)
            builder.b = builder.a.c(styler)
            Unit
        }

        8 -> {
            val entry = second as K3.j_2
            val entries = first as SnapshotStateList<K3.j_2>
            entries.add(entry)
            // This kind returns L3.m_2's result rather than Unit. The entry is added to the list
            // before that call.
            L3.m_2(third as L3.q_2, entry, entries, 0)
        }

        9 -> {
            val menuScope = input as x.d_2
            val items = (first as M.c_2).a
            val size = (items as Collection<*>).size
            for (index in 0 until size) {
                val item = (items as List<*>)[index] as M.b_2
                if (item is M.d_2) {
                    val label = E.f_2(8, item)
                    // A c of 0 means the item has no icon.
                    val icon = if (item.c == 0) {
                        null
                    } else {
                        n0.d_2(O.l(0, item), true, -1930700965)
                    }
                    x.d_2.b(menuScope, label, icon, ActionDispatcherCallback(28, item, third as M.g_2), 6)
                } else if (item is M.h_2) {
                    // Items of type M.h_2 are skipped when there is no context.
                    val context = second as Context?
                    if (context != null) {
                        val actionIndex = item.c
                        val classification = item.b
                        // A negative index uses the classification's own label and icon. Otherwise
                        // the action at that index is used.
                        if (actionIndex < 0) {
                            val label = E.f_2(9, classification)
                            val drawable = classification.icon
                            val icon = if (drawable != null) {
                                n0.d_2(O.l(1, drawable), true, -1123224187)
                            } else {
                                null
                            }
                            x.d_2.b(menuScope, label, icon, ActionDispatcherCallback(context, classification), 6)
                        } else {
                            val action = classification.actions[actionIndex] as RemoteAction
                            val isPrimary = actionIndex == 0
                            val label = E.f_2(10, action)
                            // The action at index 0 always shows its icon. Later actions show one
                            // only if shouldShowIcon() is true.
                            val icon = if (!isPrimary && !action.shouldShowIcon()) {
                                null
                            } else {
                                n0.d_2(O.l(2, action), true, -1261173016)
                            }
                            x.d_2.b(menuScope, label, icon, IndexedTask(23, action), 6)
                        }
                    }
                } else if (item is M.f_2) {
                    menuScope.a.add(x.b_2.b)
                }
            }
            Unit
        }

        10 -> {
            val semantics = input as a1.A_2
            val links = first as List<*>
            // An empty link list adds no semantics.
            if (!links.isEmpty()) {
                val size = links.size
                val text = second as d1.g_2
                val onLinkClick = third as (Any?) -> Any?
                if (size == 1) {
                    val link = links.first() as d1.e_2
                    // The link's start and end must lie within the text, or substring throws.
                    val label = text.b.substring(link.b, link.c)
                    val action = LinkClickAction(onLinkClick, link, 0)
                    semantics.b(a1.n_2.b, a1.a_2(label, action))
                } else {
                    val actions = (links as List<d1.e_2>).map { link ->
                        val label = text.b.substring(link.b, link.c)
                        a1.f_2(label, LinkClickAction(onLinkClick, link, 1))
                    }
                    semantics.b(a1.n_2.x, actions)
                }
            }
            Unit
        }

        11 -> onSignedUrlFetched(input)
        12 -> onNotificationPermissionResult(input)
        13 -> onSelectionPointerDown(input)
        14 -> buildTextFieldContextMenu(input)
        15 -> onKeyboardAction(input)
        16 -> onRecipeUnitSelected(input)
        17 -> buildRecipeStepList(input)
        18 -> onPopularCookSelected(input)
        19 -> onTabSelected(input)
        20 -> onDonenessOptionSelected(input)
        21 -> onTargetTemperatureChanged(input)
        22 -> onZendaTraSectionSelected(input)
        23 -> indicatorOffset(input)
        24 -> buildItemList(input)
        25 -> onSheetOffsetSettled(input)
        26 -> drawOutlineCutout(input)
        27 -> addDismissSemantics(input)
        28 -> placeWithScrollOffset(input)

        else -> {
            val data = input as VerticalListData
            val resource = first as ZendaTraResource
            // The first item whose title equals the row's title is used. With no match nothing
            // happens.
            val item = resource.items.firstOrNull { it.title == data.title }
            if (item != null) {
                val deeplink = item.deeplink
                val video = item.video
                // The type is compared by its enum constant name, so renaming "External" changes
                // which branch runs.
                val type = item.type.name
                // External resources open the deeplink as a URL instead of navigating in-app.
                val cta = ZendaTraCta(
                    if (type != "External") deeplink else null,
                    video,
                    if (type == "External") deeplink else null
                )
                val context = third as Context
                (second as CtaViewModel).handleCta(cta, context)
            }
            Unit
        }
    }
}
