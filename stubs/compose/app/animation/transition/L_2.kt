// Stand-in for Jetpack Compose animation core's KeyframesSpec.KeyframesSpecConfig under the short name L_2: a
// is durationMillis, a(value, timeStamp) adds a keyframe whose easing is b.
package app.animation.transition

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing

class L_2 {
    /** One keyframe: its value, time and the easing from it to the next. */
    class Keyframe(val value: Float, val timeStamp: Int) {
        @JvmField var b: Easing = LinearEasing
    }

    @JvmField var a: Int = 300
    val keyframes = LinkedHashMap<Int, Keyframe>()

    fun a(value: Float, timeStamp: Int): Keyframe = Keyframe(value, timeStamp).also { keyframes[timeStamp] = it }
}
