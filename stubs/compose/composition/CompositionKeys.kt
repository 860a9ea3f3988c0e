// Stand-in for Jetpack Compose runtime group keys under the made-up name CompositionKeys: key wraps a group's
// source key as the key object values are stored under; DEFAULT is the default (rectangle) shape R8 merged in here.
package composition

object CompositionKeys {
    @JvmStatic fun key(sourceKey: Int): Any = Integer.valueOf(sourceKey)

    /** RectangleShape */
    @JvmField val DEFAULT: Any = androidx.compose.ui.graphics.RectangleShape
}
