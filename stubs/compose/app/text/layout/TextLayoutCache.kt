// Stand-in for Compose text's per-thread layout scratch (a ThreadLocal of reusable rects) under the made-up
// name TextLayoutCache; the span reads it and does not use it further.
package app.text.layout

object TextLayoutCache {
    @JvmField val threadLocal: ThreadLocal<android.graphics.Rect> = ThreadLocal.withInitial { android.graphics.Rect() }
}
