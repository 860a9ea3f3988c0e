// Stand-in for androidx.activity's edge-to-edge (short names): the default scrims and the styler chosen once.
package app.bridge

import android.graphics.Color

object BridgeDefaults {
    /** The light scrim of the navigation bar. */
    @JvmField val lightColor: Int = Color.argb(0xe6, 0xFF, 0xFF, 0xFF)
    /** The dark scrim of the navigation bar. */
    @JvmField val darkColor: Int = Color.argb(0x80, 0x1b, 0x1b, 0x1b)
    /** The styler for this API level, chosen by the first activity that sets up edge-to-edge. */
    @JvmField var styler: StatusBarStyler? = null
}
