/*
 * Serves as a four-argument slot lambda where p2 is the internalHide callback, p3 the composer and
 * p4 a bit set. When S allows, it reads the current count value and keeps two stored actions
 * through P and m0: an IndexSelectAction over callbacks and count, and a SubmitAction over
 * onClick, internalHide and count. It then calls TemperatureSetter with these, enabled and
 * internalHide. Otherwise it calls V.
 */
package app.ui.content2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.O0
import androidx.compose.runtime.r_2
import app.actions.ActionHolder
import app.ui.common.SubmitAction
import app.ui.selection.IndexSelectAction

class InternalHideContent(
    private val enabled: Boolean,
    private val callbacks: ActionHolder,
    private val onClick: (Any) -> Any?,
    private val count: O0
) : (Any?, Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        val internalHide = p2 as () -> Any
        val composer = p3 as r_2
        val bits = p4 as Int
        var bits1: Int = bits
        // Example: bits 0 with h true gives 32, and 32 and 145 is 0, not 144, so S gets true.
        if ((bits and 48) == 0) {
            bits1 = bits1 or (if (composer.h(internalHide)) 32 else 16)
        }
        if (composer.S(bits1 and 1, (bits1 and 145) != 144)) {
            // This is read once per call, so the setter gets the value at this point and not later
            // changes.
            val selectedIndex = count.l()
            val callbacksChanged = composer.f(callbacks)
            var selectAction = composer.P()
            if (callbacksChanged || selectAction == androidx.compose.runtime.l.a) {
                selectAction = IndexSelectAction(callbacks, count, 1)
                composer.m0(selectAction)
            }
            val selectIndexAction = selectAction as (Any?) -> Any?
            composer.b0(-767980042)
            composer.p(false)
            // With the 32 flag set above, 32 and 112 equals 32, so the SubmitAction is rebuilt,
            // and the non-short-circuit or still runs f on onClick.
            val clickChanged = ((bits1 and 112) == 32) or composer.f(onClick)
            var hideAction = composer.P()
            if (clickChanged || hideAction == androidx.compose.runtime.l.a) {
                hideAction = SubmitAction(onClick, internalHide, count, 28)
                composer.m0(hideAction)
            }
            // The last argument moves the internalHide flags up by 15 bits. For example, 32 shl 15
            // = 1048576, which lies inside the mask 3670016.
            // TemperatureSetter is called as a composable lambda with this composer (compiled form).
            val setter: @Composable () -> Unit = {
                TemperatureSetter(
                    selectedIndex,
                    enabled,
                    selectIndexAction as (Int) -> Unit,
                    null,
                    hideAction as () -> Unit,
                    internalHide as () -> Unit
                )
            }
            (setter as (Any?, Any?) -> Any?).invoke(composer, bits1 shl 15 and 3670016)
        } else {
            composer.V()
        }
        return Unit
    }
}
