package app.util

import analytics.DefaultEventConnector
import analytics.EventConnector
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.y_2
import androidx.compose.runtime.Z
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.t_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.animation.transition.AnimationSpecs
import animation.Animations
import appcore.AppInstance
import appcore.SharedOps
import autofill.AutoFillNode
import autofill.AutoFillTree
import autofill.AutoFiller
import com.google.zxing.common.BitMatrix as BitGrid
import com.google.zxing.common.PerspectiveTransform as Perspective
import callbacks.NoOpAction
import app.home.ScreenContent
import chefcontent.ValueChangeHandler
import chefroute.ChefScreenRestart
import chefscreen.ChefContentRestart
import app.chef.LoadChefCoroutine as RecipeDetailsLambda
import app.chef.model.ChefUiState
import app.chef.ChefViewModel
import com.landevo.app.R
import kotlinx.serialization.SerializationException as DecodeException
import kotlinx.serialization.DeserializationStrategy as ValueReader
import com.google.android.gms.internal.measurement.x1_2
import com.google.firebase.messaging.FirebaseMessaging
import com.landevo.app.grill.control.dashboard.DashboardUiState
import androidx.lifecycle.viewmodel.CreationExtras as CreationData
import dashboard.DashboardBody
import dashboard.GrillScreenRestart
import dashboard.IndexedHandler
import app.landing.IndexedTask as ViewModelAction
import landing.ActionDispatcher as ViewModelArgAction
import app.landing.ViewModelContentLambda
import dbutil.Columns
import kotlinx.serialization.encoding.CompositeDecoder as ElementDecoder
import kotlinx.serialization.encoding.Decoder as ValueDecoder
import kotlinx.serialization.descriptors.SerialDescriptor as IndexedDescriptor
import kotlinx.serialization.builtins.serializer
import app.markdown.AppColors
import design.AppFonts
import app.markdown.AppText
import com.landevo.app.compose.GarrerixTheme
import effects.TreeRegistration
import fields.BasicFields
import fields.KeyActions
import fields.KeyOptions
import fn.Callback0
import fn.Callback1
import fn.Callback2
import focus.FocusModifiers
import fonts.FontWeights
import formats.Formats
import java.util.concurrent.Future
import androidx.compose.ui.geometry.Rect as Bounds
import app.compose.ZendaTraViewModel
import grilloverlay.GrillOverlay
import installations.Installations
import installations.InstallationsApi
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.core.J_2
import io.sentry.c1_2
import kits.CoreKit
import labeledfield.FieldDecoration
import labeledfield.FocusChangeHandler
import labeledfield.ImeActionHandler
import labeledfield.LabeledFieldRestart
import lambdas.LambdaFactory
import n0.d_2 as RestartableLambda
import layouts.PlacementModifiers
import lists.CollectionSizes
import lists.EmptyItems
import lists.ListOps
import locals.UiLocals
import material.Scaffolds
import metrics.DeliveryEnvelope
import metrics.DeliveryEvent
import metrics.MessageKind
import modifiers.DefaultAlignments
import modifiers.EmptyModifier
import modifiers.ModifierMaterializer
import modifiers.UiModifier
import K3.E_2 as RouteController
import androidx.navigation.NavGraphBuilder as RouteGraphBuilder
import nodes.NodeSetters
import app.onboarding.RecipeRouteContent as NotesContent
import notifications.NotificationChecks
import notifications.PayloadEncoder
import owners.OwnerLookup
import graphics.Color2 as ColorOps
import androidx.compose.ui.graphics.SolidColor as SolidPaint
import com.landevo.app.grill.pairing.model.PairingSession
import app.recipe.navigation.RecipeDetailsComposable as RecipeRouteContent
import app.recipe.navigation.PreheatRecipeDetailsComposable as RecipeStepsContent
import recipenav.RouteTransition
import com.google.zxing.NotFoundException as NotFound
import schema.ForeignKeyRow
import androidx.room.util.TableInfo.Index as IndexInfo
import sending.EventTransport
import kotlinx.serialization.descriptors.SerialDescriptor as TypeDescriptor
import sorting.KeyComparator
import sqlite.DbConnection
import sqlite.DbStatement
import androidx.lifecycle.ViewModelStore as StoreModel
import support.Helpers
import androidx.compose.ui.text.input.VisualTransformation as TextTransform
import textstyle.TextLook
import threads.WorkerThreadFactory
import app.analytics.AnalyticsTracker
import app.analytics.GrillFlowSubtype
import transitions.FadeTransition
import transport.PayloadEncoding
import transport.ProductInfo
import transport.TransportEvent
import transportimpl.DefaultTransportSource
import androidx.compose.ui.unit.Density as ScreenDensity
import viewrequest.ViewRequester
import viewrequest.ViewRequesters
import androidx.compose.runtime.CompositionContext as ViewTreeOwner

import java.io.File
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

// readEventField (Sentry's event deserializer), escapeBytes (protobuf's text escaper) and fitConstraints (Compose text layout) are left out: the served libraries run their own.
abstract class SharedHelpers : ValueDecoder, ElementDecoder {

    companion object {

        /**
         * Draws the recipe details body: ScreenContent receives all eight value parameters plus a
         * scroll state and runs inside GarrerixTheme. The mask gives each parameter a three-bit
         * slot, so uiState sits at bits 1–3, onBackClick at 4–6 and modifier at 19–21. For each
         * slot the caller left at zero, it adds 4 or 2 depending on composerImpl.f or
         * composerImpl.h for that argument.
         */
        @JvmStatic
        fun RecipeDetailsContent(
            uiState: ChefUiState,
            onBackClick: Callback0,
            onRecipeClick: Callback1,
            onSeeAllClick: Callback1,
            onFollowClick: Callback0,
            onRetry: Callback0,
            modifier: t0.AnyModifier?,
            composer: m_2?,
            i: Int
        ) {
            val composerImpl = composer as r_2
            composerImpl.d0(948458899)
            var mask: Int
            // A slot that is already non-zero in i is copied unchanged and its argument is never
            // checked, so a caller passing its own flags decides that slot.
            if ((i and 6) == 0) {
                mask = (if (composerImpl.f(uiState)) 4 else 2) or i
            } else {
                mask = i
            }
            if ((i and 0x30) == 0) {
                mask = mask or (if (composerImpl.h(onBackClick)) 32 else 16)
            }
            if ((i and 0x180) == 0) {
                mask = mask or (if (composerImpl.h(onRecipeClick)) 256 else 128)
            }
            if ((i and 0xc00) == 0) {
                mask = mask or (if (composerImpl.h(onSeeAllClick)) 2048 else 1024)
            }
            if ((i and 0x6000) == 0) {
                mask = mask or (if (composerImpl.h(onFollowClick)) 16384 else 8192)
            }
            if ((0x30000 and i) == 0) {
                mask = mask or (if (composerImpl.h(onRetry)) 131072 else 65536)
            }
            if ((0x180000 and i) == 0) {
                mask = mask or (if (composerImpl.f(modifier)) 1048576 else 524288)
            }

            // 0x92493 keeps bit 0 plus the low bit of each of the seven slots (bits 1, 4, 7, 10,
            // 13, 16, 19), and 599186 is 0x92492, the same bits without bit 0. The second argument
            // is therefore false only when bit 0 is clear and every slot holds the 2 code. For
            // example, i = 0 with all seven checks false gives 2 + 16 + 128 + 1024 + 8192 + 65536
            // + 524288 = 599186.
            if (composerImpl.S(mask and 1, (0x92493 and mask) != 599186)) {
                // scrollState exists only on this path and goes into ScreenContent with every
                // parameter except composer and i.
                val scrollState = y_2.p(composerImpl)
                // ScreenContent's arguments run modifier, uiState, onRetry, onBackClick,
                // scrollState, onFollowClick, onRecipeClick, onSeeAllClick, which is not this
                // function's parameter order. Keep that order when either signature changes.
                val body = LambdaFactory.create(
                    1200183831,
                    ScreenContent(modifier, uiState, onRetry, onBackClick, scrollState, onFollowClick, onRecipeClick, onSeeAllClick),
                    composerImpl
                )
                (@androidx.compose.runtime.Composable { GarrerixTheme(body as @androidx.compose.runtime.Composable () -> Unit) } as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composerImpl, 0)
            } else {
                composerImpl.V()
            }

            // Runs after either branch, so a ChefContentRestart is stored even when the body was
            // skipped. It gets the parameters in declaration order with the caller's i, not the
            // computed mask.
            val endRestartGroup = composerImpl.t()
            if (endRestartGroup != null) {
                endRestartGroup.d = ChefContentRestart(
                    uiState, onBackClick, onRecipeClick, onSeeAllClick, onFollowClick, onRetry, modifier, i
                )
            }
        }

        /**
         * Resolves a ChefViewModel, collects its uiState, sets up the load step for recipeId,
         * builds follow and retry callbacks and hands everything to RecipeDetailsContent. Unlike
         * that function, it computes the recipeId slot and the three callback slots from
         * composerImpl whatever i holds. The constant 0x16000 sets both bits of the modifier slot
         * (bits 13–14) and the 2 code in the viewModel slot (bit 16).
         */
        @JvmStatic
        fun RecipeDetailsScreen(
            recipeId: String?,
            onBackClick: Callback0,
            onRecipeClick: Callback1,
            onSeeAllClick: Callback1,
            modifier: t0.AnyModifier?,
            viewModel: ChefViewModel?,
            composer: m_2?,
            i: Int
        ) {
            val composerImpl = composer as r_2
            composerImpl.d0(-1061835566)
            val mask = i or (if (composerImpl.f(recipeId)) 4 else 2) or
                    (if (composerImpl.h(onBackClick)) 32 else 16) or
                    (if (composerImpl.h(onRecipeClick)) 256 else 128) or
                    (if (composerImpl.h(onSeeAllClick)) 2048 else 1024) or
                    0x16000
            var effectiveModifier: t0.AnyModifier?
            var effectiveVm: ChefViewModel?

            if (composerImpl.S(mask and 1, (0x12493 and mask) != 74898)) {
                composerImpl.X()
                val mask2: Int
                // With bit 0 of i set and composerImpl.B() false, the caller's modifier and
                // viewModel are kept. The other branch substitutes EmptyModifier.EMPTY and obtains
                // the view model. Both branches clear bits 16–18 (0x70000), so mask2 no longer
                // carries the viewModel slot.
                if ((i and 1) != 0 && !composerImpl.B()) {
                    composerImpl.V()
                    effectiveModifier = modifier
                    mask2 = mask and 0x70000.inv()
                    effectiveVm = viewModel
                } else {
                    effectiveModifier = EmptyModifier.EMPTY
                    // Without a ViewModelStoreOwner there is no fallback, and the
                    // IllegalStateException leaves this function before anything is drawn.
                    val viewModelStoreOwner = OwnerLookup.current(composerImpl)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    // Only owners that implement HasDefaultViewModelProviderFactory contribute
                    // their default creation extras; every other owner gets CreationData.Empty.
                    val extras: CreationData = if (viewModelStoreOwner is androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                        viewModelStoreOwner.defaultViewModelCreationExtras
                    } else {
                        CreationData.Empty
                    }
                    // The result of CoreKit.obtainViewModel is cast to ChefViewModel, so a view
                    // model of another type fails here with ClassCastException.
                    effectiveVm = CoreKit.obtainViewModel(
                        ChefViewModel::class,
                        viewModelStoreOwner,
                        null,
                        null,
                        extras,
                        composerImpl
                    ) as ChefViewModel
                    mask2 = mask and 0x70000.inv()
                }

                composerImpl.q()
                // On the keep-arguments branch, effectiveVm is whatever the caller passed, so a
                // caller setting bit 0 of i must pass a non-null viewModel or the !! throws
                // NullPointerException.
                val uiStateFlow = t_2.m(effectiveVm!!.uiState, composerImpl, 0)
                // True when the recipeId slot (bits 1–3) reads exactly 4, meaning
                // composerImpl.f(recipeId) returned true and i carried nothing there. If i also
                // set bit 1, the slot reads 6 and this is false.
                val recipeIdChanged = (mask2 and 0xe) == 4
                val empty = androidx.compose.runtime.l.a

                // This is the slot-reuse pattern used throughout. The value from composerImpl.P()
                // is compared with empty, and a new object is built and passed to composerImpl.m0
                // only on that match or when an input was flagged. Rebuilding on a new effectiveVm
                // or recipeId keeps the load lambda bound to the current pair.
                val loadChanged = composerImpl.h(effectiveVm) or recipeIdChanged
                var loadEffect = composerImpl.P()
                if (loadChanged || loadEffect == empty) {
                    loadEffect = RecipeDetailsLambda(effectiveVm, recipeId, null)
                    composerImpl.m0(loadEffect)
                }
                t_2.f(composerImpl, recipeId, loadEffect as Callback2)

                val currentState = uiStateFlow.value as ChefUiState

                // The follow callback captures only effectiveVm, so unlike the load and retry
                // objects it is not rebuilt when recipeIdChanged.
                val followChanged = composerImpl.h(effectiveVm)
                var onFollowClick = composerImpl.P()
                if (followChanged || onFollowClick == empty) {
                    onFollowClick = ViewModelAction(18, effectiveVm)
                    composerImpl.m0(onFollowClick)
                }

                // The retry callback captures recipeId, so it is rebuilt when recipeIdChanged. A
                // reused instance would keep retrying the id it was built with.
                val retryChanged = composerImpl.h(effectiveVm) or recipeIdChanged
                var onRetry = composerImpl.P()
                if (retryChanged || onRetry == empty) {
                    onRetry = ViewModelArgAction(23, effectiveVm, recipeId)
                    composerImpl.m0(onRetry)
                }

                // (mask2 and 0x1ff0) keeps bits 4–12, the onBackClick, onRecipeClick and
                // onSeeAllClick slots, which sit at the same bits in RecipeDetailsContent. The
                // uiState, follow and retry slots arrive as zero, so that function computes them
                // itself. 0x180000 fills its modifier slot so its modifier check is skipped.
                RecipeDetailsContent(
                    currentState, onBackClick, onRecipeClick, onSeeAllClick,
                    onFollowClick as Callback0, onRetry as Callback0,
                    effectiveModifier, composerImpl, (mask2 and 0x1ff0) or 0x180000
                )
            } else {
                // Nothing is read from the view model on this branch; the restart object below
                // then holds the caller's own modifier and viewModel.
                composerImpl.V()
                effectiveModifier = modifier
                effectiveVm = viewModel
            }

            // ChefScreenRestart receives effectiveModifier and effectiveVm. After the default
            // branch ran, it therefore holds EmptyModifier.EMPTY and the obtained ChefViewModel,
            // together with the caller's unmodified i.
            val endRestartGroup = composerImpl.t()
            if (endRestartGroup != null) {
                endRestartGroup.d = ChefScreenRestart(recipeId, onBackClick, onRecipeClick, onSeeAllClick, effectiveModifier, effectiveVm, i)
            }
        }

        /**
         * Builds the grill status screen. It collects activeCount from eventCallbacks, keeps a
         * Float offset in a slot, and creates one layout node holding a Scaffold with a top bar
         * and DashboardBody. GrillDashboard and GrillOverlay are drawn after the Scaffold inside
         * the same node. Only zendaTraViewModel has a slot: bits 1–3 get 4 or 2 from
         * composerImpl.h every time, ORed onto whatever i already holds.
         */
        @JvmStatic
        fun BindGrillStatus(zendaTraViewModel: ZendaTraViewModel, composer: m_2?, i: Int) {
            val composerImpl = composer as r_2
            composerImpl.d0(-40432960)
            val mask = i or (if (composerImpl.h(zendaTraViewModel)) 4 else 2)

            // (mask and 3) != 2 is false only when bit 0 is clear and bit 1 is set. For example, i
            // = 0 with composerImpl.h false gives mask 2 and the else branch, while h true gives
            // 4, and (4 and 3) = 0 takes the main branch.
            if (composerImpl.S(mask and 1, (mask and 3) != 2)) {
                val statusController = zendaTraViewModel.eventCallbacks
                val indexState = t_2.m(statusController.activeCount, composerImpl, 0)
                val dashboardState = t_2.m(zendaTraViewModel.webViewToggler.uiState, composerImpl, 0).value as DashboardUiState
                val context = composerImpl.j(AndroidCompositionLocals_androidKt.b) as Context

                // The offset holder is created once with 0.0f and reused afterwards. DashboardBody
                // receives the holder itself, while GrillOverlay is given its current value
                // converted to Float.
                var offsetSlot = composerImpl.P()
                val empty = androidx.compose.runtime.l.a
                if (offsetSlot == empty) {
                    offsetSlot = t_2.C(0.0f)
                    composerImpl.m0(offsetSlot)
                }
                val offsetState = offsetSlot as Z<Any?>

                // The ViewModelArgAction captures statusController and context, so it is rebuilt
                // when either one is flagged. Otherwise the stored instance is handed on as a
                // Callback0.
                val lambdaChanged = composerImpl.h(statusController) or composerImpl.h(context)
                var existingLambda = composerImpl.P()
                if (lambdaChanged || existingLambda == empty) {
                    existingLambda = ViewModelArgAction(0, statusController, context)
                    composerImpl.m0(existingLambda)
                }
                android.support.v4.media.session.b_2.a(0, 1, composerImpl, existingLambda as Callback0, false)

                val emptyModifier = EmptyModifier.EMPTY
                // The node sequence is as follows. It gets a measure policy from n_2.d, the
                // locals, a key hash from composerImpl.T and the materialized modifier. After f0
                // comes k(nodeFactory) or p0, depending on composerImpl.S, then the NodeSetters
                // writes in fixed order. LabeledTextField repeats this for its column and its box,
                // each matched by a composerImpl.p(true) after its children.
                val measurePolicy = androidx.compose.foundation.layout.n_2.d(DefaultAlignments.boxStart, false)
                val keyHash = java.lang.Long.hashCode(composerImpl.T)
                val locals = composerImpl.l()
                val materialized = ModifierMaterializer.materialize(composerImpl, emptyModifier)
                val nodeFactory = NodeSetters.nodeFactory
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.p0()
                }
                t_2.I(composerImpl, measurePolicy, NodeSetters.setMeasurePolicy)
                t_2.I(composerImpl, locals, NodeSetters.setLocals)
                t_2.w(composerImpl, keyHash, NodeSetters.setKeyHash)
                t_2.E(composerImpl, NodeSetters.attach)
                t_2.I(composerImpl, materialized, NodeSetters.setModifier)

                // Both lambdas are made through LambdaFactory.create with fixed numbers.
                // contentLambda carries offsetState and indexState, so the body and GrillOverlay
                // read the same two state holders.
                val topBar = LambdaFactory.create(
                    -111514155,
                    ViewModelContentLambda(statusController),
                    composerImpl
                )
                val contentLambda = LambdaFactory.create(
                    -1428764085,
                    DashboardBody(offsetState, statusController, zendaTraViewModel, context, indexState),
                    composerImpl
                )
                Scaffolds.scaffold(
                    null, null, topBar, null, null, 0, 0L, 0L, null, contentLambda, composerImpl, 805306752
                )
                // The grill dashboard over the main screen while its view model shows it.
                app.dashboard.GrillDashboard(zendaTraViewModel.webViewToggler, statusController, composerImpl, 0)

                // mask and 0xe hands the overlay the same change group this function computed for
                // zendaTraViewModel.
                GrillOverlay.show(
                    zendaTraViewModel,
                    (offsetState.value as Number).toFloat(),
                    (indexState.value as Number).toInt(),
                    composerImpl,
                    mask and 0xe
                )

                composerImpl.p(true)
            } else {
                composerImpl.V()
            }

            // Runs on both branches, so a GrillScreenRestart holding the view model and the
            // caller's i is stored even when the body was skipped.
            val endRestartGroup = composerImpl.t()
            if (endRestartGroup != null) {
                endRestartGroup.d = GrillScreenRestart(zendaTraViewModel, i, 0)
            }
        }

        // Both longs pack two floats: high 32 bits hold x / width, low 32 bits hold y / height
        @JvmStatic
        fun packedToRect(offset: Long, size: Long): Bounds {
            // Float.fromBits reinterprets each 32-bit half, so no precision is lost, and toInt()
            // drops the high half left by shr 32. Example: offset packing 10f and 20f with size
            // packing 30f and 40f gives Bounds(10, 20, 40, 60), because right and bottom are the
            // origin plus the size.
            val left = Float.fromBits((offset shr 32).toInt())
            val top = Float.fromBits((offset and 0xFFFFFFFFL).toInt())
            val right = Float.fromBits((size shr 32).toInt()) + left
            val bottom = Float.fromBits((size and 0xFFFFFFFFL).toInt()) + top
            return Bounds(left, top, right, bottom)
        }

        /**
         * Draws a column holding an outlined text field with an animated label and, when
         * requested, an error line below it. defaults carries one bit per omitted parameter: 4
         * modifier, 8 label, 0x10 placeholder, 0x20 enabled, 0x40 isError, 0x80 errorText, 0x100
         * keyboardType, 0x200 capitalization, 0x400 imeAction, 0x800 onImeAction, 0x1000
         * visualTransformation, 0x10000 trailingContent, 0x20000 onFocusLost, 0x40000
         * autofillTypes. changed and changed1 are the caller's slot bits behind mask and mask1.
         */
        @JvmStatic
        fun LabeledTextField(
            value: String,
            onValueChange: Callback1,
            modifier: UiModifier?,
            label: String?,
            placeholder: String?,
            enabled: Boolean,
            isError: Boolean,
            errorText: String?,
            keyboardType: Int,
            capitalization: Int,
            imeAction: Int,
            onImeAction: Callback0?,
            visualTransformation: TextTransform?,
            singleLine: Boolean,
            maxLines: Int,
            trailingContent: RestartableLambda?,
            onFocusLost: Callback0?,
            autofillTypes: List<*>?,
            focusedBorderColor: Long,
            unfocusedBorderColor: Long,
            errorColor: Long,
            backgroundColor: Long,
            textColor: Long,
            placeholderColor: Long,
            labelColor: Long,
            composer: m_2?,
            changed: Int,
            changed1: Int,
            defaults: Int
        ) {
            val composerImpl = composer as r_2
            composerImpl.d0(-1814690933)
            var mask: Int
            // This follows the same three-bit slot scheme as RecipeDetailsContent, with value at
            // bits 1–3 and onValueChange at 4–6. A parameter whose default bit is set gets both
            // slot bits, for example 0x180 for modifier, and its argument is never checked.
            if ((changed and 6) == 0) {
                mask = (if (composerImpl.f(value)) 4 else 2) or changed
            } else {
                mask = changed
            }
            if ((changed and 0x30) == 0) {
                mask = mask or (if (composerImpl.h(onValueChange)) 32 else 16)
            }
            val modifierDefault = defaults and 4
            if (modifierDefault != 0) {
                mask = mask or 0x180
            } else if ((changed and 0x180) == 0) {
                mask = mask or (if (composerImpl.f(modifier)) 256 else 128)
            }
            val labelDefault = defaults and 8
            if (labelDefault != 0) {
                mask = mask or 0xc00
            } else if ((changed and 0xc00) == 0) {
                mask = mask or (if (composerImpl.f(label)) 2048 else 1024)
            }
            val enabledDefault = defaults and 0x20
            if (enabledDefault != 0) {
                mask = mask or 0x30000
            } else if ((changed and 0x30000) == 0) {
                mask = mask or (if (composerImpl.g(enabled)) 131072 else 65536)
            }
            val isErrorDefault = defaults and 0x40
            if (isErrorDefault != 0) {
                mask = mask or 0x180000
            } else if ((changed and 0x180000) == 0) {
                mask = mask or (if (composerImpl.g(isError)) 1048576 else 524288)
            }
            val errorTextDefault = defaults and 0x80
            if (errorTextDefault != 0) {
                mask = mask or 0xc00000
            } else if ((changed and 0xc00000) == 0) {
                mask = mask or (if (composerImpl.f(errorText)) 8388608 else 4194304)
            }
            val keyboardTypeDefault = defaults and 0x100
            if (keyboardTypeDefault != 0) {
                mask = mask or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                mask = mask or (if (composerImpl.d(keyboardType)) 67108864 else 33554432)
            }
            val capitalizationDefault = defaults and 0x200
            if (capitalizationDefault != 0) {
                mask = mask or 0x30000000
            } else if ((changed and 0x30000000) == 0) {
                mask = mask or (if (composerImpl.d(capitalization)) 536870912 else 268435456)
            }
            // Parameters from imeAction onward are tracked in mask1, built from changed1, with
            // slots restarting at bits 1–3.
            val imeActionDefault = defaults and 0x400
            var mask1: Int
            if (imeActionDefault != 0) {
                mask1 = changed1 or 6
            } else if ((changed1 and 6) == 0) {
                mask1 = changed1 or (if (composerImpl.d(imeAction)) 4 else 2)
            } else {
                mask1 = changed1
            }
            val onImeActionDefault = defaults and 0x800
            if (onImeActionDefault != 0) {
                mask1 = mask1 or 0x30
            } else if ((changed1 and 0x30) == 0) {
                mask1 = mask1 or (if (composerImpl.h(onImeAction)) 32 else 16)
            }
            val transformationDefault = defaults and 0x1000
            if (transformationDefault != 0) {
                mask1 = mask1 or 0x180
            } else if ((changed1 and 0x180) == 0) {
                mask1 = mask1 or (if (composerImpl.f(visualTransformation)) 256 else 128)
            }
            // 0x36c00 sets both bits of the slots at 10–11, 13–14 and 16–17, so those three slots
            // are never checked against composerImpl.
            mask1 = mask1 or 0x36c00
            val trailingDefault = defaults and 0x10000
            if (trailingDefault != 0) {
                mask1 = mask1 or 0x180000
            } else if ((changed1 and 0x180000) == 0) {
                mask1 = mask1 or (if (composerImpl.h(trailingContent)) 1048576 else 524288)
            }
            val onFocusLostDefault = defaults and 0x20000
            if (onFocusLostDefault != 0) {
                mask1 = mask1 or 0xc00000
            } else if ((changed1 and 0xc00000) == 0) {
                mask1 = mask1 or (if (composerImpl.h(onFocusLost)) 8388608 else 4194304)
            }
            val autofillDefault = defaults and 0x40000
            if (autofillDefault != 0) {
                mask1 = mask1 or 0x6000000
            } else if ((changed1 and 0x6000000) == 0) {
                mask1 = mask1 or (if (composerImpl.f(autofillTypes)) 67108864 else 33554432)
            }
            // The slot at bits 28–30 gets the 2 code only when changed1 left it empty;
            // maskedDefaults clears those three bits again.
            if ((changed1 and 0x30000000) == 0) {
                mask1 = mask1 or 0x10000000
            }

            // The *Value copies start as the caller's arguments. They are what the body uses and
            // what LabeledFieldRestart stores, so defaults applied in the else branch below carry
            // into the restart object.
            var modifierValue = modifier
            var labelValue = label
            var placeholderValue = placeholder
            var enabledValue = enabled
            var isErrorValue = isError
            var errorTextValue = errorText
            var keyboardTypeValue = keyboardType
            var capitalizationValue = capitalization
            var imeActionValue = imeAction
            var onImeActionValue = onImeAction
            var transformationValue = visualTransformation
            var singleLineValue = singleLine
            var maxLinesValue = maxLines
            var trailingValue = trailingContent
            var onFocusLostValue = onFocusLost
            var autofillTypesValue = autofillTypes
            var focusedBorderValue = focusedBorderColor
            var unfocusedBorderValue = unfocusedBorderColor
            var errorColorValue = errorColor
            var backgroundColorValue = backgroundColor
            var textColorValue = textColor
            var placeholderColorValue = placeholderColor
            var labelColorValue = labelColor

            // For the else branch, both masks must match. mask ignores bits 13–15 because
            // placeholder never gets a slot check, while mask1 is compared across all ten slots.
            // With bit 0 clear and every compared slot holding the 2 code, the values are
            // 0x12490492 (306775186) and 0x12492492 (306783378).
            if (composerImpl.S(mask and 1, (mask and 0x12490493) != 306775186 || (mask1 and 0x12492493) != 306783378)) {
                composerImpl.X()
                val empty = androidx.compose.runtime.l.a
                val maskedDefaults: Int
                // Bit 0 of changed with composerImpl.B() false keeps every caller value. Otherwise
                // the flagged defaults apply: modifier EMPTY; label, placeholder, errorText and
                // trailingContent null; enabled true; isError false; keyboardType 1;
                // capitalization 0; imeAction 6; visualTransformation None; autofill
                // EmptyItems.EMPTY.
                if ((changed and 1) != 0 && !composerImpl.B()) {
                    composerImpl.V()
                    maskedDefaults = mask1 and 0x70000000.inv()
                } else {
                    if (modifierDefault != 0) {
                        modifierValue = EmptyModifier.EMPTY
                    }
                    if (labelDefault != 0) {
                        labelValue = null
                    }
                    if ((defaults and 0x10) != 0) {
                        placeholderValue = null
                    }
                    if (enabledDefault != 0) {
                        enabledValue = true
                    }
                    if (isErrorDefault != 0) {
                        isErrorValue = false
                    }
                    if (errorTextDefault != 0) {
                        errorTextValue = null
                    }
                    if (keyboardTypeDefault != 0) {
                        keyboardTypeValue = 1
                    }
                    if (capitalizationDefault != 0) {
                        capitalizationValue = 0
                    }
                    if (imeActionDefault != 0) {
                        imeActionValue = 6
                    }
                    // A defaulted onImeAction or onFocusLost becomes a NoOpAction(21), each
                    // created through its own P and m0 pair and reused afterwards.
                    if (onImeActionDefault != 0) {
                        var noOp = composerImpl.P()
                        if (noOp == empty) {
                            noOp = NoOpAction(21)
                            composerImpl.m0(noOp)
                        }
                        onImeActionValue = noOp as Callback0
                    }
                    if (transformationDefault != 0) {
                        transformationValue = TextTransform.None
                    }
                    if (trailingDefault != 0) {
                        trailingValue = null
                    }
                    if (onFocusLostDefault != 0) {
                        var noOp = composerImpl.P()
                        if (noOp == empty) {
                            noOp = NoOpAction(21)
                            composerImpl.m0(noOp)
                        }
                        onFocusLostValue = noOp as Callback0
                    }
                    if (autofillDefault != 0) {
                        autofillTypesValue = EmptyItems.EMPTY
                    }
                    textColorValue = AppColors.focused.value
                    placeholderColorValue = AppColors.unfocused.value
                    errorColorValue = AppColors.error.value
                    backgroundColorValue = ColorOps.TRANSPARENT
                    labelColorValue = AppColors.label.value
                    maskedDefaults = mask1 and 0x70000000.inv()
                    maxLinesValue = 1
                    focusedBorderValue = textColorValue
                    singleLineValue = true
                    unfocusedBorderValue = placeholderColorValue
                }
                composerImpl.q()

                // isFocused starts false in its own slot. labelRaised ORs it with a non-empty
                // value, so typed text keeps the label raised after focus leaves.
                var focusedSlot = composerImpl.P()
                if (focusedSlot == empty) {
                    focusedSlot = t_2.C(java.lang.Boolean.FALSE)
                    composerImpl.m0(focusedSlot)
                }
                val isFocused = focusedSlot as Z<Any?>
                val labelRaised = (isFocused.value as Boolean) || value.length > 0

                // With the 0x40000 default bit, a null autofillTypes becomes EmptyItems.EMPTY. On
                // the keep-arguments branch no default applies, so a null passed there throws at
                // this !!.
                val types = autofillTypesValue!!
                val autoFiller: AutoFiller?
                if (!types.isEmpty()) {
                    composerImpl.b0(-161218830)
                    autoFiller = composerImpl.j(UiLocals.autoFiller) as AutoFiller?
                    composerImpl.p(false)
                } else {
                    composerImpl.b0(-702803630)
                    composerImpl.p(false)
                    autoFiller = null
                }
                val autoFillTree: AutoFillTree?
                if (!types.isEmpty()) {
                    composerImpl.b0(-161215918)
                    autoFillTree = composerImpl.j(UiLocals.autoFillTree) as AutoFillTree?
                    composerImpl.p(false)
                } else {
                    composerImpl.b0(-702713358)
                    composerImpl.p(false)
                    autoFillTree = null
                }

                // autofillChanged is true when the autofill slot (bits 25–27) reads 4. Then, or on
                // first use, the node is rebuilt from types and a ValueChangeHandler around
                // onValueChange. With empty types a null is stored, so the slot stays occupied
                // either way.
                val autofillChanged = (maskedDefaults and 0xe000000) == 67108864
                var nodeSlot = composerImpl.P()
                if (autofillChanged || nodeSlot == empty) {
                    val node = if (!types.isEmpty()) AutoFillNode(types, ValueChangeHandler(1, onValueChange)) else null
                    composerImpl.m0(node)
                    nodeSlot = node
                }
                val autoFillNode = nodeSlot as AutoFillNode?
                if (autoFillNode != null && autoFillTree != null) {
                    composerImpl.b0(-702401094)
                    val registrationChanged = composerImpl.h(autoFillTree) or composerImpl.h(autoFillNode)
                    var registration = composerImpl.P()
                    if (registrationChanged || registration == empty) {
                        registration = TreeRegistration(9, autoFillTree, autoFillNode)
                        composerImpl.m0(registration)
                    }
                    t_2.d(autoFillNode, registration as Callback1, composerImpl)
                } else {
                    composerImpl.b0(-707100105)
                }
                composerImpl.p(false)

                // requester and scope are made once and reused. The requester is attached to the
                // field modifier, and both are handed to FocusChangeHandler.
                var requesterSlot = composerImpl.P()
                if (requesterSlot == empty) {
                    requesterSlot = ViewRequester()
                    composerImpl.m0(requesterSlot)
                }
                val requester = requesterSlot as ViewRequester
                var scopeSlot = composerImpl.P()
                if (scopeSlot == empty) {
                    scopeSlot = t_2.o(composerImpl)
                    composerImpl.m0(scopeSlot)
                }
                val scope = scopeSlot

                // Targets follow labelRaised: size 14 when raised and 16 at rest, offset -24 when
                // raised and 0 at rest. Both animations share the spec AnimationSpecs.tween(150,
                // 0, null, 6).
                val labelSize = Animations.animateFloat(
                    if (labelRaised) 14.0f else 16.0f, AnimationSpecs.tween(150, 0, null, 6), "labelFontSize", null, composerImpl, 3120, 20
                )
                val labelOffsetTarget = if (labelRaised) -24f else 0f
                val labelOffset = Animations.animateOffset(
                    labelOffsetTarget, AnimationSpecs.tween(150, 0, null, 6), "labelOffset", composerImpl, 432, 8
                )
                // Error outranks focus: with isErrorValue true the border stays errorColorValue
                // even while focused. Otherwise focus selects focusedBorderValue, and an idle
                // field gets unfocusedBorderValue.
                val borderColor = if (isErrorValue) {
                    errorColorValue
                } else if (isFocused.value as Boolean) {
                    focusedBorderValue
                } else {
                    unfocusedBorderValue
                }

                // Column holding the bordered field and the optional error text
                val columnModifier = B0_2.d(modifierValue, 1.0f)
                val columnPolicy = androidx.compose.foundation.layout.u_2.a(
                    androidx.compose.foundation.layout.h_2.c, DefaultAlignments.columnStart, composerImpl, 0
                )
                val columnKeyHash = java.lang.Long.hashCode(composerImpl.T)
                val columnLocals = composerImpl.l()
                val columnMaterialized = ModifierMaterializer.materialize(composerImpl, columnModifier)
                val nodeFactory = NodeSetters.nodeFactory
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.p0()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                t_2.I(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocals = NodeSetters.setLocals
                t_2.I(composerImpl, columnLocals, setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                t_2.w(composerImpl, columnKeyHash, setKeyHash)
                val attach = NodeSetters.attach
                t_2.E(composerImpl, attach)
                val setModifier = NodeSetters.setModifier
                t_2.I(composerImpl, columnMaterialized, setModifier)

                val emptyModifier = EmptyModifier.EMPTY
                // borderColor is recomputed on each pass and fed into SharedOps.outline with width
                // argument 2f, so the box's modifier follows the error and focus state.
                val boxModifier = SharedOps.outline(B0_2.d(emptyModifier, 1.0f), 2f, borderColor)
                val boxPolicy = androidx.compose.foundation.layout.n_2.d(DefaultAlignments.boxStart, false)
                val boxKeyHash = java.lang.Long.hashCode(composerImpl.T)
                val boxLocals = composerImpl.l()
                val boxMaterialized = ModifierMaterializer.materialize(composerImpl, boxModifier)
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.p0()
                }
                t_2.I(composerImpl, boxPolicy, setMeasurePolicy)
                t_2.I(composerImpl, boxLocals, setLocals)
                Helpers.writeKeyHash(boxKeyHash, composerImpl, setKeyHash, composerImpl, attach)
                t_2.I(composerImpl, boxMaterialized, setModifier)
                composerImpl.b0(-1908866847)

                // density turns 16f into the TextLook size. A disabled field draws its text at
                // half alpha through ColorOps.withAlpha(0.5f, ...).
                val density = composerImpl.j(UiLocals.density) as ScreenDensity
                val resolvedTextColor = if (enabledValue) textColorValue else ColorOps.withAlpha(0.5f, textColorValue)
                val fontSize = density.toTextSize(16f)
                val textLook = TextLook(resolvedTextColor, fontSize, FontWeights.REGULAR, AppFonts.body, 0L, 0, 0L, 16777176)
                val cursorPaint = SolidPaint(AppColors.cursor)
                // KeyOptions takes capitalization, keyboard type and IME action in that order,
                // which is not the order of this function's parameters.
                val keyOptions = KeyOptions(capitalizationValue, keyboardTypeValue, imeActionValue, 114)

                // imeChanged is true when the onImeAction slot (bits 4–6 of maskedDefaults) reads
                // 32. All five ImeActionHandler objects wrap the same onImeActionValue and differ
                // only in the number passed, so every entry in KeyActions routes to one callback.
                val imeChanged = (maskedDefaults and 0x70) == 32
                var doneHandler = composerImpl.P()
                if (imeChanged || doneHandler == empty) {
                    doneHandler = ImeActionHandler(3, onImeActionValue)
                    composerImpl.m0(doneHandler)
                }
                var goHandler = composerImpl.P()
                if (imeChanged || goHandler == empty) {
                    goHandler = ImeActionHandler(4, onImeActionValue)
                    composerImpl.m0(goHandler)
                }
                var nextHandler = composerImpl.P()
                if (imeChanged || nextHandler == empty) {
                    nextHandler = ImeActionHandler(5, onImeActionValue)
                    composerImpl.m0(nextHandler)
                }
                var searchHandler = composerImpl.P()
                if (imeChanged || searchHandler == empty) {
                    searchHandler = ImeActionHandler(6, onImeActionValue)
                    composerImpl.m0(searchHandler)
                }
                var sendHandler = composerImpl.P()
                if (imeChanged || sendHandler == empty) {
                    sendHandler = ImeActionHandler(7, onImeActionValue)
                    composerImpl.m0(sendHandler)
                }
                val keyActions = KeyActions(
                    doneHandler as Callback1, goHandler as Callback1, nextHandler as Callback1,
                    searchHandler as Callback1, sendHandler as Callback1, 8
                )

                // The field modifier is built in three layers: the requester attached to a B0_2.d
                // base, an onPlaced handler around autoFillNode that is rebuilt when the node is
                // flagged, and then the focus handler.
                val requesterModifier = ViewRequesters.attach(B0_2.d(emptyModifier, 1.0f), requester)
                val placedChanged = composerImpl.h(autoFillNode)
                var placedHandler = composerImpl.P()
                if (placedChanged || placedHandler == empty) {
                    placedHandler = IndexedHandler(11, autoFillNode)
                    composerImpl.m0(placedHandler)
                }
                val placedModifier = PlacementModifiers.onPlaced(requesterModifier, placedHandler as Callback1)
                // The onFocusLost slot reading 4 (bits 22–24 equal 8388608) forces a rebuild, as
                // does any flagged change to scope, requester, autoFillNode or autoFiller.
                // FocusChangeHandler receives isFocused, the same state behind labelRaised and the
                // border color.
                val focusChanged = ((maskedDefaults and 0x1c00000) == 8388608) or composerImpl.h(scope) or
                        composerImpl.h(requester) or composerImpl.h(autoFillNode) or composerImpl.h(autoFiller)
                var focusHandler = composerImpl.P()
                if (focusChanged || focusHandler == empty) {
                    focusHandler = FocusChangeHandler(scope, onFocusLostValue, autoFillNode, autoFiller, requester, isFocused, 0)
                    composerImpl.m0(focusHandler)
                }
                val fieldModifier = FocusModifiers.onChange(placedModifier, focusHandler as Callback1)
                val decoration = LambdaFactory.create(
                    -1099274926,
                    FieldDecoration(trailingValue, labelValue, isErrorValue, errorColorValue, labelColorValue, labelSize, labelOffset),
                    composerImpl
                )
                // These flags move slots into BasicFields.field's layout. mask and 0x7e carries
                // the value and onValueChange slots, and (mask shr 6) and 0x1c00 moves enabled
                // from bits 16–18 to 10–12. maskedDefaults shl 15 moves its bits 10–15 to 25–30.
                // (maskedDefaults shr 3) and 0x70 moves bits 7–9, the visualTransformation slot,
                // to 4–6.
                val shifted = maskedDefaults shl 15
                BasicFields.field(
                    value, onValueChange, fieldModifier, enabledValue, textLook, keyOptions, keyActions,
                    singleLineValue, maxLinesValue, 0, transformationValue, null, null, cursorPaint, decoration, composerImpl,
                    ((mask shr 6) and 0x1c00) or (mask and 0x7e) or (shifted and 0xe000000) or (shifted and 0x70000000),
                    ((maskedDefaults shr 3) and 0x70) or 0x30000,
                    13328
                )
                composerImpl.p(false)
                composerImpl.p(true)

                // The error line needs isErrorValue and non-empty text, so an error with null or
                // empty text shows only the error border. (mask shr 21) and 0xe moves the
                // errorText slot from bits 22–24 to bits 1–3 for AppText.show.
                val shownErrorText = errorTextValue
                if (isErrorValue && (shownErrorText != null && shownErrorText.length != 0)) {
                    composerImpl.b0(-2042875373)
                    androidx.compose.foundation.layout.b_2.g(composerImpl, B0_2.f(emptyModifier, 8f))
                    AppText.show(
                        shownErrorText, null, errorColorValue, 0, false, 12, null, 0, composerImpl,
                        ((mask shr 21) and 0xe) or 0x30000, 218
                    )
                } else {
                    composerImpl.b0(-2052796799)
                }
                composerImpl.p(false)
                composerImpl.p(true)
            } else {
                composerImpl.V()
            }

            // LabeledFieldRestart gets the resolved *Value variables plus the caller's changed,
            // changed1 and defaults, never mask or mask1.
            val endRestartGroup = composerImpl.t()
            if (endRestartGroup != null) {
                endRestartGroup.d = LabeledFieldRestart(
                    value, onValueChange, modifierValue, labelValue, placeholderValue, enabledValue, isErrorValue,
                    errorTextValue, keyboardTypeValue, capitalizationValue, imeActionValue, onImeActionValue,
                    transformationValue, singleLineValue, maxLinesValue, trailingValue, onFocusLostValue,
                    autofillTypesValue, focusedBorderValue, unfocusedBorderValue, errorColorValue,
                    backgroundColorValue, textColorValue, placeholderColorValue, labelColorValue,
                    changed, changed1, defaults
                )
            }
        }

        /**
         * Sizes the pool at processors minus one, capped at 4 and floored at 2. For example, 8
         * processors give min(7, 4) = 4, 2 processors give max(2, 1) = 2, and a single processor
         * still gets 2 threads. daemon is passed on to WorkerThreadFactory.
         */
        @JvmStatic
        fun newWorkerPool(daemon: Boolean): ExecutorService {
            val threadFactory = WorkerThreadFactory(daemon)
            val maxThreads = Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)
            val poolSize = Math.max(2, maxThreads)
            return Executors.newFixedThreadPool(poolSize, threadFactory)
        }

        /**
         * Accepts radix 2 through 36 inclusive, the range java.lang.Long.toString supports; 1 and
         * 37 both throw IllegalArgumentException.
         */
        @JvmStatic
        fun checkRadix(radix: Int) {
            if (2 > radix || radix >= 37) {
                throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(2, 36)}")
            }
        }

        /**
         * Reference equality comes first, so two nulls compare as 0, and a null sorts before any
         * non-null value. Otherwise first.compareTo(second) decides, which can throw
         * ClassCastException when the two values are not mutually comparable.
         */
        @JvmStatic
        fun compareValues(first: Comparable<*>?, second: Comparable<*>?): Int {
            return when {
                first === second -> 0
                first == null -> -1
                second == null -> 1
                else -> (first as Comparable<Any>).compareTo(second)
            }
        }

        /**
         * Resolution order: an uninitialised app logs and returns false. Next, the
         * export_to_big_query preference wins whenever present, then the
         * delivery_metrics_exported_to_big_query_enabled manifest meta-data, and otherwise false.
         * The first AppInstance.get() only probes for the IllegalStateException.
         */
        @JvmStatic
        fun isBigQueryExportEnabled(): Boolean {
            try {
                AppInstance.get()
            } catch (e: IllegalStateException) {
                Log.i("FirebaseMessaging",
                    "FirebaseApp has not being initialized. Device might be in direct boot mode. Skip exporting delivery metrics to Big Query")
                return false
            }

            val app = AppInstance.get()
            app.ensureAlive()
            val context = app.context

            val prefs = context.getSharedPreferences("com.google.firebase.messaging", 0)
            if (prefs.contains("export_to_big_query")) {
                return prefs.getBoolean("export_to_big_query", false)
            }

            // A NameNotFoundException, or a null package manager, application info or meta-data
            // bundle, all end in the false result below.
            try {
                val pm = context.packageManager
                if (pm != null) {
                    val appInfo = pm.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                    if (appInfo != null) {
                        val metaData = appInfo.metaData
                        if (metaData != null && metaData.containsKey("delivery_metrics_exported_to_big_query_enabled")) {
                            return appInfo.metaData.getBoolean(
                                "delivery_metrics_exported_to_big_query_enabled", false)
                        }
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // fall through
            }

            return false
        }

        /**
         * A case-insensitive match compares the uppercase forms, then the lowercase of those
         * uppercase forms, so characters whose uppercase mappings differ can still match. For
         * example, 'a' and 'A' both uppercase to 'A'; with ignoreCase false only identical
         * characters match.
         */
        @JvmStatic
        fun charsEqual(first: Char, second: Char, ignoreCase: Boolean): Boolean {
            if (first == second) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            val upperFirst = Character.toUpperCase(first)
            val upperSecond = Character.toUpperCase(second)
            return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond)
        }

        /**
         * Walks from view toward the root and returns the first ViewTreeOwner stored under
         * R.id.view_tree_owner_tag, skipping tags of other types. Each step takes what
         * com.bumptech.glide.d_2.F returns for the current view, and the walk ends with null once
         * that is not a View.
         */
        @JvmStatic
        fun findCompositionContext(view: View): ViewTreeOwner? {
            var current: View? = view
            while (current != null) {
                val tag = current.getTag(R.id.view_tree_owner_tag)
                val owner = if (tag is ViewTreeOwner) tag else null
                if (owner != null) {
                    return owner
                }
                val parent = com.bumptech.glide.d_2.F(current)
                current = if (parent is View) parent else null
            }
            return null
        }

        /**
         * Copies only the instant. The result comes from Calendar.getInstance(locale), so it takes
         * the default time zone and the locale's calendar type, not the source's. A null calendar
         * yields one set to the current time.
         */
        @JvmStatic
        fun copyCalendar(calendar: Calendar?, locale: Locale?): Calendar {
            if (calendar == null) {
                return Calendar.getInstance(locale)
            }
            val timeInMillis = calendar.timeInMillis
            val copy = Calendar.getInstance(locale)
            copy.timeInMillis = timeInMillis
            return copy
        }

        /**
         * The future must already be done, otherwise IllegalStateException is thrown with the
         * future in the message. The loop repeats only on InterruptedException, remembering it and
         * restoring the thread's interrupt flag before returning the value or rethrowing an
         * ExecutionException or any other failure.
         */
        @JvmStatic
        @Throws(ExecutionException::class)
        fun getDone(future: Future<*>): Any? {
            if (!future.isDone()) {
                throw IllegalStateException(Formats.lenientFormat("Future was expected to be done: %s", future))
            }
            var interrupted = false
            while (true) {
                val result: Any?
                try {
                    result = future.get()
                } catch (e: InterruptedException) {
                    interrupted = true
                    continue
                } catch (e: Throwable) {
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                    throw e
                }
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
                return result
            }
        }

        /**
         * Returns null when the service from x1_2.q() is not a WifiManager or has no connection
         * info. Otherwise it returns the current connection's RSSI, which WifiInfo reports in dBm.
         */
        @JvmStatic
        fun getWifiRssi(): Int? {
            val systemService = x1_2.q().getSystemService("wifi")
            val wifiManager = systemService as? WifiManager
            if (wifiManager != null) {
                val connectionInfo = wifiManager.connectionInfo
                if (connectionInfo != null) {
                    return connectionInfo.rssi
                }
            }
            return null
        }

        /**
         * A path already set in options is kept. Otherwise sentry_profiling_traces under
         * java.io.tmpdir is used. mkdirs returning false counts as a failure only when the
         * directory still does not exist, so a directory left from an earlier run is accepted.
         */
        @JvmStatic
        fun ensureProfilingTracesDir(options: SentryOptions) {
            if (options.getProfilingTracesDirPath() != null) {
                return
            }

            val fallbackDir = File(
                System.getProperty("java.io.tmpdir"),
                "sentry_profiling_traces"
            ).apply {
                if (!mkdirs() && !exists()) {
                    throw IllegalArgumentException(
                        "Creating a fallback directory for profiling failed in ${this.absolutePath}"
                    )
                }
            }

            options.setProfilingTracesDirPath(fallbackDir.absolutePath)
        }

        @JvmStatic
        fun isSpaceOrWhitespace(c: Char): Boolean {
            return Character.isWhitespace(c) || Character.isSpaceChar(c)
        }

        /**
         * Runs two independent steps. Intents passing isAnalyticsMessage are first logged as "_nr"
         * through logScionEvent. Then, for intents whose action is not RECEIVE_DIRECT_BOOT and
         * when isBigQueryExportEnabled agrees, a DeliveryEvent is built from the extras and sent.
         * A null transport factory ends the method with a log line.
         */
        @JvmStatic
        fun reportMessageDeliveryMetrics(intent: Intent?) {
            if (isAnalyticsMessage(intent)) {
                // isAnalyticsMessage returns false for a null intent, so this !! only ever sees a
                // non-null intent.
                logScionEvent(intent!!.extras, "_nr")
            }

            // priority stays 0 unless the delivered priority below resolves to normal (5) or high
            // (10).
            var priority = 0
            if (intent != null && "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" != intent.action && isBigQueryExportEnabled()) {
                val transportFactory = FirebaseMessaging.getTransportFactory()
                if (transportFactory == null) {
                    J_2.d("FirebaseMessaging",
                        "TransportFactory is null. Skip exporting message delivery metrics to Big Query")
                    return
                }

                var topic: String? = null
                var bigQueryEvent: DeliveryEvent? = null
                if (intent != null) {
                    var extras = intent.extras
                    // A missing extras bundle becomes Bundle.EMPTY, so every lookup below returns
                    // null or its default instead of failing.
                    if (extras == null) {
                        extras = Bundle.EMPTY
                    }

                    // google.ttl may arrive as an Int or a numeric String, so "3600" yields 3600.
                    // An unparsable string is logged and, like any other type or a missing key,
                    // gives 0.
                    val rawTtl = extras!!.get("google.ttl")
                    val ttl = when (rawTtl) {
                        is Int -> rawTtl
                        is String -> {
                            try {
                                Integer.parseInt(rawTtl)
                            } catch (e: NumberFormatException) {
                                J_2.p("FirebaseMessaging", "Invalid TTL: $rawTtl")
                                0
                            }
                        }
                        else -> 0
                    }

                    // An empty or missing google.to is replaced by the installation ID, obtained
                    // by blocking on Installations getId(). ExecutionException or
                    // InterruptedException there is rethrown as RuntimeException out of this
                    // method.
                    var destination = extras.getString("google.to")
                    if (TextUtils.isEmpty(destination)) {
                        try {
                            val app = AppInstance.get()
                            destination = SharedOps.await(
                                (app.component(InstallationsApi::class.java) as Installations).getId()
                            ) as String?
                        } catch (e: ExecutionException) {
                            throw RuntimeException(e)
                        } catch (e: InterruptedException) {
                            throw RuntimeException(e)
                        }
                    }

                    val app = AppInstance.get()
                    app.ensureAlive()
                    val packageName = app.context.packageName

                    val messageType = if (NotificationChecks.isNotification(extras))
                        MessageKind.DISPLAY_NOTIFICATION
                    else
                        MessageKind.DATA_MESSAGE

                    // 0 = unknown, 1 = high, 2 = normal
                    var deliveredPriority = extras.getString("google.delivered_priority")
                    // delivered_priority wins. If it is absent and priority_reduced is "1", the
                    // level is normal; otherwise google.priority is read. For example, a missing
                    // delivered_priority, a reduced value of "0" and a priority of "high" give
                    // level 1 and priority 10. Any other text gives level 0 and priority 0.
                    val priorityLevel: Int
                    if (deliveredPriority == null && "1" == extras.getString("google.priority_reduced")) {
                        priorityLevel = 2
                    } else {
                        if (deliveredPriority == null) {
                            deliveredPriority = extras.getString("google.priority")
                        }
                        priorityLevel = if ("high" == deliveredPriority) 1
                        else if (!("normal" == deliveredPriority)) 0
                        else 2
                    }
                    if (priorityLevel == 2) {
                        priority = 5
                    } else if (priorityLevel == 1) {
                        priority = 10
                    }

                    // The message id falls back from google.message_id to message_id and then to
                    // an empty string. Topic, collapse key and the two analytics labels likewise
                    // become empty strings when absent.
                    var messageId = extras.getString("google.message_id")
                    if (messageId == null) {
                        messageId = extras.getString("message_id")
                    }
                    val msgId = messageId ?: ""

                    val from = extras.getString("from")
                    // Only a from value starting with /topics/ counts as a topic; any other sender
                    // leaves topicStr empty.
                    if (from != null && from.startsWith("/topics/")) {
                        topic = from
                    }
                    val topicStr = topic ?: ""

                    val collapseKeyStr = extras.getString("collapse_key") ?: ""
                    val labelStr = extras.getString("google.c.a.m_l") ?: ""
                    val composerLabelStr = extras.getString("google.c.a.c_l") ?: ""

                    // The number is looked up in order: the google.c.sender.id extra, then
                    // gcmSenderId, then applicationId. An applicationId starting with "1:" is
                    // split on colons and its second part parsed, so "1:123:android:abc" gives
                    // 123; any other applicationId is parsed whole. Each failed parse is logged
                    // and falls to the next source, or to 0 at the last.
                    val parsedNumber: Long = run senderLookup@{
                        if (extras.containsKey("google.c.sender.id")) {
                            try {
                                return@senderLookup java.lang.Long.parseLong(extras.getString("google.c.sender.id"))
                            } catch (e: NumberFormatException) {
                                J_2.q("FirebaseMessaging", "error parsing project number", e)
                            }
                        }
                        val app2 = AppInstance.get()
                        app2.ensureAlive()
                        val options = app2.options
                        val senderId = options.gcmSenderId
                        if (senderId != null) {
                            try {
                                return@senderLookup java.lang.Long.parseLong(senderId)
                            } catch (e: NumberFormatException) {
                                J_2.q("FirebaseMessaging", "error parsing sender ID", e)
                            }
                        }
                        app2.ensureAlive()
                        val appId = options.applicationId
                        if (!appId.startsWith("1:")) {
                            try {
                                java.lang.Long.parseLong(appId)
                            } catch (e: NumberFormatException) {
                                J_2.q("FirebaseMessaging", "error parsing app ID", e)
                                0L
                            }
                        } else {
                            val parts = appId.split(":")
                            if (parts.size >= 2) {
                                val secondPart = parts[1]
                                if (!secondPart.isEmpty()) {
                                    try {
                                        java.lang.Long.parseLong(secondPart)
                                    } catch (e: NumberFormatException) {
                                        J_2.q("FirebaseMessaging", "error parsing app ID", e)
                                        0L
                                    }
                                } else {
                                    0L
                                }
                            } else {
                                0L
                            }
                        }
                    }

                    // Any non-positive result becomes 0, so an applicationId of "-5" yields
                    // project number 0.
                    val projectNumber = if (parsedNumber > 0L) parsedNumber else 0L
                    bigQueryEvent = DeliveryEvent(
                        projectNumber, msgId, destination, messageType, packageName,
                        collapseKeyStr, priority, ttl, topicStr, labelStr, composerLabelStr
                    )
                }

                // The encoding is fixed to proto and must be among the factory's encodings. The
                // IllegalArgumentException otherwise thrown is caught below and only logged. A
                // factory that is not a DefaultTransportSource fails the cast and is logged the
                // same way.
                if (bigQueryEvent != null) {
                    try {
                        val productId: Int = intent.getIntExtra("google.product_id", 111881503)
                        val product = ProductInfo(productId)
                        val encoding = PayloadEncoding("proto")
                        val encoder = PayloadEncoder(14)

                        val source = transportFactory as DefaultTransportSource
                        val supported = source.encodings
                        if (!supported.contains(encoding)) {
                            throw IllegalArgumentException(String.format(
                                "%s is not supported byt this factory. Supported encodings are: %s.",
                                encoding, supported))
                        }

                        val transport = EventTransport(source.backendName, encoding, encoder, source.runtime)
                        val envelope = DeliveryEnvelope(bigQueryEvent)
                        transport.send(TransportEvent(envelope, product))
                    } catch (e: RuntimeException) {
                        J_2.q("FirebaseMessaging", "Failed to send big query analytics payload.", e)
                    }
                }
            }
        }

        /**
         * Maps message extras into an analytics payload: c_id to _nmid, c_l to _nmn, m_l to label,
         * m_c to message_channel, a /topics/ sender to _nt, and ts and udt as ints to _nmt and
         * _ndt. For _nr and _nf events the display or data type goes to _nmc. An uninitialised app
         * or a missing connector only logs.
         */
        @JvmStatic
        fun logScionEvent(bundle: Bundle?, eventName: String?) {
            try {
                AppInstance.get()
            } catch (e: IllegalStateException) {
                J_2.d("FirebaseMessaging", "Default FirebaseApp has not been initialized. Skip logging event to GA.")
                return
            }

            val bundleToLog = bundle ?: Bundle()
            val payload = Bundle()

            val cid = bundleToLog.getString("google.c.a.c_id")
            if (cid != null) payload.putString("_nmid", cid)

            val composerLabel = bundleToLog.getString("google.c.a.c_l")
            if (composerLabel != null) payload.putString("_nmn", composerLabel)

            val messageLabel = bundleToLog.getString("google.c.a.m_l")
            // label and message_channel skip empty strings as well as null, while _nmid and _nmn
            // accept an empty string.
            if (!TextUtils.isEmpty(messageLabel)) payload.putString("label", messageLabel)

            val messageChannel = bundleToLog.getString("google.c.a.m_c")
            if (!TextUtils.isEmpty(messageChannel)) payload.putString("message_channel", messageChannel)

            val fromRaw = bundleToLog.getString("from")
            val topic = if (fromRaw != null && fromRaw.startsWith("/topics/")) fromRaw else null
            if (topic != null) payload.putString("_nt", topic)

            val scheduledTime = bundleToLog.getString("google.c.a.ts")
            // A non-numeric timestamp is logged and leaves _nmt out, and the rest of the payload
            // is still logged; udt into _ndt behaves the same way.
            if (scheduledTime != null) {
                try {
                    payload.putInt("_nmt", Integer.parseInt(scheduledTime))
                } catch (e: NumberFormatException) {
                    J_2.q("FirebaseMessaging", "Error while parsing timestamp in GCM event", e)
                }
            }

            // udt stays null when the key is absent. A present key holding a non-String value also
            // yields null from Bundle.getString.
            var udt: String? = null
            if (bundleToLog.containsKey("google.c.a.udt")) {
                udt = bundleToLog.getString("google.c.a.udt")
            }

            if (udt != null) {
                try {
                    payload.putInt("_ndt", Integer.parseInt(udt))
                } catch (e: NumberFormatException) {
                    J_2.q("FirebaseMessaging", "Error while parsing use_device_time in GCM event", e)
                }
            }

            val messageType = if (NotificationChecks.isNotification(bundleToLog)) "display" else "data"

            if ("_nr" == eventName || "_nf" == eventName) {
                payload.putString("_nmc", messageType)
            }

            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                Log.d("FirebaseMessaging",
                    "Logging to scion event=" + eventName + " scionPayload=" + payload)
            }

            // The event goes out with "fcm" as the first argument, and the connector must be a
            // DefaultEventConnector for the cast to succeed.
            val analytics = AppInstance.get().component(EventConnector::class.java) as EventConnector?
            if (analytics != null) {
                (analytics as DefaultEventConnector).logEvent("fcm", eventName, payload)
            } else {
                J_2.p("FirebaseMessaging", "Unable to log event: analytics library is missing")
            }
        }

        /**
         * first must be as long as second or exactly one longer; anything else throws. Characters
         * alternate starting with first, so "ace" and "bd" give "abcde", and "ab" with "cd" gives
         * "acbd".
         */
        @JvmStatic
        fun interleaveStrings(first: String, second: String): String {
            val lenDiff = first.length - second.length
            if (lenDiff < 0 || lenDiff > 1) {
                throw IllegalArgumentException("Invalid input received")
            }

            val sb = StringBuilder(first.length + second.length)
            var i = 0
            while (i < first.length) {
                sb.append(first[i])
                if (second.length > i) {
                    sb.append(second[i])
                }
                i++
            }

            return sb.toString()
        }

        /**
         * Reads the id, seq, from and to columns of every row into ForeignKeyRow objects, stepping
         * until step() returns false, then returns the list sorted by ListOps.sorted. Column
         * positions are looked up once by name before the loop, and id and seq are read as longs
         * and narrowed to Int.
         */
        @JvmStatic
        fun readRowsToList(statement: DbStatement): List<*> {
            val idIndex = Columns.indexOf(statement, "id")
            val seqIndex = Columns.indexOf(statement, "seq")
            val fromIndex = Columns.indexOf(statement, "from")
            val toIndex = Columns.indexOf(statement, "to")

            val rows = CoreKit.newListBuilder()
            while (statement.step()) {
                val idVal = statement.getLong(idIndex).toInt()
                val seqVal = statement.getLong(seqIndex).toInt()
                val fromVal = statement.getText(fromIndex)
                val toVal = statement.getText(toIndex)

                rows.add(ForeignKeyRow(fromVal, idVal, seqVal, toVal))
            }

            return ListOps.sorted(CoreKit.finishList(rows))
        }

        @JvmStatic
        fun readIndexInfo(connection: DbConnection, tableName: String, unique: Boolean): IndexInfo? {
            val cursor = connection.prepare("PRAGMA index_xinfo(`$tableName`)")
            cursor.use { statement ->
                val seqnoIndex = Columns.indexOf(statement, "seqno")
                val cidIndex = Columns.indexOf(statement, "cid")
                val nameIndex = Columns.indexOf(statement, "name")
                val descIndex = Columns.indexOf(statement, "desc")

                if (seqnoIndex == -1 || cidIndex == -1 || nameIndex == -1 || descIndex == -1) {
                    return null
                }

                val columnsMap = LinkedHashMap<Int, String>()
                val ordersMap = LinkedHashMap<Int, String>()
                while (statement.step()) {
                    val cid = statement.getLong(cidIndex).toInt()
                    // SQLite reports a negative cid for rowid (-1) and expression (-2) entries, so
                    // only named key columns reach the maps.
                    if (cid < 0) {
                        continue
                    }

                    val seqNum = statement.getLong(seqnoIndex).toInt()
                    val columnName = statement.getText(nameIndex)
                    // A desc value above 0 marks a descending column; 0 gives ASC.
                    val order = if (statement.getLong(descIndex) > 0L) "DESC" else "ASC"
                    // Both maps are keyed by seqno, so a repeated seqno replaces the column and
                    // its order together, keeping the two lists the same length.
                    columnsMap[seqNum] = columnName
                    ordersMap[seqNum] = order
                }

                // Compose the output lists
                val sortedColumns = ListOps.sortedWith(columnsMap.entries, KeyComparator(3))
                val columnList = ArrayList<String>(CollectionSizes.sizeOrDefault(sortedColumns, 10))
                for (entry in sortedColumns as Iterable<Map.Entry<*, *>>) {
                    columnList.add(entry.value as String)
                }
                val columns = ListOps.toList(columnList)
                val sortedOrders = ListOps.sortedWith(ordersMap.entries, KeyComparator(4))
                val orderList = ArrayList<String>(CollectionSizes.sizeOrDefault(sortedOrders, 10))
                for (entry in sortedOrders as Iterable<Map.Entry<*, *>>) {
                    orderList.add(entry.value as String)
                }
                val orders = ListOps.toList(orderList)
                return IndexInfo(tableName, unique, columns, orders)
            }
        }

        /**
         * Registers seven destinations on navGraphBuilder, each through io.sentry.config.a_2.h
         * with a route pattern, four transition objects and content wrapped in a RestartableLambda
         * with true and a fixed number. Every pattern carries {recipeId}, and
         * make_now_grill_selection also carries {preheatInfo}. The notes route's NotesContent gets
         * only onBack.
         */
        @JvmStatic
        fun registerRecipeRoutes(
            navGraphBuilder: RouteGraphBuilder,
            navController: RouteController,
            routeArgument: String,
            onNavigate: wd.c_2,
            onBack: () -> Unit
        ) {
            // Each route's transitions are built in the order of its enter, exit, popEnter and
            // popExit variables and passed in that order. Only the details route uses a
            // FadeTransition, for its enter.
            val detailsEnter = FadeTransition(29)
            val detailsExit = RouteTransition(0)
            val detailsPopEnter = RouteTransition(10)
            val detailsPopExit = RouteTransition(15)
            val detailsContent = RecipeRouteContent(routeArgument, navController, onBack)
            io.sentry.config.a_2.h(navGraphBuilder, "recipe_details/{recipeId}", null, detailsEnter, detailsExit, detailsPopEnter,
                detailsPopExit, RestartableLambda(detailsContent, true, 1623655456), 134)

            val stepsEnter = RouteTransition(17)
            val stepsExit = RouteTransition(18)
            val stepsPopEnter = RouteTransition(19)
            val stepsPopExit = RouteTransition(20)
            // RecipeStepsContent takes onBack before onNavigate here, but onNavigate before onBack
            // for the grill selection route; check its constructor before reordering either call.
            val stepsContent = RecipeStepsContent(routeArgument, onBack, onNavigate, navController)
            io.sentry.config.a_2.h(navGraphBuilder, "recipe_steps/{recipeId}", null, stepsEnter, stepsExit, stepsPopEnter,
                stepsPopExit, RestartableLambda(stepsContent, true, -765559543), 134)

            val ingredientsEnter = RouteTransition(8)
            val ingredientsExit = RouteTransition(16)
            val ingredientsPopEnter = RouteTransition(21)
            val ingredientsPopExit = RouteTransition(22)
            val ingredientsContent = RecipeRouteContent(routeArgument, onBack, navController, 3)
            io.sentry.config.a_2.h(navGraphBuilder, "recipe_ingredients/{recipeId}", null, ingredientsEnter, ingredientsExit,
                ingredientsPopEnter, ingredientsPopExit, RestartableLambda(ingredientsContent, true, 416673192), 134)

            val notesEnter = RouteTransition(23)
            val notesExit = RouteTransition(24)
            val notesPopEnter = RouteTransition(25)
            val notesPopExit = RouteTransition(26)
            val notesContent = NotesContent(1, onBack)
            io.sentry.config.a_2.h(navGraphBuilder, "recipe_notes/{recipeId}", null, notesEnter, notesExit, notesPopEnter,
                notesPopExit, RestartableLambda(notesContent, true, 1598905927), 134)

            val reviewsEnter = RouteTransition(1)
            val reviewsExit = RouteTransition(2)
            val reviewsPopEnter = RouteTransition(3)
            val reviewsPopExit = RouteTransition(4)
            val reviewsContent = RecipeRouteContent(routeArgument, onBack, navController, 0)
            io.sentry.config.a_2.h(navGraphBuilder, "recipe_reviews/{recipeId}", null, reviewsEnter, reviewsExit,
                reviewsPopEnter, reviewsPopExit, RestartableLambda(reviewsContent, true, -1513828634), 134)

            val reviewFormEnter = RouteTransition(5)
            val reviewFormExit = RouteTransition(6)
            val reviewFormPopEnter = RouteTransition(7)
            val reviewFormPopExit = RouteTransition(9)
            val reviewFormContent = RecipeRouteContent(routeArgument, onBack, navController, 1)
            io.sentry.config.a_2.h(navGraphBuilder, "recipe_review_form/{recipeId}", null, reviewFormEnter, reviewFormExit,
                reviewFormPopEnter, reviewFormPopExit, RestartableLambda(reviewFormContent, true, -331595899), 134)

            val grillSelectionEnter = RouteTransition(11)
            val grillSelectionExit = RouteTransition(12)
            val grillSelectionPopEnter = RouteTransition(13)
            val grillSelectionPopExit = RouteTransition(14)
            val grillSelectionContent = RecipeStepsContent(routeArgument, onNavigate, onBack, navController)
            io.sentry.config.a_2.h(navGraphBuilder, "make_now_grill_selection/{recipeId}/{preheatInfo}", null,
                grillSelectionEnter, grillSelectionExit, grillSelectionPopEnter, grillSelectionPopExit,
                RestartableLambda(grillSelectionContent, true, 850636836), 134)
        }

        // Samples the source grid through a perspective transform into a width x height grid
        @JvmStatic
        @Throws(NotFound::class)
        fun warpPixels(
            bitMatrix: BitGrid,
            width: Int,
            height: Int,
            transform: Perspective
        ): BitGrid {
            // Non-positive output sizes are rejected with the shared NotFound instance before
            // anything is allocated.
            if (width <= 0 || height <= 0) {
                throw NotFound.getNotFoundInstance()
            }

            val warped = BitGrid(width, height)
            // coords holds the x, y pairs for one output row. Width 3 gives six floats, [0.5, y,
            // 1.5, y, 2.5, y] with y = row + 0.5, so the samples sit at pixel centres before
            // transformPoints maps them.
            val pointCount = width * 2
            val coords = FloatArray(pointCount)

            for (row in 0 until height) {
                val yCenter = row + 0.5f

                var i = 0
                while (i < pointCount) {
                    coords[i] = (i / 2) + 0.5f
                    coords[i + 1] = yCenter
                    i += 2
                }

                val last = pointCount - 1
                // Projective mapping of each sample point (x, y): x' = (a11*x + a21*y + a31) / d
                // and y' = (a12*x + a22*y + a32) / d, with d = a13*x + a23*y + a33. With the
                // identity transform (a11 = a22 = a33 = 1, the rest 0) the points stay
                // unchanged.
                transform.transformPoints(coords)

                // Clamp points that fall just outside the grid, scanning from the start
                val imageWidth = bitMatrix.width
                val imageHeight = bitMatrix.height
                // Only points within one pixel of the edge are pulled in. toInt truncates toward
                // zero, so an x of -0.7 becomes 0 and is left alone, while -1.2 becomes -1 and is
                // set to 0. An x equal to the image width is set to width - 1, and anything
                // farther out throws NotFound. The scan stops at the first point whose x and y
                // both needed nothing.
                var nudged = true
                i = 0
                while (i < last && nudged) {
                    val x = coords[i].toInt()
                    val y = coords[i + 1].toInt()

                    if (x < -1 || x > imageWidth || y < -1 || y > imageHeight) {
                        throw NotFound.getNotFoundInstance()
                    }

                    if (x == -1) {
                        coords[i] = 0.0f
                        nudged = true
                    } else if (x != imageWidth) {
                        nudged = false
                    } else {
                        coords[i] = (imageWidth - 1).toFloat()
                        nudged = true
                    }
                    if (y == -1) {
                        coords[i + 1] = 0.0f
                        nudged = true
                    } else if (y == imageHeight) {
                        coords[i + 1] = (imageHeight - 1).toFloat()
                        nudged = true
                    }
                    i += 2
                }

                // Same clamping, scanning from the end
                nudged = true
                // The backward pass starts at the last pair (pointCount - 2) and stops the same
                // way, so both ends of a row are clamped while interior points stay as
                // transformed.
                i = pointCount - 2
                while (i >= 0 && nudged) {
                    val x = coords[i].toInt()
                    val y = coords[i + 1].toInt()

                    if (x < -1 || x > imageWidth || y < -1 || y > imageHeight) {
                        throw NotFound.getNotFoundInstance()
                    }

                    if (x == -1) {
                        coords[i] = 0.0f
                        nudged = true
                    } else if (x != imageWidth) {
                        nudged = false
                    } else {
                        coords[i] = (imageWidth - 1).toFloat()
                        nudged = true
                    }
                    if (y == -1) {
                        coords[i + 1] = 0.0f
                        nudged = true
                    } else if (y == imageHeight) {
                        coords[i + 1] = (imageHeight - 1).toFloat()
                        nudged = true
                    }
                    i -= 2
                }

                // Interior points get no range check. A lookup outside bitMatrix raises
                // ArrayIndexOutOfBoundsException, which becomes NotFound. Each set source bit sets
                // output column i / 2 of the current row.
                i = 0
                while (i < pointCount) {
                    try {
                        if (bitMatrix.get(coords[i].toInt(), coords[i + 1].toInt())) {
                            warped.set(i / 2, row)
                        }
                    } catch (e: ArrayIndexOutOfBoundsException) {
                        throw NotFound.getNotFoundInstance()
                    }
                    i += 2
                }
            }

            return warped
        }

        /**
         * Stores context, or clears it with null, under the tag findCompositionContext reads.
         * Lookups from any descendant of view find it unless a closer view has its own tag.
         */
        @JvmStatic
        fun setCompositionContext(view: View, context: ViewTreeOwner?) {
            view.setTag(R.id.view_tree_owner_tag, context)
        }

        /**
         * When the isAndroid flag from io.sentry.util.i.a is false and the detector is a c1_2, it
         * is replaced with io.sentry.t_2(options, 1) before use. If the detector's a() returns
         * true, an ERROR is logged and IllegalStateException is thrown, its message text chosen by
         * the same flag.
         */
        @JvmStatic
        fun shouldInitSentry(previousOptions: SentryOptions?, options: SentryOptions, checkPriority: Boolean): Boolean {
            val isAndroid = io.sentry.util.i.a
            if (!isAndroid && options.getVersionDetector() is c1_2) {
                options.setVersionDetector(io.sentry.t_2(options, 1))
            }

            if (options.getVersionDetector().a()) {
                options.getLogger().k(
                    SentryLevel.ERROR,
                    "Not initializing Sentry because mixed SDK versions have been detected."
                )
                val link = if (isAndroid) {
                    "https://docs.sentry.io/platforms/android/troubleshooting/mixed-versions"
                } else {
                    "https://docs.sentry.io/platforms/java/troubleshooting/mixed-versions"
                }
                throw IllegalStateException(
                    "Sentry SDK has detected a mix of versions. This is not supported and likely leads to crashes. Please always use the same version of all SDK modules (dependencies). See $link for more details."
                )
            }

            // Returns true unless all of these hold: priority checking is on, previous options
            // exist, force init is off, and the previous init priority's ordinal is higher. For
            // example, previous ordinal 2 with new ordinal 1 returns false, while equal ordinals
            // return true.
            return !checkPriority || previousOptions == null || options.isForceInit() ||
                    previousOptions.getInitPriority().ordinal <= options.getInitPriority().ordinal
        }

        /**
         * A null intent, the RECEIVE_DIRECT_BOOT action or missing extras never count; otherwise
         * only google.c.a.e equal to "1" does.
         */
        @JvmStatic
        fun isAnalyticsMessage(intent: Intent?): Boolean {
            if (intent != null && "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" != intent.action) {
                val extras = intent.extras ?: return false
                return "1" == extras.getString("google.c.a.e")
            }
            return false
        }

        /**
         * Builds the "Grill Pairing Completed" properties from the fixed flow and step names, the
         * subtype's value and PairingSession. Grill id and device type id are added only when
         * non-empty. Grill and home Wi-Fi strength are added only when known, the home value
         * coming from getWifiRssi. trackPairingError builds the same set plus error_name.
         */
        @JvmStatic
        fun trackPairingCompleted(context: GrillFlowSubtype) {
            val analyticsProperties = HashMap<String, Any?>()
            analyticsProperties["flow_type"] = "grill_pairing"
            analyticsProperties["flow_subtype"] = context.value
            analyticsProperties["step_id"] = "pairing_step_finishup"
            analyticsProperties["step_name"] = "Pairing Finish Up Started"

            if (PairingSession.grillId.length > 0) analyticsProperties["grill_id"] = PairingSession.grillId
            if (PairingSession.grillDeviceTypeId.length > 0) analyticsProperties["grill_device_type_id"] = PairingSession.grillDeviceTypeId
            val grillStrength: Number? = PairingSession.grillWifiStrength
            if (grillStrength != null) analyticsProperties["grill_wifi_strength"] = grillStrength.toInt()
            val homeStrength: Number? = getWifiRssi()
            if (homeStrength != null) analyticsProperties["home_wifi_strength"] = homeStrength.toInt()

            AnalyticsTracker.trackEvent("Grill Pairing Completed", analyticsProperties as Map<String, Any>)
        }

        @JvmStatic
        fun trackPairingError(context: GrillFlowSubtype, errorMessage: String?) {
            val analyticsProperties = HashMap<String, Any?>()
            analyticsProperties["flow_type"] = "grill_pairing"
            analyticsProperties["flow_subtype"] = context.value
            analyticsProperties["error_name"] = errorMessage
            analyticsProperties["step_id"] = "pairing_step_finishup"
            analyticsProperties["step_name"] = "Pairing Finish Up Started"

            if (PairingSession.grillId.length > 0) analyticsProperties["grill_id"] = PairingSession.grillId
            if (PairingSession.grillDeviceTypeId.length > 0) analyticsProperties["grill_device_type_id"] = PairingSession.grillDeviceTypeId
            val grillStrength: Number? = PairingSession.grillWifiStrength
            if (grillStrength != null) analyticsProperties["grill_wifi_strength"] = grillStrength.toInt()
            val homeStrength: Number? = getWifiRssi()
            if (homeStrength != null) analyticsProperties["home_wifi_strength"] = homeStrength.toInt()

            AnalyticsTracker.trackEvent("Grill Pairing Error", analyticsProperties as Map<String, Any>)
        }

        // Converts a long read as unsigned to double
        @JvmStatic
        fun unsignedToDouble(value: Long): Double {
            return (value ushr 11).toDouble() * 2048 + (value and 0x7ffL)
        }

        // Formats a long read as unsigned in the given radix
        @JvmStatic
        fun unsignedToString(radix: Int, value: Long): String {
            // Non-negative values need no unsigned handling and go straight to
            // java.lang.Long.toString.
            if (value >= 0L) {
                checkRadix(radix)
                return java.lang.Long.toString(value, radix)
            }
            // For values at or above 2^63, the quotient is estimated by halving, dividing and
            // doubling, which can land one short. The wrapped remainder is then at most one
            // divisor too large, and one correction fixes both. For radix 10 and value -1, the
            // quotient is 1844674407370955160 with remainder 15, corrected to 1844674407370955161
            // and 5, giving "18446744073709551615".
            val divisor = radix.toLong()
            var quotient = ((value ushr 1) / divisor) shl 1
            var remainder = value - quotient * divisor
            if (remainder >= divisor) {
                remainder -= divisor
                quotient += 1L
            }
            checkRadix(radix)
            val high = java.lang.Long.toString(quotient, radix)
            checkRadix(radix)
            val low = java.lang.Long.toString(remainder, radix)
            // Plain concatenation works because the corrected remainder is below radix and
            // therefore prints as a single digit.
            return high + low
        }
    }

    /**
     * Every *Element read ignores descriptor and index and delegates to the matching plain read,
     * so the element and top-level paths share one implementation per type.
     */
    override fun decodeFloatElement(descriptor: IndexedDescriptor, index: Int): Float {
        return decodeFloat()
    }

    /**
     * The abstract view, layout and resource accessors in this class carry no shared logic here;
     * each subclass supplies its own.
     */
    abstract fun applyMarginsOffset(view: ViewGroup.MarginLayoutParams, offsetX: Int, offsetY: Int)

    /**
     * decodeDouble, decodeBoolean, decodeChar, decodeString and decodeFloat fail through
     * unsupportedDecode unless a subclass overrides them, while decodeInt, decodeLong, decodeByte
     * and decodeShort are abstract and must be supplied.
     */
    override fun decodeDouble(): Double {
        unsupportedDecode()
    }

    abstract fun setChildList(list: ArrayList<*>)

    abstract fun getMarginStart(layoutParams: ViewGroup.MarginLayoutParams): Int

    abstract fun getFloatResource(resourceId: Int): Float

    /**
     * It returns Nothing, so the decode methods can call it as their only statement without a
     * return value. The message names the runtime class, and the method is open so a subclass can
     * change the failure.
     */
    open fun unsupportedDecode(): Nothing {
        throw DecodeException("${this::class} can't retrieve untyped values")
    }

    abstract fun getMarginEnd(layoutParams: ViewGroup.MarginLayoutParams): Int

    abstract fun getWidthValue(): Int

    abstract fun getHeightValue(): Int

    abstract fun getPaddingTopValue(): Int

    /**
     * beginStructure hands back this same decoder and endStructure does nothing, so no
     * per-structure state is kept in this class.
     */
    override fun beginStructure(descriptor: TypeDescriptor): ElementDecoder = this

    abstract fun getPaddingBottom(): Int

    override fun endStructure(descriptor: TypeDescriptor) {}

    abstract fun getViewWidthOffset(view: View): Int

    override fun decodeBoolean(): Boolean {
        unsupportedDecode()
    }

    abstract fun getChildScrollRange(parent: CoordinatorLayout): Int

    override fun decodeChar(): Char {
        unsupportedDecode()
    }

    abstract fun getMinWidth(): Int

    override fun decodeLongElement(descriptor: IndexedDescriptor, index: Int): Long {
        return decodeLong()
    }

    abstract fun isScrolledPastThreshold(value: Float): Boolean

    /**
     * Ignores descriptor and previousValue and always reads a String. Because decodeNotNullMark
     * returns true here, the null result is reached only when a subclass overrides that mark.
     */
    fun decodeNullableValue(descriptor: TypeDescriptor, previousValue: String?): Any? {
        val serializer = String.serializer()
        if (decodeNotNullMark()) {
            return decodeSerializableValue(serializer)
        }
        return null
    }

    abstract fun isViewAttached(view: View): Boolean

    override fun decodeIntElement(descriptor: TypeDescriptor, index: Int): Int {
        return decodeInt()
    }

    abstract fun isPointInRange(x: Float, y: Float): Boolean

    abstract override fun decodeInt(): Int

    /**
     * Inline values are read by this same decoder; decodeInlineElement first narrows the
     * descriptor to the element at index before delegating here.
     */
    override fun decodeInline(descriptor: TypeDescriptor): ValueDecoder {
        return this
    }

    override fun decodeString(): String {
        unsupportedDecode()
    }

    abstract fun getStoreModel(): StoreModel

    abstract override fun decodeLong(): Long

    /**
     * Nullable values are therefore always treated as present unless a subclass reports otherwise.
     */
    override fun decodeNotNullMark(): Boolean {
        return true
    }

    override fun decodeStringElement(descriptor: TypeDescriptor, index: Int): String {
        return decodeString()
    }

    override fun decodeCharElement(descriptor: IndexedDescriptor, index: Int): Char {
        return decodeChar()
    }

    override fun decodeByteElement(descriptor: IndexedDescriptor, index: Int): Byte {
        return decodeByte()
    }

    override fun decodeInlineElement(descriptor: IndexedDescriptor, index: Int): ValueDecoder {
        return decodeInline(descriptor.getElementDescriptor(index))
    }

    abstract fun isSwipeThreshold(view: View, factor: Float): Boolean

    override fun decodeDoubleElement(descriptor: TypeDescriptor, index: Int): Double {
        return decodeDouble()
    }

    abstract override fun decodeByte(): Byte

    override fun decodeShortElement(descriptor: IndexedDescriptor, index: Int): Short {
        return decodeShort()
    }

    /**
     * Ignores descriptor, index and previousValue and delegates entirely to
     * decodeSerializableValue with the given deserializer.
     */
    override fun <T> decodeSerializableElement(descriptor: TypeDescriptor, index: Int, deserializer: ValueReader<T>, previousValue: T?): T {
        return decodeSerializableValue(deserializer)
    }

    abstract override fun decodeShort(): Short

    override fun decodeFloat(): Float {
        unsupportedDecode()
    }

    override fun decodeBooleanElement(descriptor: TypeDescriptor, index: Int): Boolean {
        return decodeBoolean()
    }

    abstract fun setVerticalMargins(view: ViewGroup.MarginLayoutParams, topMargin: Int)
}
