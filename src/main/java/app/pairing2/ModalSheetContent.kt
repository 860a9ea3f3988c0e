/*
 * Builds the body of a modal bottom sheet from the ModalBottomSheetScope it is given. When
 * offsetState holds a positive number, it first emits a layer built from FillElement whose colour
 * is computed from that number. The sheet then gets rounded top corners, the fixed color, a
 * remembered size callback and a remembered semantics block from title and subtitle.
 * ClickableModifiers.sheet then places a kind 0 SheetContent inside it. The flags in p3, together
 * with a check on the scope, decide whether the body runs or the group is skipped.
 */
package app.pairing2

import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.Composer
import app.draggable.Anchor
import app.draggable.ClickableModifiers
import app.draggable.ModalBottomSheetScope
import app.draggable.SheetVisibilityHolder
import app.lambda2.MultiActionLambda
import app.textpair.TextPairLambda

class ModalSheetContent(
    val color: Long,
    val sheetState: SheetVisibilityHolder,
    val onDismiss: Anchor,
    val title: String,
    val subtitle: String,
    val offsetState: androidx.compose.runtime.e1_2<*>,
    val onAction: Anchor,
    val coroutineScope: androidx.compose.runtime.O0,
    val isExpanded: Boolean,
    val alignment: androidx.compose.ui.Alignment,
    val visibleState: androidx.compose.runtime.O0,
    val contentSlot: n0.d_2,
    val dialogHost: kotlinx.coroutines.CoroutineScope,
    val onClose: Function0<*>
) : Function3<ModalBottomSheetScope, Composer, Int, Unit> {
    override fun invoke(
        p1: ModalBottomSheetScope,
        p2: Composer,
        p3: Int
    ) {
        // dirty starts as p3. When neither 0x4 nor 0x2 is set, the scope is compared here (with
        // changedInstance if 0x8 is set, otherwise with changed), and 0x4 is added for a change or
        // 0x2 for no change. For example, p3 = 0x10 with an unchanged scope gives dirty = 0x12.
        var dirty = p3
        if ((dirty and 0x6) == 0) {
            val scopeChanged = if ((dirty and 0x8) == 0) p2.changed(p1) else p2.changedInstance(p1)
            dirty = dirty or (if (scopeChanged) 0x4 else 0x2)
        }
        // shouldRun is false only when the masked bits equal 0x12. So the p3 = 0x10 case above
        // gives 0x12 and false, while a changed scope gives 0x14 and true.
        val shouldRun = (dirty and 0x13) != 0x12
        if ((p2 as androidx.compose.runtime.r_2).S(dirty and 1, shouldRun)) {
            val rectangle = A0.z_2.b
            // offsetState.value is cast to Number, so it must hold a numeric value. At 0 or below
            // no layer is emitted.
            if ((offsetState.value as Number).toFloat() > 0f) {
                // The two branches open replace groups under different keys, so the slots of the
                // layer are not mixed with the empty branch when the value crosses 0.
                // endReplaceGroup closes whichever group was opened.
                p2.startReplaceGroup(546017872)
                val fill: FillElement = androidx.compose.foundation.layout.B0_2.c
                val baseColor = A0.s_2.b
                androidx.compose.foundation.layout.n_2.a(
                    androidx.compose.foundation.y_2.f(
                        fill,
                        A0.s_2.c((offsetState.value as Number).toFloat(), baseColor),
                        rectangle
                    ),
                    p2,
                    0
                )
            } else {
                p2.startReplaceGroup(541310057)
            }
            p2.endReplaceGroup()
            val modifier = t0.o_2.b
            val cornerRadius = 20f
            // Top corners rounded, bottom corners square
            val sheetModifier = androidx.compose.foundation.y_2.f(
                x0.h_2.b(modifier, I.f_2.c(cornerRadius, cornerRadius, 0f, 0f, 12)),
                color,
                rectangle
            )
            // The callback is rebuilt when the sheetState instance or onDismiss changes.
            // MultiActionLambda also receives onAction, coroutineScope and 5.
            val stateChanged = p2.changedInstance(sheetState) or p2.changed(onDismiss)
            var sizeCallback = p2.rememberedValue()
            val empty = Composer.Empty
            if (stateChanged || sizeCallback === empty) {
                sizeCallback = MultiActionLambda(
                    sheetState,
                    onAction,
                    onDismiss,
                    coroutineScope,
                    5
                )
                p2.updateRememberedValue(sizeCallback)
            }
            val measuredModifier = Q0.z_2.n(sheetModifier, sizeCallback as Function1<*, *>)
            // Changing either title or subtitle rebuilds the TextPairLambda.
            val textChanged = p2.changed(title) or p2.changed(subtitle)
            var semanticsBlock = p2.rememberedValue()
            if (textChanged || semanticsBlock === empty) {
                semanticsBlock = TextPairLambda(title, 4, subtitle)
                p2.updateRememberedValue(semanticsBlock)
            }
            val semanticModifier = a1.p_2.b(
                measuredModifier,
                false,
                semanticsBlock as Function1<*, *>
            )
            // The SheetContent lambda, under key 1780497053, gets isExpanded as its enabled flag.
            // The flags passed on keep the scope bits of dirty (and 0xe) and add 0xc08.
            ClickableModifiers.sheet(
                p1,
                semanticModifier,
                n0.i.c(
                    1780497053,
                    SheetContent(
                        isExpanded,
                        alignment,
                        visibleState,
                        contentSlot,
                        dialogHost,
                        onClose,
                        coroutineScope
                    ),
                    p2
                ),
                p2,
                (dirty and 0xe) or 0xc08
            )
        } else {
            p2.skipToGroupEnd()
        }
    }
}
