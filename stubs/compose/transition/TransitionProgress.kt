// Stand-in for Jetpack Compose's transition progress (a plain renderer) under the name the files use:
// fraction() is how far the transition has run, 0 to 1, kept in a snapshot state.
package transition

import androidx.compose.runtime.M0_2

class TransitionProgress(initialFraction: Float = 0f) : M0_2(initialFraction) {
    fun fraction(): Float = l()
}
