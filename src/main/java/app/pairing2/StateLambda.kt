/*
 * Single function object whose kind selects one action driven by flag: setting 90 or 270 on a
 * layer, a sheet-visibility check, two calls on a semantics receiver (one with a Save/Unsave
 * label), or zeroing a layer value when flag is false.
 */
package app.pairing2

import androidx.compose.material3.SheetValue

@Suppress("UNCHECKED_CAST")
class StateLambda(
    val flag: Boolean,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val layer = p1 as A0.M_2
                layer.j(if (!flag) 90.0f else 270.0f)
                return Unit
            }
            1 -> {
                val state = p1 as SheetValue
                // True when flag is set or the sheet is in any state other than Hidden.
                return flag || (state != SheetValue.Hidden)
            }
            2 -> {
                val receiver = p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                a1.y_2.h(receiver, flag)
                return Unit
            }
            3 -> {
                val receiver = p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                val state = if (flag) "Unsave recipe" else "Save recipe"
                a1.y_2.e(receiver, state)
                return Unit
            }
            4 -> {
                val layer = p1 as A0.M_2
                if (!flag) {
                    layer.b(0.0f)
                }
                return Unit
            }
        }
        // Any kind outside 0–4 takes the same path as kind 4.
        val layer = p1 as A0.M_2
        if (!flag) {
            layer.b(0.0f)
        }
        return Unit
    }
}
