// Stand-in for Jetpack Compose UI windows: DialogProperties under the made-up name t1.u_2 (dismissOnBackPress,
// dismissOnClickOutside, usePlatformDefaultWidth).
package t1

class u_2(@JvmField val a: Boolean, @JvmField val b: Boolean, @JvmField val c: Boolean) {
    fun toProperties(): androidx.compose.ui.window.DialogProperties =
        androidx.compose.ui.window.DialogProperties(a, b, c)
}
