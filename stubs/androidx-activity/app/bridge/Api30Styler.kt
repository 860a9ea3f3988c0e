// Stand-in for androidx.activity's edge-to-edge (short names): the styling on API 30 to 34.
package app.bridge

import android.view.Window
import android.view.WindowManager

class Api30Styler : StatusBarStyler() {
    override fun applyTo(window: Window) {
        window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
    }
}
