/*
 * Draws the grill screens with a hand-driven composer: a prompt to add a grill, a grill detail
 * screen with pull-to-refresh and a sheet, and a grill picker. Each function casts composer to r_2
 * and builds a dirty mask from flags, with three bits per parameter. It then either emits content
 * or calls V, and finally gives the scope from t() a lambda holding its own arguments and the
 * caller's flags. GrillSelectionPage picks the grills in GrillCache whose isSupportedModel is
 * false and hands them to GrillSelectionList with its mask bits shifted up one slot. The list
 * draws one GrillCard per grill and shows a ConfirmDialog while a remembered boolean state is
 * true.
 */
package app.ui.grill

import android.content.Context
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.H_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.layout.n_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.y_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Z
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.t_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.grill.cache.Grill
import app.grill.cache.GrillCache
import app.landing.ActionHandler2
import app.landing.GrillRefreshAction
import app.landing.LandingViewModel
import app.landing.ScreenContentLambda
import app.markdown.AppColors
import app.markdown.AppDimens
import app.pairing2.ComposeCards
import app.pairing2.ConfirmDialog
import app.pairing2.ScaledContent
import app.auth.AuthLambda
import app.ui2.GrillScreens
import com.google.android.gms.internal.measurement.x1_2
import com.landevo.app.R
import com.landevo.app.network.graphql.model.recipe.Recipe
import devices.GrillType2
import functions.Action
import functions.Callback
import functions.ComposableFunction3
import graphics.CompositionKeys
import hashing.HashUtils
import lambdas.ComposableFunction
import lambdas.ComposableLambdaFactory
import node.ComposeNodeSetters
import resources.AdapterUtils
import app.home.ScreenContent
import app.ui.content.SwitchableComposeLambda
import app.dalvetro.ui.GrillSheetContent
import app.search.FlagSetter
import ui.Alignments
import ui.ModifierCompanion
import ui.ModifierResolver

// The singleton lambdas emptyState (CacheBuilder role 23), secondaryContent and tertiaryContent (ComposableBlocks
// roles 4 and 5) are left out: nothing reads them, and the classes they need (CacheBuilder, ComposableBlocks) exist nowhere.

fun AddGrillPrompt(
    grillCount: Int,
    grillLimit: Int,
    onAddGrillClick: Action,
    content: n0.d_2?,
    composer: m_2?,
    flags: Int,
) {
    val composerImpl = composer as r_2
    composerImpl.d0(943170052)
    // A slot is filled here only when the caller left its bits zero. grillCount gets 4 when d
    // reports a difference and 2 otherwise. With flags 0 and a changed count, dirty starts at 4.
    // content never gets a slot of its own.
    var dirty = if ((flags and 6) == 0) {
        (if (composerImpl.d(grillCount)) 4 else 2) or flags
    } else {
        flags
    }
    if ((flags and 0x30) == 0) {
        dirty = dirty or if (composerImpl.d(grillLimit)) 32 else 16
    }
    if ((flags and 0x180) == 0) {
        dirty = dirty or if (composerImpl.h(onAddGrillClick)) 256 else 128
    }
    // 0x493 is 1171, and 1170 is 2 + 16 + 128 + 1024. The test fails only when every slot reads
    // its low "same" value and bit 0 is clear. Any 4, 32 or 256 makes the second argument true.
    // The 1024 bit in content's slot can come only from flags.
    if (composerImpl.S(dirty and 1, (dirty and 0x493) != 1170)) {
        // GrillSheetContent captures all three values plus content under a fixed lambda key, so
        // the sheet body reads the values given on this run.
        ScaledContent(
            false,
            false,
            null,
            ComposableLambdaFactory.create(
                1821836939,
                GrillSheetContent(grillCount, onAddGrillClick, grillLimit, content),
                composerImpl
            ),
            composerImpl,
            3072,
            7
        )
    } else {
        composerImpl.V()
    }
    // The lambda stores the original flags rather than dirty, so a later re-run rebuilds the mask
    // from scratch.
    val scopeUpdateScope = composerImpl.t()
    if (scopeUpdateScope != null) {
        scopeUpdateScope.d =
            AddGrillPromptScope(grillCount, grillLimit, onAddGrillClick, content, flags)
    }
}

fun GrillDetailScreen(
    viewModel: LandingViewModel,
    openGrillControl: Callback,
    openZendaTra: Callback,
    composer: m_2?,
    flags: Int
) {
    val composerImpl = composer as r_2
    composerImpl.d0(1336504664)
    // Unlike AddGrillPrompt, every slot is ORed in whatever flags holds. When nothing differs,
    // dirty is flags | 2 | 16 | 128, which is flags | 146.
    val dirty = flags or
        (if (composerImpl.h(viewModel)) 4 else 2) or
        (if (composerImpl.h(openGrillControl)) 32 else 16) or
        (if (composerImpl.h(openZendaTra)) 256 else 128)
    // 0x93 is 147, so this skips only when the viewModel and openGrillControl slots read 2 and 16,
    // the 128 bit is set and bit 0 is clear. A 256 from a changed openZendaTra clears none of
    // these bits by itself, because the mask does not cover 256.
    if (composerImpl.S(dirty and 1, (dirty and 0x93) != 146)) {
        // All three flows are read through t_2.m. The two counts go unread here and travel into
        // ScreenContent. loading is unwrapped below.
        val countState = t_2.m(viewModel.recipeCount, composerImpl, 0)
        val countState2 = t_2.m(viewModel.activeCount, composerImpl, 0)
        val loadingState = t_2.m(viewModel.loading, composerImpl, 0)
        val context = composerImpl.j(AndroidCompositionLocals_androidKt.b) as Context
        // The sheet flag is created once as t_2.C(false) and kept in the slot, so the sheet starts
        // hidden and keeps its value across runs.
        var showGrillSheetValue = composerImpl.P()
        val empty = androidx.compose.runtime.l.a
        if (showGrillSheetValue === empty) {
            showGrillSheetValue = t_2.C(false)
            composerImpl.m0(showGrillSheetValue)
        }
        val showGrillSheet = showGrillSheetValue as Z<*>
        val actionHolder = com.bumptech.glide.e_2.w(composerImpl)

        // The node opened after f0 receives measurePolicy, localMap, hashCode and contentModifier
        // through the five setter calls. It uses k(factory) on the first path and p0 otherwise.
        val modifier = B0_2.c
        val measurePolicy = n_2.d(Alignments.topStart, false)
        val hashCode = composerImpl.T.hashCode()
        val localMap = composerImpl.l()
        val contentModifier = ModifierResolver.resolve(composerImpl, modifier)

        val factory = ComposeNodeSetters.factory
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.k(factory)
        } else {
            composerImpl.p0()
        }

        t_2.I(composerImpl, measurePolicy, ComposeNodeSetters.setMeasurePolicy)
        t_2.I(composerImpl, localMap, ComposeNodeSetters.setLocalMap)
        t_2.w(composerImpl, hashCode, ComposeNodeSetters.setCompositeKeyHash)
        t_2.E(composerImpl, ComposeNodeSetters.applyCompositeKeyHash)
        t_2.I(composerImpl, contentModifier, ComposeNodeSetters.setModifier)

        // loading is read once per run and captured by refreshContainer, so a new loading value
        // shows only after this function runs again.
        val loading = loadingState.value as Boolean
        // The refresh action is made again when the viewModel slot is 4 (h above reported a change), so
        // it always holds the current view model.
        val changed = (dirty and 0xe) == 4
        var onRefresh = composerImpl.P()
        if (changed || onRefresh === empty) {
            onRefresh = GrillRefreshAction(viewModel, 1)
            composerImpl.m0(onRefresh)
        }
        // The content lambda captures the two count states, context, the sheet flag and both
        // callbacks. Taps inside it can therefore flip showGrillSheet, which drives visible below.
        val refreshContent = ComposableLambdaFactory.create(
                -734560218,
                ScreenContent(
                    countState,
                    countState2,
                    context,
                    showGrillSheet,
                    viewModel,
                    actionHolder,
                    openZendaTra,
                    openGrillControl
                ),
                composerImpl
            )
        // The container is built and then invoked right away with composerImpl and 0, so its
        // content is emitted inside the node opened above.
        val refreshContainer: @Composable () -> Unit = {
            ComposeCards.pullRefreshContainer(
                loading, onRefresh as () -> Unit, modifier, AppDimens.topPadding, refreshContent as @Composable () -> Unit
            )
        }
        (refreshContainer as (Composer, Int) -> Unit).invoke(composerImpl, 0)

        val visible = showGrillSheet.value as Boolean
        val type = GrillType2.GRILL_CONTROL
        // onDismiss has no change check. It wraps the same remembered showGrillSheet object on
        // every run, so it is built only once.
        var onDismiss = composerImpl.P()
        if (onDismiss === empty) {
            onDismiss = FlagSetter(showGrillSheet, 4)
            composerImpl.m0(onDismiss)
        }
        val onDismissAction = onDismiss as Action
        // onOpenBluetooth is rebuilt whenever h reports a different context, so ActionHandler2
        // never holds an earlier context.
        val contextChanged = composerImpl.h(context)
        var onOpenBluetooth = composerImpl.P()
        if (contextChanged || onOpenBluetooth === empty) {
            onOpenBluetooth = ActionHandler2(context, 13)
            composerImpl.m0(onOpenBluetooth)
        }
        // 432 is 0x180 | 0x30, so the bits for the second and third slots (type and
        // onDismissAction) are preset by this caller.
        x1_2.b(
            visible,
            type,
            onDismissAction,
            onOpenBluetooth as Action,
            null,
            composerImpl,
            432
        )
        composerImpl.p(true)
    } else {
        composerImpl.V()
    }
    val scopeUpdateScope = composerImpl.t()
    if (scopeUpdateScope != null) {
        // The trailing 2 is passed to ScreenContentLambda along with the caller's flags.
        scopeUpdateScope.d = ScreenContentLambda(
            viewModel, openGrillControl, openZendaTra, flags, 2
        )
    }
}

fun GrillSelectionList(
    dalvetro: List<Grill>,
    recipe: Recipe?,
    grillId: String?,
    onGrillSelection: ComposableFunction3,
    onAddGrill: Action?,
    composer: m_2?,
    flags: Int
) {
    val composerImpl = composer as r_2
    composerImpl.d0(1876514610)
    // Five three-bit slots: dalvetro 0xE, recipe 0x70, grillId 0x380, onGrillSelection 0x1C00,
    // onAddGrill 0xE000.
    var dirty = if ((flags and 6) == 0) {
        (if (composerImpl.h(dalvetro)) 4 else 2) or flags
    } else {
        flags
    }
    if ((flags and 0x30) == 0) {
        // When bit 0x40 is set, h decides whether recipe changed; otherwise f does.
        // GrillSelectionPage always passes 64 there, and it always sets 16 or 32 in 0x30, so from
        // that caller this whole block is skipped.
        val recipeChanged =
            if ((flags and 0x40) == 0) composerImpl.f(recipe) else composerImpl.h(recipe)
        dirty = dirty or if (recipeChanged) 32 else 16
    }
    if ((flags and 0x180) == 0) {
        dirty = dirty or if (composerImpl.f(grillId)) 256 else 128
    }
    if ((flags and 0xc00) == 0) {
        dirty = dirty or if (composerImpl.h(onGrillSelection)) 2048 else 1024
    }
    if ((flags and 0x6000) == 0) {
        dirty = dirty or if (composerImpl.h(onAddGrill)) 16384 else 8192
    }
    // 0x2493 is 9363 and 9362 is 2 + 16 + 128 + 1024 + 8192. Any changed parameter, or bit 0, lets
    // the list compose; the recipe stability bit 0x40 lies outside the mask.
    if (composerImpl.S(dirty and 1, (dirty and 0x2493) != 9362)) {
        val context = composerImpl.j(AndroidCompositionLocals_androidKt.b) as Context
        // The dialog flag is kept in the slot and starts false. The AuthLambda click handlers
        // share this same state object.
        var showDialogValue = composerImpl.P()
        val empty = androidx.compose.runtime.l.a
        if (showDialogValue === empty) {
            showDialogValue = t_2.C(false)
            composerImpl.m0(showDialogValue)
        }
        val showDialog = showDialogValue as Z<*>

        val modifierCompanion = ModifierCompanion.instance
        val columnModifier = y_2.s(
            b_2.F(
                b_2.D(
                    y_2.f(B0_2.c, AppColors.background, CompositionKeys.shape),
                    AppDimens.horizontalPadding,
                    0.0f,
                    2
                ),
                0.0f,
                AppDimens.topPadding,
                0.0f,
                0.0f,
                13
            ),
            y_2.p(composerImpl)
        )
        val columnArrangement = h_2.c
        val columnHorizontal = Alignments.start
        val columnMeasure = u_2.a(columnArrangement, columnHorizontal, composerImpl, 0)
        val hashCode = composerImpl.T.hashCode()
        val localMap = composerImpl.l()
        val resolvedModifier = ModifierResolver.resolve(composerImpl, columnModifier)

        val factory = ComposeNodeSetters.factory
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.k(factory)
        } else {
            composerImpl.p0()
        }

        val setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy
        t_2.I(composerImpl, columnMeasure, setMeasurePolicy)
        val setLocalMap = ComposeNodeSetters.setLocalMap
        t_2.I(composerImpl, localMap, setLocalMap)
        val setKeyHash = ComposeNodeSetters.setCompositeKeyHash
        t_2.w(composerImpl, hashCode, setKeyHash)
        val applyKeyHash = ComposeNodeSetters.applyCompositeKeyHash
        t_2.E(composerImpl, applyKeyHash)
        val setModifier = ComposeNodeSetters.setModifier
        t_2.I(composerImpl, resolvedModifier, setModifier)

        // The label is looked up on every run, so a change of configuration picks up the new text.
        val addGrillLabel = AdapterUtils.stringResource(R.string.grill_selection_add, composerImpl)
        // onAddGrill may be null and is passed as a nullable function, so it is left to
        // showOptionalAction to handle a missing action.
        val optionalAction: @Composable () -> Unit = {
            ComposeCards.showOptionalAction(
                label = addGrillLabel,
                color = AppColors.text,
                onClick = onAddGrill as (() -> Unit)?,
            )
        }
        (optionalAction as (Composer, Int) -> Unit).invoke(composerImpl, 0)

        // The card column is a second node nested inside the outer column. It reuses the factory
        // and setters fetched above, with a top inset of 20 and spacing of 12 between children.
        val listModifier = b_2.F(modifierCompanion, 0.0f, 20f, 0.0f, 0.0f, 13)
        val listMeasure = u_2.a(h_2.h(12f), columnHorizontal, composerImpl, 6)
        val listHashCode = composerImpl.T.hashCode()
        val listLocalMap = composerImpl.l()
        val listResolvedModifier = ModifierResolver.resolve(composerImpl, listModifier)

        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.k(factory)
        } else {
            composerImpl.p0()
        }

        t_2.I(composerImpl, listMeasure, setMeasurePolicy)
        t_2.I(composerImpl, listLocalMap, setLocalMap)
        t_2.w(composerImpl, listHashCode, setKeyHash)
        t_2.E(composerImpl, applyKeyHash)
        t_2.I(composerImpl, listResolvedModifier, setModifier)

        composerImpl.b0(-122582194)
        val size = dalvetro.size
        // An empty dalvetro emits no cards but still opens and closes the b0 group.
        for (index in 0 until size) {
            val grill = dalvetro[index]
            val name = grill.name
            val statusText = grill.getStatusText()
            val isOnline = grill.isOnline()
            val errors = grill.getErrors()
            val modelId = grill.getDeviceTypeValue()
            val uuid = grill.thing.uuid

            // Every check runs so that each parameter is compared against the previous composition.
            val changed = composerImpl.h(grill) or
                ((dirty and 0x70) == 32 || (dirty and 0x40) != 0 && composerImpl.h(recipe)) or
                ((dirty and 0x1c00) == 2048) or
                ((dirty and 0x380) == 256)
            var onClick = composerImpl.P()
            if (changed || onClick === empty) {
                // The handler is rebuilt when anything it captures changed, and is otherwise
                // reused per card from the slot.
                onClick = AuthLambda(grill, showDialog as Z<Boolean>, recipe, onGrillSelection as (String, Recipe, String?) -> Unit, grillId)
                composerImpl.m0(onClick)
            }

            // name fills both the second and third arguments. uuid and errors come from the same
            // grill read above.
            GrillScreens.GrillCard(
                modelId,
                name,
                name,
                statusText,
                isOnline,
                true,
                uuid,
                errors,
                true,
                false,
                null,
                onClick as () -> Unit,
                composerImpl,
                906166272,
                0,
                1024
            )
        }

        // p(false) follows the b0 group from the loop, and the two p(true) calls follow the two
        // nodes opened with f0.
        composerImpl.p(false)
        composerImpl.p(true)
        composerImpl.p(true)

        // The two branches open groups with different b0 keys, and the single p(false) after the
        // if follows whichever one ran.
        if (showDialog.value as Boolean) {
            composerImpl.b0(-45222038)
            val title = context.getString(R.string.grill_selection_remove_title)
            val message = context.getString(R.string.grill_selection_remove_message)
            val confirmText = context.getString(R.string.confirm_label)

            // The confirm and cancel actions wrap the same remembered showDialog with different
            // second arguments, 5 and 6. They are built once and never rebuilt.
            var valueConfirm = composerImpl.P()
            if (valueConfirm === empty) {
                valueConfirm = FlagSetter(showDialog, 5)
                composerImpl.m0(valueConfirm)
            }
            val confirmAction = valueConfirm as Action

            var valueCancel = composerImpl.P()
            if (valueCancel === empty) {
                valueCancel = FlagSetter(showDialog, 6)
                composerImpl.m0(valueCancel)
            }
            val cancelAction = valueCancel as Action

            ConfirmDialog(
                title,
                message,
                null,
                null,
                confirmText,
                null,
                1,
                1,
                confirmAction,
                null,
                cancelAction,
                false,
                false,
                false,
                composerImpl,
                100663296,
                6,
                14892
            )
        } else {
            composerImpl.b0(-49625712)
        }
        composerImpl.p(false)
    } else {
        composerImpl.V()
    }
    val scopeUpdateScope = composerImpl.t()
    if (scopeUpdateScope != null) {
        // H_2 receives the original flags and the trailing 3, not dirty.
        scopeUpdateScope.d = H_2(
            dalvetro, recipe, grillId, onGrillSelection, onAddGrill, flags, 3
        )
    }
}

fun GrillSelectionPage(
    recipe: Recipe?,
    grillId: String?,
    onGrillSelection: ComposableFunction3,
    onAddGrill: Action?,
    composer: m_2?,
    flags: Int
) {
    val composerImpl = composer as r_2
    composerImpl.d0(-1486593553)
    // Slots here are recipe 4/2, grillId 32/16, onGrillSelection 256/128 and onAddGrill 2048/1024,
    // all ORed in regardless of flags.
    val dirty = (if (composerImpl.f(recipe)) 4 else 2) or
        flags or
        (if (composerImpl.f(grillId)) 32 else 16) or
        (if (composerImpl.h(onGrillSelection)) 256 else 128) or
        (if (composerImpl.h(onAddGrill)) 2048 else 1024)

    // 1170 equals 2 + 16 + 128 + 1024, so this skips only when all four parameters are unchanged
    // and bit 0 is clear.
    if (composerImpl.S(dirty and 1, (dirty and 0x493) != 1170)) {
        // Built once from GrillCache.dalvetro as it stands on the first run. Later changes to the
        // cache are not seen while this slot holds a value.
        var value = composerImpl.P()
        if (value === androidx.compose.runtime.l.a) {
            // Only grills whose isSupportedModel is false are kept. An empty cache stores an empty
            // list, which the list draws as no cards.
            val unsupportedModels = ArrayList<Grill>()
            for (grill in GrillCache.dalvetro) {
                if (!grill.isSupportedModel) {
                    unsupportedModels.add(grill)
                }
            }
            composerImpl.m0(unsupportedModels)
            value = unsupportedModels
        }
        @Suppress("UNCHECKED_CAST")
        val list = value as List<Grill>
        // GrillSelectionList takes dalvetro first, so every slot moves up three bits. Recipe's 4
        // here becomes 32 there, inside mask 0x70. The dalvetro slot is left at zero so the list
        // fills it itself.
        // Recipe.$stable: Recipe has var properties, so the Compose compiler marks it unstable (8).
        val recipeStability = 8 shl 3
        // Worked example: a dirty of 4 | 32 | 256 | 2048 (2340) becomes 18720 after the shift, and
        // ORing in 64 passes 18784. Bit 0 moves to bit 3, inside the 0xE slot, and is dropped by
        // the masks.
        val shifted = dirty shl 3
        GrillSelectionList(
            list,
            recipe,
            grillId,
            onGrillSelection,
            onAddGrill,
            composerImpl,
            recipeStability or (shifted and 0x70) or (shifted and 0x380) or (shifted and 0x1c00) or (shifted and 0xe000)
        )
    } else {
        composerImpl.V()
    }

    val scopeUpdateScope = composerImpl.t()
    if (scopeUpdateScope != null) {
        scopeUpdateScope.d = SwitchableComposeLambda(
            recipe, grillId, onGrillSelection, onAddGrill, flags
        )
    }
}
