package app.pairing2

import android.content.Context

import com.google.android.gms.internal.measurement.z2_2
import com.landevo.app.grill.pairing.compose.state.PairingUiState
import com.landevo.app.network.graphql.model.ZendaTra
import com.landevo.app.network.graphql.model.ZendaTraHero

import java.util.NoSuchElementException

/**
 * Holds one of five bodies and picks it by switchId. What capturedB, capturedC and capturedD hold
 * depends on the branch, and each branch casts them, so a value of the wrong type fails with
 * ClassCastException when the branch runs.
 */
class PairingLambda(
    val capturedB: Any?,
    val capturedC: Any?,
    val capturedD: Any?,
    val switchId: Int
) : functions.ComposableFunction3 {

    /**
     * In branches 0, 1, 2 and the default, arg2 is the composer and arg3 is the changed bit set.
     * Branch 3 instead takes a measure scope, a measurable and constraints, and it returns a
     * layout result instead of Unit.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        when (switchId) {
            0 -> {
                // List item with a title and the number of results
                val scope = arg1 as lazylist.LazyItemScope
                val composer = arg2 as androidx.compose.runtime.m_2
                val changed = arg3 as Int
                // Worked example: changed 16 masked with 0x11 gives 16, so hasChanges is false.
                // Changed 17 or 0 gives a value other than 16, so hasChanges is true.
                val hasChanges = (changed and 0x11) != 16
                val forceFlag = changed and 1
                val composerImpl = composer as androidx.compose.runtime.r_2
                if (composerImpl.S(forceFlag, hasChanges)) {
                    val paddedModifier = androidx.compose.foundation.layout.b_2.D(ui.EmptyModifier.INSTANCE, 25.0f, 0.0f, 2)
                    val columnPolicy = androidx.compose.foundation.layout.u_2.a(
                        androidx.compose.foundation.layout.h_2.c,
                        ui.Alignments.COLUMN_HORIZONTAL, composerImpl, 0
                    )
                    // Long.hashCode folds the 64-bit value into an Int as the low half xor the
                    // high half. For example, 0x1_0000_0002 becomes 3.
                    val hashCode = java.lang.Long.hashCode(composerImpl.T)
                    val locals = composerImpl.l()
                    val materialized = ui.ComposedModifiers.materialize(composerImpl, paddedModifier)
                    val factory = node.NodeOps.FACTORY
                    composerImpl.f0()
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.p0()
                    }
                    androidx.compose.runtime.t_2.I(composerImpl, columnPolicy, node.NodeOps.SET_MEASURE_POLICY)
                    androidx.compose.runtime.t_2.I(composerImpl, locals, node.NodeOps.SET_LOCALS)
                    androidx.compose.runtime.t_2.w(composerImpl, hashCode, node.NodeOps.SET_KEY_HASH)
                    androidx.compose.runtime.t_2.E(composerImpl, node.NodeOps.INIT_NODE)
                    androidx.compose.runtime.t_2.I(composerImpl, materialized, node.NodeOps.SET_MODIFIER)
                    val headingStyle = theme.TextStyles.H3
                    theme.Texts.styledText(capturedB as String, null, 0L, 0, headingStyle, 0, false, false, composerImpl, 24576, 238)
                    composerImpl.b0(-1198691878)
                    // When capturedC is non-null, the count comes from it, otherwise from the size
                    // of the capturedD list. With capturedC null and three list items, the text is
                    // "3 Results", drawn at 60% alpha of TEXT.
                    val resultCount = capturedC as Int?
                    theme.Texts.coloredText(
                        textutil.Strings.concat(if (resultCount != null) resultCount.toInt() else (capturedD as List<*>).size, " Results"),
                        null,
                        graphics.Color2.withAlpha(0.6f, theme.Palette.TEXT),
                        0, null, 0, composerImpl, 384, 122
                    )
                    composerImpl.p(false)
                    composerImpl.p(true)
                } else {
                    composerImpl.V()
                }
                return base.UnitValue.UNIT
            }
            1 -> {
                val hide = arg1 as functions.Action
                val composer = arg2 as androidx.compose.runtime.m_2
                var changed = arg3 as Int
                if ((changed and 6) == 0) {
                    // When neither bit 2 nor bit 4 is set yet, exactly one of them is added based
                    // on hide. For example, changed 16 with a false result becomes 18.
                    changed = changed or (if ((composer as androidx.compose.runtime.r_2).h(hide)) 4 else 2)
                }
                // Worked example: changed 18 masked with 0x13 gives 18, so hasChanges is false.
                // Changed 20 gives 16, so hasChanges is true.
                val hasChanges = (changed and 0x13) != 18
                val forceFlag = changed and 1
                val composerImpl = composer as androidx.compose.runtime.r_2
                if (composerImpl.S(forceFlag, hasChanges)) {
                    val flagState = capturedB as androidx.compose.runtime.Z
                    val flagValue = flagState.value as Boolean
                    val otherFlagValue = (capturedD as androidx.compose.runtime.e1_2).value as Boolean
                    val stateChanged = composerImpl.f(flagState)
                    val callback = capturedC as functions.Action
                    val inputsChanged = stateChanged or composerImpl.f(callback)
                    var onAction = composerImpl.P()
                    // The ReviewDialogAction is built again only if flagState or callback changed,
                    // or if nothing has been stored yet (the empty marker). Otherwise the stored
                    // instance is handed to SheetContent again.
                    if (inputsChanged || onAction == androidx.compose.runtime.l.a) {
                        onAction = app.recipe.ui.ReviewDialogAction(callback, flagState, 1)
                        composerImpl.m0(onAction)
                    }
                    // Shifting left by 6 moves bits 2 and 4 to 128 and 256. The 0x380 mask keeps
                    // only bits 128, 256 and 512, so changed 20 passes 256.
                    sheets.SheetContent.render(flagValue, otherFlagValue, hide, onAction as functions.Action, composerImpl, (changed shl 6) and 0x380)
                } else {
                    composerImpl.V()
                }
                return base.UnitValue.UNIT
            }
            2 -> {
                // Grill care hero, action button and content list shown while visible
                val scope = arg1 as animation.AnimatedVisibilityScope
                val composer = arg2 as androidx.compose.runtime.m_2
                val emptyModifier = ui.EmptyModifier.INSTANCE
                val fillWidth = androidx.compose.foundation.layout.B0_2.d(emptyModifier, 1.0f)
                val wrapVertical = ui.Alignments.WRAP_VERTICAL
                val columnModifier = androidx.compose.foundation.layout.B0_2.p(fillWidth, wrapVertical, true)
                val columnPolicy = androidx.compose.foundation.layout.u_2.a(
                    androidx.compose.foundation.layout.h_2.c,
                    ui.Alignments.COLUMN_HORIZONTAL, composer, 0
                )
                val composerImpl = composer as androidx.compose.runtime.r_2
                val hashCode = java.lang.Long.hashCode(composerImpl.T)
                val locals = composerImpl.l()
                val materialized = ui.ComposedModifiers.materialize(composer, columnModifier)
                val factory = node.NodeOps.FACTORY
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.p0()
                }
                val setMeasurePolicy = node.NodeOps.SET_MEASURE_POLICY
                androidx.compose.runtime.t_2.I(composer, columnPolicy, setMeasurePolicy)
                val setLocals = node.NodeOps.SET_LOCALS
                androidx.compose.runtime.t_2.I(composer, locals, setLocals)
                val integer = hashCode
                val setKeyHash = node.NodeOps.SET_KEY_HASH
                androidx.compose.runtime.t_2.w(composer, integer, setKeyHash)
                val initNode = node.NodeOps.INIT_NODE
                androidx.compose.runtime.t_2.E(composer, initNode)
                val setModifier = node.NodeOps.SET_MODIFIER
                androidx.compose.runtime.t_2.I(composer, materialized, setModifier)
                val boxContent = ui.Alignments.BOX_CONTENT
                val heroBoxPolicy = androidx.compose.foundation.layout.n_2.d(boxContent, false)
                val heroBoxHash = java.lang.Long.hashCode(composerImpl.T)
                val heroBoxLocals = composerImpl.l()
                val heroBoxMaterialized = ui.ComposedModifiers.materialize(composer, emptyModifier)
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.p0()
                }
                androidx.compose.runtime.t_2.I(composer, heroBoxPolicy, setMeasurePolicy)
                androidx.compose.runtime.t_2.I(composer, heroBoxLocals, setLocals)
                androidx.compose.runtime.t_2.w(composer, heroBoxHash, setKeyHash)
                androidx.compose.runtime.t_2.E(composer, initNode)
                androidx.compose.runtime.t_2.I(composer, heroBoxMaterialized, setModifier)
                // Both hero and contentItems are read from this one state value. If the value is
                // not a ZendaTra, the cast fails.
                val zendaTraState = capturedC as androidx.compose.runtime.Z
                val hero = (zendaTraState.value as ZendaTra).hero
                val viewModel = capturedB as app.zendatra.pairing.CtaViewModel
                val viewModelChanged = composerImpl.h(viewModel)
                var onVideoClicked = composerImpl.P()
                val empty = androidx.compose.runtime.l.a
                // The bound reference to onVideoClicked is built again only if viewModel changed
                // or nothing is stored yet.
                if (viewModelChanged || onVideoClicked == empty) {
                    onVideoClicked = app.auth.screens.SignInActionReference(0, viewModel, app.zendatra.pairing.CtaViewModel::class.java, "onVideoClicked", "onVideoClicked()V", 0, 8)
                    composerImpl.m0(onVideoClicked)
                }
                zendatra.ZendaTraSections.hero(hero, null, onVideoClicked as functions.Action, composer, ZendaTraHero.`$stable`)
                // The gradient runs from HERO_SHADE to FADE_EDGE in array order. Swapping the two
                // entries reverses the shading over the hero.
                val scrimColors = arrayOfNulls<graphics.Color2>(2)
                val heroShade = graphics.Color2.HERO_SHADE
                scrimColors[0] = graphics.Color2(heroShade)
                val fadeEdge = graphics.Color2.FADE_EDGE
                scrimColors[1] = graphics.Color2(fadeEdge)
                val scrimModifier = androidx.compose.foundation.y_2.e(
                    emptyModifier,
                    brush.Gradients.fromColors(resources.ComposeResources.toList(scrimColors), 0.0f, 0.0f, 14)
                )
                val scrimPolicy = androidx.compose.foundation.layout.n_2.d(boxContent, false)
                val scrimHash = java.lang.Long.hashCode(composerImpl.T)
                val scrimLocals = composerImpl.l()
                val scrimMaterialized = ui.ComposedModifiers.materialize(composer, scrimModifier)
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.p0()
                }
                androidx.compose.runtime.t_2.I(composer, scrimPolicy, setMeasurePolicy)
                androidx.compose.runtime.t_2.I(composer, scrimLocals, setLocals)
                androidx.compose.runtime.t_2.w(composer, scrimHash, setKeyHash)
                androidx.compose.runtime.t_2.E(composer, initNode)
                androidx.compose.runtime.t_2.I(composer, scrimMaterialized, setModifier)
                val buttonLabel = resources.ComposeResources.stringResource(2132017918, composer)
                val accent = theme.Palette.ACCENT
                val buttonModifier = androidx.compose.foundation.layout.b_2.D(
                    androidx.compose.foundation.layout.b_2.D(emptyModifier, 0.0f, theme.Spacing.VERTICAL, 1),
                    10.0f, 0.0f, 2
                )
                val viewModelChangedAgain = composerImpl.h(viewModel)
                val context = capturedD as Context
                val clickInputsChanged = viewModelChangedAgain or composerImpl.h(context)
                var onButtonClick = composerImpl.P()
                // This click action captures both viewModel and context, so a change to either one
                // builds it again.
                if (clickInputsChanged || onButtonClick == empty) {
                    onButtonClick = app.zendatra.pairing.PairingClickAction(viewModel, context, 2)
                    composerImpl.m0(onButtonClick)
                }
                ComposeCards.showOptionalAction(buttonModifier, buttonLabel, accent, null, onButtonClick as functions.Action, null, composer, 0, 40)
                // This branch has four f0 calls and four p(true) calls, and they must stay
                // matched. These two pair with the scrim box and the hero box, so the list box
                // below sits beside the hero in the column, not inside it.
                composerImpl.p(true)
                composerImpl.p(true)
                val listModifier = androidx.compose.foundation.layout.B0_2.p(
                    androidx.compose.foundation.layout.b_2.F(
                        androidx.compose.foundation.layout.b_2.D(
                            androidx.compose.foundation.layout.B0_2.d(emptyModifier, 1.0f),
                            theme.Spacing.HORIZONTAL, 0.0f, 2
                        ),
                        0.0f, 40.0f, 0.0f, 0.0f, 13
                    ),
                    wrapVertical, true
                )
                val listPolicy = androidx.compose.foundation.layout.n_2.d(boxContent, false)
                val listHash = java.lang.Long.hashCode(composerImpl.T)
                val listLocals = composerImpl.l()
                val listMaterialized = ui.ComposedModifiers.materialize(composer, listModifier)
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.p0()
                }
                androidx.compose.runtime.t_2.I(composer, listPolicy, setMeasurePolicy)
                androidx.compose.runtime.t_2.I(composer, listLocals, setLocals)
                androidx.compose.runtime.t_2.w(composer, listHash, setKeyHash)
                androidx.compose.runtime.t_2.E(composer, initNode)
                androidx.compose.runtime.t_2.I(composer, listMaterialized, setModifier)
                val contentItems = (zendaTraState.value as ZendaTra).contentItems
                val listInputsChanged = composerImpl.h(viewModel) or composerImpl.h(context)
                var onItemClick = composerImpl.P()
                // The item click action depends on viewModel and context, and the show-all
                // reference below depends only on viewModel. Each is built again only when one of
                // its own inputs changes.
                if (listInputsChanged || onItemClick == empty) {
                    onItemClick = androidx.compose.foundation.lazy.layout.c_2(22, viewModel, context)
                    composerImpl.m0(onItemClick)
                }
                val itemCallback = onItemClick as functions.Function1
                val showAllChanged = composerImpl.h(viewModel)
                var onShowAll = composerImpl.P()
                if (showAllChanged || onShowAll == empty) {
                    onShowAll = app.auth.screens.SignInActionReference(0, viewModel, app.zendatra.pairing.CtaViewModel::class.java, "showAllResources", "showAllResources()V", 0, 9)
                    composerImpl.m0(onShowAll)
                }
                zendatra.ZendaTraSections.contentItems(contentItems, itemCallback, onShowAll as functions.Action, composer, 0)
                composerImpl.p(true)
                composerImpl.p(true)
                return base.UnitValue.UNIT
            }
            3 -> {
                // Limits the height to the largest anchor offset unless the stored height is unspecified
                val measureScope = arg1 as measure.MeasureScope
                val measurable = arg2 as measure.Measurable
                val constraints = arg3 as unit.ConstraintInput
                val heightState = capturedC as androidx.compose.runtime.Z
                val maxHeight: Int
                // A stored height of NaN means no height is set. In that case the incoming maximum
                // height is used unchanged and the anchors are never read.
                if (unit.Dp.same((heightState.value as unit.Dp).value, Float.NaN)) {
                    maxHeight = unit.ConstraintInput.maxHeight(constraints.value)
                } else {
                    val iterator = (capturedB as app.draggable.AnchorState).anchors.iterator()
                    // An anchor set with no anchors has no largest offset, so this throws
                    // NoSuchElementException instead of measuring.
                    if (!iterator.hasNext()) {
                        throw NoSuchElementException()
                    }
                    val firstOffset = (iterator.next() as app.draggable.Anchor).offset
                    val firstValue = (heightState.value as unit.Dp).value
                    val firstDp = unit.Dp(firstValue)
                    val firstMaxHeightPx = unit.ConstraintInput.maxHeight(constraints.value)
                    val density = capturedD as unit.Density
                    val firstMaxHeightDp = density.toDp(firstMaxHeightPx)
                    // Each anchor's offset gets the stored height and the incoming maximum height
                    // converted to Dp with the captured density.
                    val firstResult = (firstOffset.invoke(firstDp, unit.Dp(firstMaxHeightDp)) as unit.Dp).value
                    var largest = unit.Dp(firstResult)
                    while (iterator.hasNext()) {
                        val offset = (iterator.next() as app.draggable.Anchor).offset
                        val value = (heightState.value as unit.Dp).value
                        val current = unit.Dp(value)
                        val maxHeightDp = density.toDp(unit.ConstraintInput.maxHeight(constraints.value))
                        val result = (offset.invoke(current, unit.Dp(maxHeightDp)) as unit.Dp).value
                        val candidate = unit.Dp(result)
                        // A later anchor replaces the current one only if it is strictly larger,
                        // so on a tie the first anchor's value is kept.
                        if (largest.compareTo(candidate) < 0) {
                            largest = candidate
                        }
                    }
                    // The largest Dp value is rounded to pixels with the measure scope's density.
                    // For example, anchors giving 120dp and 300dp at density 2 produce 600px.
                    maxHeight = measureScope.roundToPx(largest.value)
                }
                val placeable = measurable.measure(unit.ConstraintInput.copy(0, 0, 0, maxHeight, 7, constraints.value))
                val width = placeable.width
                val height = placeable.height
                val placementBlock = app.pairing.LayoutBlockLambda(placeable, 14)
                // The layout reports the placeable's own width and height, so this wrapper adds no
                // size of its own.
                return measureScope.layout(width, height, collections.EmptyLayoutAlignment.INSTANCE, placementBlock)
            }
            else -> {
                // Grill options list with a footer button pinned below it
                val columnScope = arg1 as androidx.compose.foundation.layout.w_2
                val composer = arg2 as androidx.compose.runtime.m_2
                val changed = arg3 as Int
                val hasChanges = (changed and 0x11) != 16
                val forceFlag = changed and 1
                val composerImpl = composer as androidx.compose.runtime.r_2
                if (composerImpl.S(forceFlag, hasChanges)) {
                    val emptyModifier = ui.EmptyModifier.INSTANCE
                    val rootModifier = androidx.compose.foundation.layout.b_2.D(
                        androidx.compose.foundation.layout.B0_2.c,
                        theme.Spacing.HORIZONTAL, 0.0f, 2
                    )
                    val boxContent = ui.Alignments.BOX_CONTENT
                    val rootPolicy = androidx.compose.foundation.layout.n_2.d(boxContent, false)
                    val hashCode = java.lang.Long.hashCode(composerImpl.T)
                    val locals = composerImpl.l()
                    val materialized = ui.ComposedModifiers.materialize(composerImpl, rootModifier)
                    val factory = node.NodeOps.FACTORY
                    composerImpl.f0()
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.p0()
                    }
                    val setMeasurePolicy = node.NodeOps.SET_MEASURE_POLICY
                    androidx.compose.runtime.t_2.I(composerImpl, rootPolicy, setMeasurePolicy)
                    val setLocals = node.NodeOps.SET_LOCALS
                    androidx.compose.runtime.t_2.I(composerImpl, locals, setLocals)
                    val integer = hashCode
                    val setKeyHash = node.NodeOps.SET_KEY_HASH
                    androidx.compose.runtime.t_2.w(composerImpl, integer, setKeyHash)
                    val initNode = node.NodeOps.INIT_NODE
                    androidx.compose.runtime.t_2.E(composerImpl, initNode)
                    val setModifier = node.NodeOps.SET_MODIFIER
                    androidx.compose.runtime.t_2.I(composerImpl, materialized, setModifier)
                    val boxScope = androidx.compose.foundation.layout.r_2.b
                    val scrollModifier = androidx.compose.foundation.layout.b_2.w(
                        androidx.compose.foundation.layout.b_2.F(
                            androidx.compose.foundation.y_2.s(
                                androidx.compose.foundation.layout.B0_2.d(emptyModifier, 1.0f),
                                androidx.compose.foundation.y_2.p(composerImpl)
                            ),
                            0.0f, 0.0f, 0.0f, 60.0f, 7
                        )
                    )
                    val verticalArrangement = androidx.compose.foundation.layout.h_2.c
                    val columnHorizontal = ui.Alignments.COLUMN_HORIZONTAL
                    val scrollPolicy = androidx.compose.foundation.layout.u_2.a(verticalArrangement, columnHorizontal, composerImpl, 0)
                    val scrollHash = java.lang.Long.hashCode(composerImpl.T)
                    val scrollLocals = composerImpl.l()
                    val scrollMaterialized = ui.ComposedModifiers.materialize(composerImpl, scrollModifier)
                    composerImpl.f0()
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.p0()
                    }
                    androidx.compose.runtime.t_2.I(composerImpl, scrollPolicy, setMeasurePolicy)
                    androidx.compose.runtime.t_2.I(composerImpl, scrollLocals, setLocals)
                    nodeutil.NodeUpdates.setKeyHash(scrollHash, composerImpl, setKeyHash, composerImpl, initNode)
                    androidx.compose.runtime.t_2.I(composerImpl, scrollMaterialized, setModifier)
                    val optionsModifier = androidx.compose.foundation.layout.B0_2.d(emptyModifier, 1.0f)
                    val optionsPolicy = androidx.compose.foundation.layout.u_2.a(
                        androidx.compose.foundation.layout.h_2.h(8.0f),
                        columnHorizontal, composerImpl, 6
                    )
                    val optionsHash = java.lang.Long.hashCode(composerImpl.T)
                    val optionsLocals = composerImpl.l()
                    val optionsMaterialized = ui.ComposedModifiers.materialize(composerImpl, optionsModifier)
                    composerImpl.f0()
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.p0()
                    }
                    androidx.compose.runtime.t_2.I(composerImpl, optionsPolicy, setMeasurePolicy)
                    androidx.compose.runtime.t_2.I(composerImpl, optionsLocals, setLocals)
                    nodeutil.NodeUpdates.setKeyHash(optionsHash, composerImpl, setKeyHash, composerImpl, initNode)
                    androidx.compose.runtime.t_2.I(composerImpl, optionsMaterialized, setModifier)
                    // Only the Westwood card depends on showWestwood. The Majora, Gooey and
                    // LinkAcSamus cards are always shown, in this order.
                    val showWestwood = (capturedB as PairingUiState).showWestwood
                    val empty = androidx.compose.runtime.l.a
                    val onSelect = capturedC as functions.Function1
                    if (showWestwood) {
                        // The two arms call b0 with different keys and share the single p(false)
                        // below. A call added inside one arm has to stay between that b0 and the
                        // p(false).
                        composerImpl.b0(-1576832860)
                        val westwood = app.model.codes.ControllerType.WESTWOOD
                        val selectChanged = composerImpl.f(onSelect)
                        var onWestwood = composerImpl.P()
                        if (selectChanged || onWestwood == empty) {
                            // Each card wraps onSelect in its own ConstantArgLambda, with a
                            // different first argument per card. A card's wrapper is built again
                            // only when onSelect changes.
                            onWestwood = app.recipe.ConstantArgLambda(10, onSelect)
                            composerImpl.m0(onWestwood)
                        }
                        app.pairing.actions.PairingComponents.optionCard(westwood, onWestwood as functions.Action, null, resources.ComposeResources.stringResource(2132018978, composerImpl), composerImpl, 6)
                    } else {
                        composerImpl.b0(-1583852686)
                    }
                    composerImpl.p(false)
                    val majora = app.model.codes.ControllerType.MAJORA
                    val majoraSelectChanged = composerImpl.f(onSelect)
                    var onMajora = composerImpl.P()
                    if (majoraSelectChanged || onMajora == empty) {
                        onMajora = app.recipe.ConstantArgLambda(11, onSelect)
                        composerImpl.m0(onMajora)
                    }
                    // The Majora card uses the same string resource as the Westwood card.
                    app.pairing.actions.PairingComponents.optionCard(majora, onMajora as functions.Action, null, resources.ComposeResources.stringResource(2132018978, composerImpl), composerImpl, 6)
                    val gooey = app.model.codes.ControllerType.GOOEY
                    val gooeySelectChanged = composerImpl.f(onSelect)
                    var onGooey = composerImpl.P()
                    if (gooeySelectChanged || onGooey == empty) {
                        onGooey = app.recipe.ConstantArgLambda(12, onSelect)
                        composerImpl.m0(onGooey)
                    }
                    app.pairing.actions.PairingComponents.optionCard(gooey, onGooey as functions.Action, null, resources.ComposeResources.stringResource(2132018976, composerImpl), composerImpl, 6)
                    val linkAcSamus = app.model.codes.ControllerType.LINK_AC_SAMUS
                    val linkSelectChanged = composerImpl.f(onSelect)
                    var onLinkAcSamus = composerImpl.P()
                    if (linkSelectChanged || onLinkAcSamus == empty) {
                        onLinkAcSamus = app.recipe.ConstantArgLambda(13, onSelect)
                        composerImpl.m0(onLinkAcSamus)
                    }
                    app.pairing.actions.PairingComponents.optionCard(linkAcSamus, onLinkAcSamus as functions.Action, null, resources.ComposeResources.stringResource(2132018977, composerImpl), composerImpl, 6)
                    composerImpl.p(true)
                    composerImpl.p(true)
                    // The footer is the last child of the root box, after the scrolling column. It
                    // is aligned with FOOTER and stretched to full width.
                    val footerModifier = androidx.compose.foundation.layout.B0_2.d(boxScope.e(emptyModifier, ui.Alignments.FOOTER), 1.0f)
                    val footerPolicy = androidx.compose.foundation.layout.u_2.a(verticalArrangement, columnHorizontal, composerImpl, 0)
                    val footerHash = java.lang.Long.hashCode(composerImpl.T)
                    val footerLocals = composerImpl.l()
                    val footerMaterialized = ui.ComposedModifiers.materialize(composerImpl, footerModifier)
                    composerImpl.f0()
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.p0()
                    }
                    androidx.compose.runtime.t_2.I(composerImpl, footerPolicy, setMeasurePolicy)
                    androidx.compose.runtime.t_2.I(composerImpl, footerLocals, setLocals)
                    nodeutil.NodeUpdates.setKeyHash(footerHash, composerImpl, setKeyHash, composerImpl, initNode)
                    androidx.compose.runtime.t_2.I(composerImpl, footerMaterialized, setModifier)
                    val fadeModifier = androidx.compose.foundation.layout.B0_2.f(androidx.compose.foundation.layout.B0_2.d(emptyModifier, 1.0f), 40.0f)
                    // The fade goes from FADE_EDGE to BACKGROUND. BACKGROUND is also the fill of
                    // the button box that follows, so the fade ends in the button area's color.
                    val fadeColors = arrayOfNulls<graphics.Color2>(2)
                    val fadeEdge = graphics.Color2.FADE_EDGE
                    fadeColors[0] = graphics.Color2(fadeEdge)
                    val background = theme.Palette.BACKGROUND
                    fadeColors[1] = graphics.Color2(background)
                    androidx.compose.foundation.layout.n_2.a(
                        androidx.compose.foundation.y_2.e(fadeModifier, brush.Gradients.fromColors(resources.ComposeResources.toList(fadeColors), 0.0f, 0.0f, 14)),
                        composerImpl, 0
                    )
                    val buttonBoxModifier = androidx.compose.foundation.y_2.f(
                        androidx.compose.foundation.layout.B0_2.d(emptyModifier, 1.0f),
                        background, graphics.CompositionKeys.DEFAULT_SHAPE
                    )
                    val buttonBoxPolicy = androidx.compose.foundation.layout.n_2.d(boxContent, false)
                    val buttonBoxHash = java.lang.Long.hashCode(composerImpl.T)
                    val buttonBoxLocals = composerImpl.l()
                    val buttonBoxMaterialized = ui.ComposedModifiers.materialize(composerImpl, buttonBoxModifier)
                    composerImpl.f0()
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.p0()
                    }
                    androidx.compose.runtime.t_2.I(composerImpl, buttonBoxPolicy, setMeasurePolicy)
                    androidx.compose.runtime.t_2.I(composerImpl, buttonBoxLocals, setLocals)
                    nodeutil.NodeUpdates.setKeyHash(buttonBoxHash, composerImpl, setKeyHash, composerImpl, initNode)
                    androidx.compose.runtime.t_2.I(composerImpl, buttonBoxMaterialized, setModifier)
                    val buttonLabel = resources.ComposeResources.stringResource(2132018165, composerImpl)
                    val buttonModifier = boxScope.e(emptyModifier, ui.Alignments.BUTTON)
                    // capturedD is cast to an Action and passed as the button's callback. Any
                    // other type fails here on each composition that gets past the check above.
                    app.pairing.actions.PairingComponents.primaryButton(buttonLabel, capturedD as functions.Action, buttonModifier, composerImpl, 0, 0)
                    z2_2.q(composerImpl, true, true, true)
                } else {
                    composerImpl.V()
                }
                return base.UnitValue.UNIT
            }
        }
    }
}
