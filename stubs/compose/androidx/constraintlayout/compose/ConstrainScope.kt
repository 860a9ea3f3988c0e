// Stand-in for ConstraintLayout for Compose (constraintlayout-compose, served by Google's repository only; part of the
// Compose stand-in, a plain renderer): the references and anchors constraints are written with. A link is recorded
// on its anchorable; nothing is laid out by it.
package androidx.constraintlayout.compose

import androidx.compose.ui.unit.Dp

/** A laid-out element (or the parent) that constraints refer to. */
class ConstrainedLayoutReference(val id: Any) {
    val top = HorizontalAnchor(id, "top")
    val bottom = HorizontalAnchor(id, "bottom")
    val start = VerticalAnchor(id, "start")
    val end = VerticalAnchor(id, "end")
}

/** A vertical line of an element (its start or end) that another element's side can link to. */
data class VerticalAnchor(val id: Any, val side: String)

/** A horizontal line of an element (its top or bottom) that another element's side can link to. */
data class HorizontalAnchor(val id: Any, val side: String)

/** A side of the element being constrained: start or end. */
class VerticalAnchorable {
    var anchor: VerticalAnchor? = null
        private set

    fun linkTo(anchor: VerticalAnchor, margin: Dp = Dp(0f), goneMargin: Dp = Dp(0f)) {
        this.anchor = anchor
    }
}

/** A side of the element being constrained: top or bottom. */
class HorizontalAnchorable {
    var anchor: HorizontalAnchor? = null
        private set

    fun linkTo(anchor: HorizontalAnchor, margin: Dp = Dp(0f), goneMargin: Dp = Dp(0f)) {
        this.anchor = anchor
    }
}

/** The scope of one element's constraints (constrainAs): its sides and the parent to link them to. */
class ConstrainScope(val id: Any) {
    val parent = ConstrainedLayoutReference("parent")
    val top = HorizontalAnchorable()
    val bottom = HorizontalAnchorable()
    val start = VerticalAnchorable()
    val end = VerticalAnchorable()
}
