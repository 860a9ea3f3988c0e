// Stand-in for a bottom-sheet library's nested scroll connection under its made-up name e2: scrolls inside the sheet
// first move the sheet (state), and a fling hands its velocity to onFling. The plain renderer does not scroll, so it
// is never called.
package app.compose.lambda

class e2(@JvmField val state: app.draggable.AnchoredDraggableState, @JvmField val onFling: (Float) -> Any?) : L0.a_2
