package dashboard

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import autofill.AutoFillNode

/**
 * A field's placement handler (kind 11): once the field is placed, its autofill node (if any) takes the
 * field's bounds in the window, so an autofill service knows where the field is.
 */
class IndexedHandler(@JvmField val kind: Int, @JvmField val node: AutoFillNode?) : Function1<Any?, Any?> {
    override fun invoke(coordinates: Any?): Any? {
        val layout = coordinates as LayoutCoordinates
        val origin = layout.localToWindow(Offset.Zero)
        node?.boundingBox = Rect(origin.x, origin.y, origin.x + layout.size.width, origin.y + layout.size.height)
        return Unit
    }
}
