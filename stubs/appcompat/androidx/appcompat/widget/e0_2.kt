// Stand-in for AndroidX Core's AccessibilityViewCommand under the made-up name e0_2 (R8 put it in an AppCompat
// package): a performs the command on the view it was given (perform), true when it was handled.
package androidx.appcompat.widget

import android.view.View

interface e0_2 {
    fun a(view: View): Boolean
}
