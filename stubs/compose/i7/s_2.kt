// Stand-in for Jetpack Compose material3's SheetState under its made-up name s_2 (package i7), as a plain value
// holder: a is whether the partially expanded state is skipped, c the sheet's current anchor (the value its
// anchored-draggable state rests at), which the sheet's size callback compares with its anchors.
package i7

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class s_2(@JvmField val a: Boolean = false, initialValue: Any? = null) {
    @JvmField val c: MutableState<Any?> = mutableStateOf(initialValue)

    /** The sheet state made from its anchors and value. */
    constructor(anchors: w_2, value: k) : this(false, value)
}
