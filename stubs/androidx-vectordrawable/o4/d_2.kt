// Stand-in for a drawable of AndroidX vectordrawable-animated (AnimatedVectorDrawableCompat) under the short
// name d_2: its callback sends invalidate and schedule requests to the drawable itself.
package o4

import android.graphics.drawable.Drawable

abstract class d_2 : Drawable()
