/*
 * Hands d_2.r one pair of anchors from its argument. With useStartAnchor set the pair is p1.f and
 * p1.b.f, so the stored anchor goes unused; otherwise it is p1.d and anchor.f.
 */
package app.pairing2

import v1.d_2

class ConstraintAnchorBlock : Function1<v1.a_2, Unit> {
    val useStartAnchor: Boolean
    val anchor: v1.b_2

    constructor(useStartAnchor: Boolean, anchor: v1.b_2) : super() {
        this.useStartAnchor = useStartAnchor
        this.anchor = anchor
    }

    override fun invoke(p1: v1.a_2) {
        if (useStartAnchor) {
            val parentAnchor = p1.b.f
            d_2.r(p1.f, parentAnchor)
        } else {
            d_2.r(p1.d, anchor.f)
        }
    }
}
