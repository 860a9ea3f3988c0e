package app.home

import actions.RunAction
import android.net.Uri
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.layout.n_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.foundation.layout.w_2
import androidx.compose.foundation.y_2
import androidx.compose.runtime.T0_2
import androidx.compose.runtime.Z
import androidx.compose.runtime.l
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.t_2
import app.cards.ItemCard
import app.components.Components
import app.components.DialogDismiss
import app.content.ContentComposables
import app.control.ItemController
import app.items.ItemClick
import app.items.ItemModel
import app.landing.DialogContent
import app.landing.LandingState
import app.markdown.AppColors
import app.theme.Spacing
import checks.Checks
import com.landevo.app.network.graphql.model.Header
import cursor.CursorDrawer
import draw.DrawModifiers
import effects.Borders
import graphics.ColorBox
import graphics.Colors
import graphics.Shapes
import input.InputValue
import input.OffsetMap
import kotlinx.coroutines.CoroutineScope
import labels.LabelDefaults
import labels.LabelScope
import labels.LabelSlots
import lambdas.ComposableBlock
import lambdas.ComposableLambdas
import lists.ItemScope
import material.BottomSheetState
import node.NodeOps
import platform.PlatformLocals
import platform.WindowDetailsImpl
import range.TextSpan
import shared.ComposeOutlines
import sheet.SheetDismiss
import state.FlagState
import text.SelectionJob
import text.SelectionManager
import ui.Alignments
import ui.BaseModifier
import ui.ModifierMaterializer
import ui.UiModifier

/**
 * One class serves five composable bodies picked by kind. What firstValue through fourthValue hold
 * depends on kind, so each constructor must put its arguments in the slots its branch casts. Any
 * kind other than 0 to 4 runs the label branch.
 */
@Suppress("UNCHECKED_CAST")
class PageComposables(
    @JvmField val firstValue: Any?,
    @JvmField val secondValue: Any?,
    @JvmField val thirdValue: Any?,
    @JvmField val fourthValue: Any?,
    @JvmField val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Kind 2 takes its arguments out of parameter order: onDismiss goes to thirdValue and
     * sheetState to fourthValue.
     */
    constructor(
        content: ComposableBlock,
        scope: CoroutineScope,
        sheetState: BottomSheetState,
        onDismiss: Function0<Any?>
    ) : this(content, scope, onDismiss, sheetState, 2)

    /**
     * Kind 3 puts message in firstValue, title in secondValue, onClose in thirdValue and
     * showDialog in fourthValue.
     */
    constructor(
        onClose: Function0<Any?>,
        showDialog: Z<Boolean>,
        message: Z<String>,
        title: String
    ) : this(message, title, onClose, showDialog, 3)

    /**
     * Kind 5 runs the else branch. onClick lands in thirdValue and slot in fourthValue.
     */
    constructor(
        labelText: Function2<Any?, Any?, Any?>,
        defaults: LabelDefaults,
        slot: Function3<Any?, Any?, Any?, Any?>,
        onClick: Function0<Any?>
    ) : this(labelText, defaults, onClick, slot, 5)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // modifier starts as BaseModifier.empty. Kinds 0 and 3 build child modifiers from it, and
        // kind 1 returns it unless a cursor is drawn.
        var modifier: UiModifier = BaseModifier.empty
        // l.a is the sentinel every P() result is compared with before a new action or state
        // object is built.
        val empty = l.a
        when (kind) {
            0 -> {
                val itemScope = p1 as ItemScope
                val composer = p2 as m_2
                val changed = p3 as Int
                // shouldRender is false only when bit 0x10 is set and bit 0x01 is clear. For
                // example, changed 16 gives false, while 17 or 0 gives true.
                val shouldRender = (changed and 0x11) != 16
                val composerImpl = composer as r_2
                if (composerImpl.S(changed and 1, shouldRender)) {
                    // Outer box holding the page header
                    val boxDefault = Alignments.boxDefault
                    val boxPolicy = n_2.d(boxDefault, false)
                    val hash = composerImpl.T.hashCode()
                    val locals = composerImpl.l()
                    val boxModifier = ModifierMaterializer.materialize(composerImpl, modifier)
                    val createNode = NodeOps.create
                    // Every node here follows the same order: f0, then k or p0 depending on S,
                    // then measure policy, locals, hash and modifier. Each f0 in this branch is
                    // paired with a p(true) further down.
                    composerImpl.f0()
                    if (composerImpl.S) {
                        composerImpl.k(createNode)
                    } else {
                        composerImpl.p0()
                    }
                    val setMeasure = NodeOps.setMeasure
                    t_2.I(composerImpl, boxPolicy, setMeasure)
                    val setLocals = NodeOps.setLocals
                    t_2.I(composerImpl, locals, setLocals)
                    val setHash = NodeOps.setHash
                    t_2.w(composerImpl, hash, setHash)
                    val hashUpdate = NodeOps.hashUpdate
                    t_2.E(composerImpl, hashUpdate)
                    val setModifier = NodeOps.setModifier
                    t_2.I(composerImpl, boxModifier, setModifier)

                    val header = firstValue as Header
                    val typename = header.typename
                    // Only ContentPageHeader3 and ContentPageHeader8 draw anything. Any other
                    // typename opens and closes an empty group under its own key.
                    if (typename == "ContentPageHeader3") {
                        // Each header branch opens b0 with a different key and closes it with
                        // exactly one p(false).
                        composerImpl.b0(-664666828)
                        val headlineOne = header.headlineOne
                        val headlineTwo = header.headlineTwo
                        // A missing background image gives empty url and name strings rather than
                        // null.
                        val url = header.backgroundImage?.url ?: ""
                        val uri = Uri.parse(url)
                        val name = header.backgroundImage?.name ?: ""
                        ContentComposables.ImageHeader(headlineOne, headlineTwo, uri, name, null, composerImpl, 0)
                        composerImpl.p(false)
                    } else {
                        if (typename == "ContentPageHeader8") {
                            composerImpl.b0(-663978101)
                            ContentComposables.CustomHeader(header, null, composerImpl, Header.`$stable`)
                        } else {
                            composerImpl.b0(-668359300)
                        }
                        composerImpl.p(false)
                    }

                    // Box with the header buttons
                    val barModifier = b_2.F(
                        b_2.D(B0_2.d(modifier, 1.0f), Spacing.screenPadding, 0.0f, 2),
                        0.0f, 80f, 0.0f, 0.0f, 13
                    )
                    val barPolicy = n_2.d(boxDefault, false)
                    val barHash = composerImpl.T.hashCode()
                    val barLocals = composerImpl.l()
                    val barMaterialized = ModifierMaterializer.materialize(composerImpl, barModifier)
                    composerImpl.f0()
                    if (composerImpl.S) {
                        composerImpl.k(createNode)
                    } else {
                        composerImpl.p0()
                    }
                    t_2.I(composerImpl, barPolicy, setMeasure)
                    t_2.I(composerImpl, barLocals, setLocals)
                    ComposeOutlines.updateHash(barHash, composerImpl, setHash, composerImpl, hashUpdate)
                    t_2.I(composerImpl, barMaterialized, setModifier)

                    val boxScope = androidx.compose.foundation.layout.r_2.b
                    val rowModifier = boxScope.e(modifier, Alignments.rowAlign)
                    val rowPolicy = w0_2.a(h_2.h(8f), Alignments.rowVertical, composerImpl, 54)
                    val rowHash = composerImpl.T.hashCode()
                    val rowLocals = composerImpl.l()
                    val rowMaterialized = ModifierMaterializer.materialize(composerImpl, rowModifier)
                    composerImpl.f0()
                    if (composerImpl.S) {
                        composerImpl.k(createNode)
                    } else {
                        composerImpl.p0()
                    }
                    t_2.I(composerImpl, rowPolicy, setMeasure)
                    t_2.I(composerImpl, rowLocals, setLocals)
                    ComposeOutlines.updateHash(rowHash, composerImpl, setHash, composerImpl, hashUpdate)
                    t_2.I(composerImpl, rowMaterialized, setModifier)

                    // A null imageUrl passes a null Uri instead of being parsed.
                    val imageUrl = (secondValue as PageInfo).imageUrl
                    ContentComposables.HeaderImageButton(
                        if (imageUrl != null) Uri.parse(imageUrl) else null,
                        thirdValue as Function0<Any?>,
                        null,
                        composerImpl,
                        0
                    )
                    // StateAction is built only when P() returns l.a, with no other check, so it
                    // stays bound to the first fourthValue seen here.
                    var toggle = composerImpl.P()
                    if (toggle == empty) {
                        toggle = StateAction(fourthValue as Z<Boolean>, 0)
                        composerImpl.m0(toggle)
                    }
                    ContentComposables.HeaderActionButton(toggle as Function0<Any?>, null, composerImpl, 6)
                    // This p(true) closes the row, so HeaderOverlay sits in the button box beside
                    // the row. The next two calls close that box and then the outer box.
                    composerImpl.p(true)
                    ContentComposables.HeaderOverlay(boxScope.e(modifier, Alignments.overlayAlign), composerImpl, 0)
                    composerImpl.p(true)
                    composerImpl.p(true)
                } else {
                    composerImpl.V()
                }
                return Unit
            }

            1 -> {
                val source = p1 as UiModifier
                val composer = p2 as m_2
                p3 as Int
                val composerImpl = composer as r_2
                composerImpl.b0(-84507373)
                val flag = composerImpl.j(PlatformLocals.flagLocal) as Boolean
                val flagChanged = composerImpl.g(flag)
                var flagState = composerImpl.P()
                // FlagState is rebuilt whenever g(flag) is true or P() returns l.a, so it always
                // starts from the current flag.
                if (flagChanged || flagState == empty) {
                    flagState = FlagState(flag)
                    composerImpl.m0(flagState)
                }
                val state = flagState as FlagState
                val color = firstValue as ColorBox?
                // 16L marks an unset colour
                val colorSet = if (color != null && color.packed == 16L) 0 else 1
                val focused = ((composerImpl.j(PlatformLocals.windowInfo) as WindowDetailsImpl).focused as T0_2<*>).value as Boolean
                // The cursor is drawn only when the window is focused, the manager is active, the
                // selection is collapsed and colorSet is 1. A null colour counts as set, so it can
                // reach CursorDrawer.
                if (focused && (secondValue as SelectionManager).isActive()
                    && TextSpan.isCollapsed((thirdValue as InputValue).selection) && colorSet != 0
                ) {
                    val manager = secondValue as SelectionManager
                    val inputValue = thirdValue as InputValue
                    composerImpl.b0(-707487962)
                    val span = TextSpan(inputValue.selection)
                    val stateChanged = composerImpl.h(state)
                    var job = composerImpl.P()
                    if (stateChanged || job == empty) {
                        job = SelectionJob(state, null)
                        composerImpl.m0(job)
                    }
                    t_2.g(inputValue.text, span, job as Function2<Any?, Any?, Any?>, composerImpl)
                    val stateChangedAgain = composerImpl.h(state)
                    val offsetMap = fourthValue as OffsetMap
                    // Kotlin's `or` does not short-circuit, so every check call runs on each pass.
                    // Switching to || would skip the later calls once one returns true.
                    val anyChanged = stateChangedAgain or composerImpl.h(offsetMap) or composerImpl.f(inputValue) or
                        composerImpl.h(manager) or composerImpl.f(color)
                    var drawer = composerImpl.P()
                    if (anyChanged || drawer == empty) {
                        drawer = CursorDrawer(state, offsetMap, inputValue, manager, color, 1)
                        composerImpl.m0(drawer)
                    }
                    // Only this path wraps source with the cursor drawer.
                    modifier = DrawModifiers.drawWith(source, drawer as Function1<Any?, Any?>)
                    composerImpl.p(false)
                } else {
                    composerImpl.b0(-705473241)
                    composerImpl.p(false)
                }
                // Closes the outer b0(-84507373) group after the inner branch group has closed.
                composerImpl.p(false)
                return modifier
            }

            2 -> {
                val columnScope = p1 as w_2
                val composer = p2 as m_2
                val changed = p3 as Int
                val shouldRender = (changed and 0x11) != 16
                val composerImpl = composer as r_2
                if (composerImpl.S(changed and 1, shouldRender)) {
                    val boxModifier = b_2.F(B0_2.c, 0.0f, 0f, 0.0f, 0.0f, 13)
                    val boxPolicy = n_2.d(Alignments.boxDefault, false)
                    val hash = composerImpl.T.hashCode()
                    val locals = composerImpl.l()
                    val materialized = ModifierMaterializer.materialize(composerImpl, boxModifier)
                    val createNode = NodeOps.create
                    composerImpl.f0()
                    if (composerImpl.S) {
                        composerImpl.k(createNode)
                    } else {
                        composerImpl.p0()
                    }
                    t_2.I(composerImpl, boxPolicy, NodeOps.setMeasure)
                    t_2.I(composerImpl, locals, NodeOps.setLocals)
                    t_2.w(composerImpl, hash, NodeOps.setHash)
                    t_2.E(composerImpl, NodeOps.hashUpdate)
                    t_2.I(composerImpl, materialized, NodeOps.setModifier)
                    val scope = secondValue as CoroutineScope
                    val scopeChanged = composerImpl.h(scope)
                    val sheetState = fourthValue as BottomSheetState
                    val sheetChanged = scopeChanged or composerImpl.f(sheetState)
                    val onDismiss = thirdValue as Function0<Any?>
                    // The checks are joined with `or`, so all three run on every pass.
                    // SheetDismiss is rebuilt when any of them is true or P() returns l.a.
                    val dismissChanged = sheetChanged or composerImpl.f(onDismiss)
                    var hide = composerImpl.P()
                    if (dismissChanged || hide == empty) {
                        hide = SheetDismiss(sheetState, scope, onDismiss)
                        composerImpl.m0(hide)
                    }
                    (firstValue as ComposableBlock).invoke(hide, composerImpl, 0)
                    composerImpl.p(true)
                } else {
                    composerImpl.V()
                }
                return Unit
            }

            3 -> {
                val dismiss = p1 as Function0<Any?>
                val composer = p2 as m_2
                val changed = p3 as Int
                val shouldRender = (changed and 0x11) != 16
                val composerImpl = composer as r_2
                if (composerImpl.S(changed and 1, shouldRender)) {
                    val fill = B0_2.c
                    val boxPolicy = n_2.d(Alignments.contentAlign, false)
                    val hash = composerImpl.T.hashCode()
                    val locals = composerImpl.l()
                    val boxModifier = ModifierMaterializer.materialize(composerImpl, fill)
                    val createNode = NodeOps.create
                    composerImpl.f0()
                    if (composerImpl.S) {
                        composerImpl.k(createNode)
                    } else {
                        composerImpl.p0()
                    }
                    val setMeasure = NodeOps.setMeasure
                    t_2.I(composerImpl, boxPolicy, setMeasure)
                    val setLocals = NodeOps.setLocals
                    t_2.I(composerImpl, locals, setLocals)
                    val setHash = NodeOps.setHash
                    t_2.w(composerImpl, hash, setHash)
                    val hashUpdate = NodeOps.hashUpdate
                    t_2.E(composerImpl, hashUpdate)
                    val setModifier = NodeOps.setModifier
                    t_2.I(composerImpl, boxModifier, setModifier)

                    // Full-size column on the page background
                    val background = AppColors.background
                    val rectangle = Shapes.rectangle
                    val columnModifier = y_2.f(fill, background, rectangle)
                    val columnPolicy = u_2.a(h_2.c, Alignments.columnHorizontal, composerImpl, 0)
                    val columnHash = composerImpl.T.hashCode()
                    val columnLocals = composerImpl.l()
                    val columnMaterialized = ModifierMaterializer.materialize(composerImpl, columnModifier)
                    composerImpl.f0()
                    if (composerImpl.S) {
                        composerImpl.k(createNode)
                    } else {
                        composerImpl.p0()
                    }
                    t_2.I(composerImpl, columnPolicy, setMeasure)
                    t_2.I(composerImpl, columnLocals, setLocals)
                    ComposeOutlines.updateHash(columnHash, composerImpl, setHash, composerImpl, hashUpdate)
                    t_2.I(composerImpl, columnMaterialized, setModifier)

                    // Top bar with the close button
                    val barModifier = Borders.drawBorder(
                        b_2.F(y_2.f(modifier, AppColors.barBackground, rectangle), 0.0f, Spacing.headerPadding, 0.0f, 0.0f, 13),
                        1f,
                        Colors.withAlpha(0.05f, Colors.ink)
                    )
                    val barPolicy = n_2.d(Alignments.boxDefault, false)
                    val barHash = composerImpl.T.hashCode()
                    val barLocals = composerImpl.l()
                    val barMaterialized = ModifierMaterializer.materialize(composerImpl, barModifier)
                    composerImpl.f0()
                    if (composerImpl.S) {
                        composerImpl.k(createNode)
                    } else {
                        composerImpl.p0()
                    }
                    t_2.I(composerImpl, barPolicy, setMeasure)
                    t_2.I(composerImpl, barLocals, setLocals)
                    ComposeOutlines.updateHash(barHash, composerImpl, setHash, composerImpl, hashUpdate)
                    t_2.I(composerImpl, barMaterialized, setModifier)
                    val closeIcon = com.bumptech.glide.c_2.s()
                    val onClose = thirdValue as Function0<Any?>
                    val closeChanged = composerImpl.f(onClose)
                    var closeAction = composerImpl.P()
                    if (closeChanged || closeAction == empty) {
                        // RunAction is rebuilt whenever the check on onClose is true, so a
                        // replaced close callback is picked up.
                        closeAction = RunAction(11, onClose)
                        composerImpl.m0(closeAction)
                    }
                    Components.IconAction(null, null, background, closeIcon, closeAction as Function0<Any?>, null, composerImpl, 0, 35)
                    // Closes the top bar, so the dialog below is placed directly in the column.
                    composerImpl.p(true)

                    val showDialog = fourthValue as Z<Boolean>
                    val dialogVisible = showDialog.value as Boolean
                    val message = firstValue as Z<String>
                    val messageText = message.value as String
                    var onDismissDialog = composerImpl.P()
                    // DialogDismiss is built only when P() returns l.a, so it stays bound to the
                    // first showDialog and message.
                    if (onDismissDialog == empty) {
                        onDismissDialog = DialogDismiss(showDialog, message)
                        composerImpl.m0(onDismissDialog)
                    }
                    // Visibility and text are read from showDialog and message on every pass. Only
                    // the dismiss action is kept from earlier passes.
                    Components.MessageDialog(
                        dialogVisible, messageText, onDismissDialog as Function0<Any?>, null, true, false, null,
                        ComposableLambdas.remember(
                            -950688620,
                            DialogContent(secondValue as String, showDialog, message, 16),
                            composerImpl
                        ),
                        composerImpl, 12607872, 104
                    )
                    // These close the column and then the outer box, matching the two f0 calls
                    // still open.
                    composerImpl.p(true)
                    composerImpl.p(true)
                } else {
                    composerImpl.V()
                }
                return Unit
            }

            4 -> {
                val index = p1 as Int
                val composer = p2 as m_2
                var changed = p3 as Int
                // When bits 0x6 are empty, 4 is OR-ed in if d(index) is true and 2 otherwise. For
                // example, changed 0 with d true becomes 4.
                if ((6 and changed) == 0) {
                    changed = changed or (if (!(composer as r_2).d(index)) 2 else 4)
                }
                // This is false only when bits 0x10 and 0x02 are set and 0x01 is clear. For
                // example, 18 gives false, while 19 or 20 gives true.
                val shouldRender = (changed and 0x13) != 18
                val renderFlag = changed and 1
                val composerImpl = composer as r_2
                if (composerImpl.S(renderFlag, shouldRender)) {
                    // index must address an entry of items.
                    val item = (firstValue as LandingState).items.get(index) as ItemModel
                    val selected = t_2.m(item.selectedFlow, composerImpl, 0)
                    val title = t_2.m(item.titleFlow, composerImpl, 0)
                    val detail = t_2.m(item.detailFlow, composerImpl, 0)
                    val firstFlag = t_2.m(item.firstFlagFlow, composerImpl, 0)
                    val secondFlag = t_2.m(item.secondFlagFlow, composerImpl, 0)
                    val tags = t_2.m(item.tagsFlow, composerImpl, 0)
                    val entry = item.entry
                    val key = entry.key().toString()
                    val titleValue = title.value as String
                    // The title value fills two consecutive Card arguments.
                    val titleValueAgain = title.value as String
                    val detailValue = detail.value as String
                    val firstFlagValue = firstFlag.value as Boolean
                    val secondFlagValue = secondFlag.value as Boolean
                    val uuid = entry.record.uuid
                    val tagsValue = tags.value as List<*>
                    val selectedValue = selected.value as Boolean
                    val controller = secondValue as ItemController
                    val controllerChanged = composerImpl.f(controller)
                    val onClick = thirdValue as Function1<Any?, Any?>
                    // ItemClick is rebuilt when the controller, onClick or item checks are true.
                    // Variant 0 wraps onClick, and variant 1 below wraps onSecondary with the same
                    // controller and item.
                    val clickChanged = controllerChanged or composerImpl.f(onClick) or composerImpl.h(item)
                    var clickAction = composerImpl.P()
                    if (clickChanged || clickAction == empty) {
                        clickAction = ItemClick(controller, onClick, item, 0)
                        composerImpl.m0(clickAction)
                    }
                    val primaryAction = clickAction as Function0<Any?>
                    val controllerChangedAgain = composerImpl.f(controller)
                    val onSecondary = fourthValue as Function1<Any?, Any?>
                    val secondaryChanged = controllerChangedAgain or composerImpl.f(onSecondary) or composerImpl.h(item)
                    var secondaryAction = composerImpl.P()
                    if (secondaryChanged || secondaryAction == empty) {
                        secondaryAction = ItemClick(controller, onSecondary, item, 1)
                        composerImpl.m0(secondaryAction)
                    }
                    ItemCard.Card(
                        key, titleValue, titleValueAgain, detailValue, firstFlagValue, secondFlagValue, uuid, tagsValue,
                        selectedValue, false, primaryAction, secondaryAction as Function0<Any?>, composerImpl, 0, 0, 512
                    )
                } else {
                    composerImpl.V()
                }
                return Unit
            }

            else -> {
                val labelScope = p1 as LabelScope
                val composer = p2 as m_2
                var changed = p3 as Int
                // When bits 0x6 are empty, 4 is OR-ed in if f(labelScope) is true and 2 otherwise.
                if ((6 and changed) == 0) {
                    changed = changed or (if (!(composer as r_2).f(labelScope)) 2 else 4)
                }
                val shouldRender = (changed and 0x13) != 18
                val renderFlag = changed and 1
                val composerImpl = composer as r_2
                if (composerImpl.S(renderFlag, shouldRender)) {
                    // The label comes from calling firstValue with this composer, on every pass.
                    val label = (firstValue as Function2<Any?, Any?, Any?>).invoke(composerImpl, 0) as String
                    // A blank label, including one of only spaces, goes to throwIllegalArgument
                    // before the slot is invoked.
                    if (label.isBlank()) {
                        Checks.throwIllegalArgument("Label must not be blank")
                    }
                    secondValue as LabelDefaults
                    val slot = LabelSlots.content
                    val enabled = true
                    // Moves bits 1 to 3 of changed up to bits 10 to 12. For example, changed 4
                    // gives 0x800 and changed 6 gives 0xC00.
                    val slotFlags = (changed shl 9) and 0x1c00
                    val onClick = thirdValue as Function0<Any?>
                    slot.invoke(label, enabled, labelScope, fourthValue as Function3<Any?, Any?, Any?, Any?>, onClick, composerImpl, slotFlags)
                } else {
                    composerImpl.V()
                }
                return Unit
            }
        }
    }
}
