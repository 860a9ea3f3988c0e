// Stand-in for Jetpack Compose foundation's BoxWithConstraintsScopeImpl in compiled form (in the app's R8 build
// foundation.layout.t_2, a name the stand-in gives BoxScope): a is the density, b the constraints packed as p1.a_2 reads them,
// a() the min height in dp.
package app.compose.layout

import androidx.compose.foundation.layout.BoxScope

class BoxConstraintsScope(@JvmField val a: p1.c_2, @JvmField val b: Long) : BoxScope {
    fun a(): Float = a.R(((b and 0xFFFF)).toInt())
}
