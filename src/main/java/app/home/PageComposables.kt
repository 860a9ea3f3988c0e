/*
 * Builds list content for two kinds: kind 0 lays out a page header with an avatar, an action
 * button and a feedback banner, and kind 4 renders one grill card for a given index. Each branch
 * casts the four constructor values to the types it expects, so a kind must come with matching
 * values or a ClassCastException follows. The Int third argument is masked and handed to S with
 * bit 0; when S returns false the branch only calls V. Kind 4 keeps its two click actions across
 * calls by storing them with m0.
 */
package app.home

import android.net.Uri
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.layout.n_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.runtime.Z
import androidx.compose.runtime.l
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.t_2
import androidx.compose.foundation.lazy.LazyItemScope as ItemScope
import androidx.compose.runtime.MutableState
import app.actions.ActionHolder
import app.landing.LandingViewModel
import app.markdown.AppDimens
import app.ui.content.ActionButton
import app.ui.content.BetaFeedbackBanner
import app.ui.content.HeadlineBanner
import app.ui.content.SectionHeader
import app.ui.content.UserGreeting
import app.ui.grill.GrillViewModel
import app.ui.grill.LoadAction
import app.ui2.GrillScreens
import com.landevo.app.grill.model.GrillErrors
import com.landevo.app.network.graphql.model.Header
import functions.Action
import helpers.HashUtils
import node.NodeOps
import ui.Alignments
import ui.ModifierCompanion as BaseModifier
import ui.ModifierMaterializer
import ui.UiModifier

/**
 * The four values mean different things per kind: for kind 0 a Header, a HomeLandingUiState, an
 * avatar callback and a MutableState; for kind 4 a LandingViewModel, an ActionHolder and two
 * one-argument callbacks.
 */
@Suppress("UNCHECKED_CAST")
class PageComposables(
    @JvmField val firstValue: Any?,
    @JvmField val secondValue: Any?,
    @JvmField val thirdValue: Any?,
    @JvmField val fourthValue: Any?,
    @JvmField val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {
    // Roles 1 (text field cursor), 2 (bottom sheet), 3 (dialog) and 5 (label slot) are left out: nothing constructs them and they need classes that exist nowhere (SelectionManager, CursorDrawer, BottomSheetState, SheetDismiss, Components, DialogContent, LabelSlots, ...).

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        var modifier: UiModifier = BaseModifier.empty
        // When P returns this marker, a new action is built and passed to m0 before it is used.
        val empty = l.a
        when (kind) {
            0 -> {
                val itemScope = p1 as ItemScope
                val composer = p2 as m_2
                val changed = p3 as Int
                // Masks bits 0 and 4: changed = 16 gives false, while 0, 1 or 17 give true; the
                // result and bit 0 go to S.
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
                    composerImpl.f0()
                    // The property S, not the two-argument S above, picks k with createNode or p0;
                    // the bar and row blocks repeat this step.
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

                    // firstValue must be a Header here; only ContentPageHeader3 and
                    // ContentPageHeader8 emit a header view, and any other typename still calls b0
                    // and p(false).
                    val header = firstValue as Header
                    val typename = header.typename
                    if (typename == "ContentPageHeader3") {
                        composerImpl.b0(-664666828)
                        val headlineOne = header.headlineOne
                        val headlineTwo = header.headlineTwo
                        // Null image fields and null headlines become empty strings, so Uri.parse
                        // and HeadlineBanner never receive null.
                        val url = header.backgroundImage?.url ?: ""
                        val uri = Uri.parse(url)
                        val name = header.backgroundImage?.name ?: ""
                        HeadlineBanner(headlineOne ?: "", headlineTwo ?: "", uri, name, null, composerImpl, 0)
                        composerImpl.p(false)
                    } else {
                        if (typename == "ContentPageHeader8") {
                            composerImpl.b0(-663978101)
                            SectionHeader(header, null, composerImpl, 0)
                        } else {
                            composerImpl.b0(-668359300)
                        }
                        // This one p(false) pairs with the b0 of whichever inner branch ran, so
                        // each path makes one b0 and one p(false) call.
                        composerImpl.p(false)
                    }

                    // Box with the header buttons
                    val barModifier = b_2.F(
                        b_2.D(B0_2.d(modifier, 1.0f), AppDimens.screenPadding, 0.0f, 2),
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
                    // Takes the same hash, setHash and hashUpdate that the outer box passes
                    // separately to t_2.w and t_2.E.
                    HashUtils.setUpNode(barHash, composerImpl, setHash, composerImpl, hashUpdate)
                    t_2.I(composerImpl, barMaterialized, setModifier)

                    // Fully qualified because the simple name r_2 is already imported from
                    // androidx.compose.runtime; boxScope.e also places the banner.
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
                    HashUtils.setUpNode(rowHash, composerImpl, setHash, composerImpl, hashUpdate)
                    t_2.I(composerImpl, rowMaterialized, setModifier)

                    // secondValue must be a HomeLandingUiState; a null userAvatarUrl passes a null
                    // Uri without parsing.
                    val imageUrl = (secondValue as HomeLandingUiState).userAvatarUrl
                    val onAvatarClick = thirdValue as Function0<Any?>
                    UserGreeting(
                        if (imageUrl != null) Uri.parse(imageUrl) else null,
                        Action { onAvatarClick() },
                        null,
                        composerImpl,
                        0
                    )
                    // Built once from the fourthValue state with mode 0 and reused afterwards;
                    // there is no change check, so a later different fourthValue does not reach
                    // the stored action.
                    var toggle = composerImpl.P()
                    if (toggle == empty) {
                        toggle = HomeStateAction(fourthValue as MutableState<Any?>, 0)
                        composerImpl.m0(toggle)
                    }
                    val toggleAction = toggle as Function0<Any?>
                    ActionButton(Action { toggleAction() }, null, composerImpl, 6)
                    // The three p(true) calls pair with the three f0 calls, innermost first, so
                    // BetaFeedbackBanner is emitted after the row's p(true) and before the button
                    // bar's.
                    composerImpl.p(true)
                    BetaFeedbackBanner(boxScope.e(modifier, Alignments.overlayAlign), composerImpl, 0)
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
                // When bits 1 and 2 are both clear they are filled from d(index): 4 if it returns
                // true, else 2; changed = 0 with d false becomes 2.
                if ((6 and changed) == 0) {
                    changed = changed or (if (!(composer as r_2).d(index)) 2 else 4)
                }
                // Masks bits 0, 1 and 4: changed = 2 gives 2, not 18, so S gets true; changed = 18
                // skips the fill above and gives 18, so S gets false.
                val shouldRender = (changed and 0x13) != 18
                val renderFlag = changed and 1
                val composerImpl = composer as r_2
                if (composerImpl.S(renderFlag, shouldRender)) {
                    val item = (firstValue as LandingViewModel).recipeItems.get(index) as GrillViewModel
                    // Values are cast below: power to Boolean as the selected flag, name and title
                    // to String, busy and ready to Boolean, description to a List of GrillErrors;
                    // another runtime type throws.
                    val selected = t_2.m(item.power, composerImpl, 0)
                    val title = t_2.m(item.name, composerImpl, 0)
                    val detail = t_2.m(item.title, composerImpl, 0)
                    val firstFlag = t_2.m(item.busy, composerImpl, 0)
                    val secondFlag = t_2.m(item.ready, composerImpl, 0)
                    val tags = t_2.m(item.description, composerImpl, 0)
                    val entry = item.grill
                    val key = entry.getStatus().toString()
                    val titleValue = title.value as String
                    // The name value is passed as both the second and third GrillCard arguments,
                    // and detail, read from item.title, as the fourth.
                    val titleValueAgain = title.value as String
                    val detailValue = detail.value as String
                    val firstFlagValue = firstFlag.value as Boolean
                    val secondFlagValue = secondFlag.value as Boolean
                    val uuid = entry.thing.uuid
                    val tagsValue = tags.value as List<GrillErrors>
                    val selectedValue = selected.value as Boolean
                    val controller = secondValue as ActionHolder
                    val controllerChanged = composerImpl.f(controller)
                    val onClick = thirdValue as Function1<Any?, Any?>
                    // Kotlin's Boolean or does not short-circuit, so f(controller), f(onClick) and
                    // h(item) all run on every pass.
                    val clickChanged = controllerChanged or composerImpl.f(onClick) or composerImpl.h(item)
                    var clickAction = composerImpl.P()
                    // A new LoadAction with mode 0 replaces the stored one when any of the three
                    // checks returns true or P returns the empty marker.
                    if (clickChanged || clickAction == empty) {
                        clickAction = LoadAction(controller, onClick, item, 0)
                        composerImpl.m0(clickAction)
                    }
                    val primaryAction = clickAction as Function0<Unit>
                    val controllerChangedAgain = composerImpl.f(controller)
                    val onSecondary = fourthValue as Function1<Any?, Any?>
                    // The secondary action repeats the check with its own f(controller) call and
                    // the fourthValue callback, then builds LoadAction with mode 1.
                    val secondaryChanged = controllerChangedAgain or composerImpl.f(onSecondary) or composerImpl.h(item)
                    var secondaryAction = composerImpl.P()
                    if (secondaryChanged || secondaryAction == empty) {
                        secondaryAction = LoadAction(controller, onSecondary, item, 1)
                        composerImpl.m0(secondaryAction)
                    }
                    GrillScreens.GrillCard(
                        key, titleValue, titleValueAgain, detailValue, firstFlagValue, secondFlagValue, uuid, tagsValue,
                        selectedValue, false, primaryAction, secondaryAction as Function0<Unit>, composerImpl, 0, 0, 512
                    )
                } else {
                    composerImpl.V()
                }
                return Unit
            }
        }
        // Kinds other than 0 and 4 reach this line without reading any argument or constructor
        // value.
        return Unit
    }
}
