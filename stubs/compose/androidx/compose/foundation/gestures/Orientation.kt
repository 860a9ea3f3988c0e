// Stand-in for Jetpack Compose foundation's gesture Orientation (a plain renderer): the axis of a scroll or drag.
package androidx.compose.foundation.gestures

enum class Orientation { Vertical, Horizontal }
