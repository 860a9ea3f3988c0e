// Stand-in for a Compose text-selection internal under its made-up name ConfigResolver: resolve() gives its value.
package config

fun interface ConfigResolver {
    fun resolve(): Any?

    /** The value, a position local to coordinates, as a position in the root. */
    fun resolve(coordinates: androidx.compose.ui.layout.LayoutCoordinates): Any? =
        coordinates.localToRoot(resolve() as androidx.compose.ui.geometry.Offset)
}
