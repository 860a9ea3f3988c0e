/*
 * Serves as one three-argument function with two uses, chosen by kind: kind 0 renders
 * ContentComposables.SectionItem for content inside a list item, and any other kind passes a
 * pointer position to content.
 */
package app.home

import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import app.content.ContentComposables
import geometry.PointOffset
import lists.ItemScope
import pointer.PointerChange

class ItemComposables(@JvmField val kind: Int, @JvmField val content: Function1<Any?, Any?>) :
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val itemScope = p1 as ItemScope
                val composer = p2 as m_2
                val changed = p3 as Int
                // With changed = 16 the masked value is 16, so shouldRender is false; with 0, 1 or
                // 17 it differs from 16 and is true; bit 0 goes to S on its own.
                val shouldRender = (changed and 0x11) != 16
                val renderFlag = changed and 1
                val composerImpl = composer as r_2
                if (composerImpl.S(renderFlag, shouldRender)) {
                    ContentComposables.SectionItem(content, null, composerImpl, 0)
                } else {
                    composerImpl.V()
                }
                return Unit
            }

            else -> {
                // Any kind other than 0 lands here, and these three casts throw ClassCastException
                // when a caller passes other types.
                val change = p1 as PointerChange
                val previous = p2 as PointerChange
                val offset = p3 as PointOffset
                // Report the position of the second pointer change
                val position = previous.position
                val point = PointOffset(position)
                content.invoke(point)
                return Unit
            }
        }
    }
}
