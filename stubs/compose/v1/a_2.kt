// Stand-in for ConstraintLayout for Compose (constraintlayout-compose, served by Google's repository only) under the
// made-up names the files use: a_2 is ConstrainScope (b its parent reference, d and f two of its vertical sides),
// b_2 a ConstrainedLayoutReference (f its end anchor), d_2.r the anchorable's linkTo with its default margins.
package v1

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.VerticalAnchor
import androidx.constraintlayout.compose.VerticalAnchorable

class a_2(@JvmField val scope: ConstrainScope) {
    @JvmField val b: b_2 = b_2(scope.parent)
    @JvmField val d: VerticalAnchorable = scope.start
    @JvmField val f: VerticalAnchorable = scope.end
}

class b_2(@JvmField val reference: ConstrainedLayoutReference) {
    @JvmField val f: VerticalAnchor = reference.end
}

object d_2 {
    @JvmStatic
    fun r(anchorable: VerticalAnchorable, anchor: VerticalAnchor) = anchorable.linkTo(anchor)
}
