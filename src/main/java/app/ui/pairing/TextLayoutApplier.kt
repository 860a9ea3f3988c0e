/*
 * Single-argument function whose kind chooses how entries is used. Kind 0 places each
 * MeasuredPage's placeables at their stored offsets. Kind 1 appends column 0 of every cursor row
 * to entries. Any other kind reads each entry as a Placeable and places it at 0,0, with kind 2
 * using a different placement call from the rest.
 */
package app.ui.pairing

import Q0.j0_2
import androidx.compose.ui.layout.Placeable

class TextLayoutApplier(val kind: Int, val entries: ArrayList<Any?>) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val scope = arg as j0_2
            for (i in 0 until entries.size) {
                val line = entries[i] as MeasuredPage

                // An offset still at Int.MIN_VALUE means position() has not run for this page, and
                // B.b_2.a is called with that message.
                if (line.offset == Int.MIN_VALUE) {
                    B.b_2.a("position() should be called first")
                }

                val runs = line.placeables
                for (i2 in 0 until runs.size) {
                    val run = runs[i2] as Placeable

                    val point = line.placeableOffsets
                    // placeableOffsets stores x,y pairs side by side, so placeable i2 reads slots
                    // 2*i2 and 2*i2+1. x is packed into the high 32 bits and y into the low 32;
                    // for example (3, 5) becomes 0x0000000300000005.
                    val pointIndex = i2 * 2
                    val offsetX = point[pointIndex]
                    val offsetY = point[pointIndex + 1]
                    val globalOffset = p1.j_2.d(
                        (offsetX.toLong() shl 32) or
                                (offsetY.toLong() and 0xffffffffL),
                        line.visualOffset
                    )

                    // relativePlacement selects j0_2.r over j0_2.m for every placeable on that
                    // page.
                    if (line.relativePlacement) {
                        j0_2.r(scope, run, globalOffset)
                    } else {
                        j0_2.m(scope, run, globalOffset)
                    }
                }
            }

            Unit
        }
        1 -> {
            val cursor = arg as M4.a_2
            while (cursor.a.moveToNext()) {
                // A null column value is replaced before it is added, so this path adds no null to
                // entries.
                entries.add(cursor.a(0) ?: "")
            }
            L4.c_2(Unit)
        }
        2 -> {
            val scope = arg as j0_2
            for (i in 0 until entries.size) {
                j0_2.j(scope, entries[i] as Placeable, 0, 0)
            }
            Unit
        }
        else -> {
            val scope = arg as j0_2
            for (i in 0 until entries.size) {
                j0_2.g(scope, entries[i] as Placeable, 0, 0)
            }
            Unit
        }
    }
}
