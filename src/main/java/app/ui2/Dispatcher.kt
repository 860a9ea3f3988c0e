/*
 * Dispatches a two-argument callback either to one of several composables or to a scroll step,
 * chosen by kind. The three stored values are the arguments. Kinds 0 to 3, and any kind above 4,
 * call a screen composable with target, first, second and p1 as the composer. Kind 4, built by the
 * secondary constructor, treats p1 as a new float position. It scrolls by the change since the
 * last position.
 */
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.t_2
import app.grill.pairing.PairingContent
import app.grill.pairing.PairingViewModel
import app.grill.ui.GrillPlayerScreen
import app.grill.ui.GrillPlayerViewModel
import app.pairing4.WifiNetworkUiModel
import app.scroll.ScrollController
import app.scroll.ScrollSession
import app.ui.controller.GrillDialogs
import app.ui.controller.GrillItem
import app.ui.layout.LayoutHint
import app.ui.layout.LayoutSpec
import app.ui.style.ItemStyle
import kotlin.jvm.internal.Ref

class Dispatcher(
    val target: Any?,
    val first: Any?,
    val second: Any?,
    flags: Int,
    val kind: Int,
) : (Any?, Any?) -> Unit {

    /**
     * The secondary constructor always builds kind 4, holding the running offset, the controller
     * and the session.
     */
    constructor(
        offset: Ref.FloatRef,
        controller: ScrollController,
        session: ScrollSession,
    ) : this(offset, controller, session, 0, 4)

    override fun invoke(p1: Any?, p2: Any?) {
        // Every cast must match the kind; a target, first or second of the wrong type throws
        // ClassCastException.
        when (kind) {
            0 -> ControllerSection(target as String, first as () -> Unit, second as () -> Unit, p1 as Composer, t_2.L(1))
            1 -> android.support.v4.media.session.b_2.d(target as WifiNetworkUiModel, first as () -> Unit, second as () -> Unit, p1 as Composer, t_2.L(9))
            2 -> PairingContent(target as PairingViewModel, first as () -> Unit, second as LayoutSpec, p1 as Composer, t_2.L(1))
            3 -> GrillDialogs(target as GrillItem, first as () -> Unit, second as LayoutHint, p1 as Composer, t_2.L(1))
            4 -> {
                // Scrolls by the change since the last value and accumulates what was consumed
                val value = p1 as Float
                val offset = target as Ref.FloatRef
                // The delta is the new value minus the accumulated offset; for example, an offset
                // of 10 and a value of 25 give 15.
                val delta = value - offset.element
                val controller = first as ScrollController
                val scrollOffset = controller.toOffset(controller.reverseIfNeeded(delta))
                val sessionController = (second as ScrollSession).controller
                // The result of dispatchScroll is turned back into a float and reversed again, so
                // consumed points the same way as delta.
                val consumed = controller.reverseIfNeeded(
                    controller.toFloat(
                        sessionController.dispatchScroll(sessionController.scrollScope, scrollOffset, 1)
                    )
                )
                // Only the consumed part is added, so any part that was not consumed shows up
                // again in the next delta. For example, if 12 of 15 is consumed, the offset
                // becomes 22, and a next value of 25 gives a delta of 3.
                offset.element += consumed
            }
            else -> GrillPlayerScreen(target as GrillPlayerViewModel, first as ItemStyle, second as (Any?) -> Unit, p1 as Composer, t_2.L(1))
        }
    }
}
