// Stand-in for Jetpack Compose UI's pointerInput modifier element (SuspendingPointerInputElement) under its made-up
// name J_2 (keys, the handler, the default-arguments mask), and K_2, the handler wrapping the pointer input block.
// The plain renderer delivers no pointer events to these, so the block is kept and never run.
package M0

class J_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: K_2, mask: Int) : t0.Elem()

class K_2(@JvmField val a: suspend androidx.compose.ui.input.pointer.PointerInputScope.() -> Unit)
