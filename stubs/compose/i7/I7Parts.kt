// Stand-ins for Jetpack Compose material3 sheet parts under their made-up names w_2 and k (package i7): the sheet's
// anchors and its value, which the plain renderer's s_2 does not keep. k's constructor takes the sheet's anchors,
// the anchor values, its scope, the animation specs and the density-bound lambdas, which the renderer only holds.
package i7

open class w_2

open class k() {
    constructor(anchors: w_2?, values: List<*>?, scope: kotlinx.coroutines.CoroutineScope?, spec: Any?, onAction: a_2?,
        onChange: b_2?, decaySpec: v.x_2?, confirmChange: wd.c_2?) : this()
}
