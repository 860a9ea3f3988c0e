// Stand-in for androidx.activity's edge-to-edge (short names): how the system bars are styled on one API level.
package app.bridge

import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat

/**
 * Draws the content behind the system bars and gives each bar the scrim of its style: the dark
 * scrim when that bar is dark, else the light scrim.
 */
abstract class StatusBarStyler : BridgeTag {

    open fun setUp(
        statusBarStyle: IndexedRequest,
        navigationBarStyle: IndexedRequest,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean
    ) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = if (statusBarIsDark) statusBarStyle.columnIndex else statusBarStyle.rowIndex
        window.navigationBarColor = if (navigationBarIsDark) navigationBarStyle.columnIndex else navigationBarStyle.rowIndex
    }

    /** Lets the content reach into a display cutout where the API level allows it. */
    open fun applyTo(window: Window) {}
}
