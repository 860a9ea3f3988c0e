// Stand-in for androidx.activity's edge-to-edge (short names): the styling on API 35 and later.
package app.bridge

import android.view.Window
import android.view.WindowManager

class Api35Styler : StatusBarStyler() {
    override fun applyTo(window: Window) {
        window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
    }
}
