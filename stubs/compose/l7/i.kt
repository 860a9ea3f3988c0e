// Stand-in for a bottom-sheet library's anchored-draggable modifier under its made-up name l7.i: e is
// anchoredDraggable(state, enabled). The plain renderer delivers no drags, so the modifier is returned as it is.
package l7

object i {
    @JvmStatic fun e(modifier: Any?, state: app.draggable.AnchoredDraggableState, enabled: Boolean): t0.AnyModifier =
        t0.asAny(modifier as? t0.r_2 ?: t0.r_2)
}
