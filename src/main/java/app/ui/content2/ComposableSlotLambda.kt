/*
 * Serves as three slot lambdas, picked by kind. Kind 0 takes a modifier and composer and keeps
 * three stored values through P and m0: a MultiActionLambda handler, an items value built from
 * points by t_2.r, and an ActionDispatcher joining both. It then returns x0.h_2.d applied to the
 * modifier and that dispatcher. Kinds 1 and 2 take an index into points and call StepItem or
 * InstructionStep with that element, or call V when S returns false.
 */
package app.ui.content2

import androidx.compose.runtime.e1_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.t_2
import app.bluetooth.GrillOption as PairingStepItem
import app.bluetooth.StepItem
import app.pairing2.MultiActionLambda
import app.pairing4.InstructionStep
import app.pairing4.NetworkHelpPage
import app.ui.actions.ActionDispatcher
import app.ui.pairing.ListInvoker

class ComposableSlotLambda(
    private val kind: Int,
    private val points: List<Any?>
) : (Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                val modifier = p1 as t0.r_2
                val composer = p2 as r_2
                composer.b0(-1318109606)
                var handler = composer.P()
                // The handler has no inputs, so it is built only when P returns l.a.
                if (handler == androidx.compose.runtime.l.a) {
                    handler = MultiActionLambda(10)
                    composer.m0(handler)
                }
                val pointHandler = handler as (Any?) -> Any?
                val pointsChanged = composer.f(points)
                var items1 = composer.P()
                // A new items value is built when f reports that points changed or when nothing is
                // stored yet.
                if (pointsChanged || items1 == androidx.compose.runtime.l.a) {
                    items1 = t_2.r(ListInvoker(1, points))
                    composer.m0(items1)
                }
                val itemsState = items1 as e1_2<*>
                // The non-short-circuit or makes f run on both values every time, even when the
                // first already reports a change.
                val depsChanged = composer.f(itemsState) or composer.f(pointHandler)
                var lambda = composer.P()
                if (depsChanged || lambda == androidx.compose.runtime.l.a) {
                    lambda = ActionDispatcher(7, pointHandler, itemsState)
                    composer.m0(lambda)
                }
                val callback = x0.h_2.d(modifier, lambda as (Any?) -> Any?)
                composer.p(false)
                return callback
            }
            1 -> {
                val intVal = p1 as Int
                val composer = p2 as r_2
                val bits = p3 as Int
                var bits1: Int = bits
                // Example: bits 0 with d true gives 4, and 4 and 19 is 4, not 18, so S gets true
                // as its second argument.
                if ((bits and 6) == 0) {
                    bits1 = bits1 or (if (composer.d(intVal)) 4 else 2)
                }
                if (composer.S(bits1 and 1, (bits1 and 19) != 18)) {
                    // intVal must be a valid index into points, or the lookup throws, and the
                    // element must be a GrillOption.
                    StepItem(points[intVal] as PairingStepItem, null, composer, 0)
                } else {
                    composer.V()
                }
                return Unit
            }
            else -> {
                val intVal = p1 as Int
                val composer = p2 as r_2
                val bits = p3 as Int
                var bits1: Int = bits
                if ((bits and 6) == 0) {
                    bits1 = bits1 or (if (composer.d(intVal)) 4 else 2)
                }
                if (composer.S(bits1 and 1, (bits1 and 19) != 18)) {
                    InstructionStep(points[intVal] as NetworkHelpPage, null, composer, 0)
                } else {
                    composer.V()
                }
                return Unit
            }
        }
    }
}
