// Stand-in for Jetpack Compose UI (a plain renderer): alignment values under the names this package gives them.
package app.layout

/**
 * Gives fixed t0.AnyAlignment values under many names, with several names sharing one value:
 * BOX_ALIGNMENT, boxDefault and topStart all hold TopStart, and BUTTON, FOOTER and contentAlign
 * all hold Center, so editing one field's value leaves the others that share it unchanged.
 */
object Alignments {
    @JvmField val BOX_ALIGNMENT: t0.AnyAlignment = t0.AnyAlignment.TopStart
    @JvmField val BOX_CONTENT: t0.AnyAlignment = t0.AnyAlignment.TopStart
    @JvmField val BUTTON: t0.AnyAlignment = t0.AnyAlignment.Center
    @JvmField val Bottom: t0.AnyAlignment = t0.AnyAlignment.Bottom
    @JvmField val COLUMN_ALIGNMENT: t0.AnyAlignment = t0.AnyAlignment.Start
    @JvmField val COLUMN_HORIZONTAL: t0.AnyAlignment = t0.AnyAlignment.Start
    @JvmField val CenterHorizontally: t0.AnyAlignment = t0.AnyAlignment.CenterHorizontally
    @JvmField val CenterVertically: t0.AnyAlignment = t0.AnyAlignment.CenterVertically
    @JvmField val FOOTER: t0.AnyAlignment = t0.AnyAlignment.Center
    @JvmField val Start: t0.AnyAlignment = t0.AnyAlignment.Start
    @JvmField val Top: t0.AnyAlignment = t0.AnyAlignment.Top
    @JvmField val TopStart: t0.AnyAlignment = t0.AnyAlignment.TopStart
    @JvmField val WRAP_VERTICAL: t0.AnyAlignment = t0.AnyAlignment.CenterVertically
    @JvmField val bottom: t0.AnyAlignment = t0.AnyAlignment.Bottom
    @JvmField val bottomCenter: t0.AnyAlignment = t0.AnyAlignment.BottomCenter
    @JvmField val bottomStart: t0.AnyAlignment = t0.AnyAlignment.BottomStart
    @JvmField val boxAlignment: t0.AnyAlignment = t0.AnyAlignment.TopStart
    @JvmField val boxDefault: t0.AnyAlignment = t0.AnyAlignment.TopStart
    @JvmField val center: t0.AnyAlignment = t0.AnyAlignment.Center
    @JvmField val centerEnd: t0.AnyAlignment = t0.AnyAlignment.CenterEnd
    @JvmField val centerHorizontally: t0.AnyAlignment = t0.AnyAlignment.CenterHorizontally
    @JvmField val centerStart: t0.AnyAlignment = t0.AnyAlignment.CenterStart
    @JvmField val centerVertically: t0.AnyAlignment = t0.AnyAlignment.CenterVertically
    @JvmField val columnAlignment: t0.AnyAlignment = t0.AnyAlignment.Start
    @JvmField val columnHorizontal: t0.AnyAlignment = t0.AnyAlignment.Start
    @JvmField val contentAlign: t0.AnyAlignment = t0.AnyAlignment.Center
    @JvmField val defaultAlignment: t0.AnyAlignment = t0.AnyAlignment.Center
    @JvmField val defaultHorizontal: t0.AnyAlignment = t0.AnyAlignment.CenterHorizontally
    @JvmField val end: t0.AnyAlignment = t0.AnyAlignment.End
    @JvmField val horizontal: t0.AnyAlignment = t0.AnyAlignment.CenterHorizontally
    @JvmField val imageAlignment: t0.AnyAlignment = t0.AnyAlignment.Center
    @JvmField val indicatorAlignment: t0.AnyAlignment = t0.AnyAlignment.Center
    @JvmField val j: t0.AnyAlignment = t0.AnyAlignment.Center
    @JvmField val labelAlignment: t0.AnyAlignment = t0.AnyAlignment.Center
    @JvmField val listAlignment: t0.AnyAlignment = t0.AnyAlignment.Center
    @JvmField val overlay: t0.AnyAlignment = t0.AnyAlignment.Center
    @JvmField val overlayAlign: t0.AnyAlignment = t0.AnyAlignment.Center
    @JvmField val rowAlign: t0.AnyAlignment = t0.AnyAlignment.CenterVertically
    @JvmField val rowAlignment: t0.AnyAlignment = t0.AnyAlignment.CenterVertically
    @JvmField val rowVertical: t0.AnyAlignment = t0.AnyAlignment.CenterVertically
    @JvmField val start: t0.AnyAlignment = t0.AnyAlignment.Start
    @JvmField val top: t0.AnyAlignment = t0.AnyAlignment.Top
    @JvmField val topStart: t0.AnyAlignment = t0.AnyAlignment.TopStart
    @JvmField val vertical: t0.AnyAlignment = t0.AnyAlignment.CenterVertically
}
