// Stand-in for Compose Foundation's SnapPosition (part of the Compose stand-in, a plain renderer): where a pager
// snaps its page; the stand-in pager shows its current page whatever the position.
package androidx.compose.foundation.gestures.snapping

interface SnapPosition {
    object Center : SnapPosition
    object Start : SnapPosition
    object End : SnapPosition
}
