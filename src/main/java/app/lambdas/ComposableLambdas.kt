package app.lambdas

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.content2.CountdownRing

/**
 * Composable content lambdas by role. Role 5 is the grill status row's trailing countdown: CountdownProgress hands it
 * the remaining seconds, the progress and the percent, and it draws the ring with the time left.
 */
class ComposableLambdas(@JvmField val role: Int) : Function5<Any?, Any?, Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(remainingSeconds: Any?, progress: Any?, percent: Any?, composer: Any?, changed: Any?): Any? {
        val body: @Composable () -> Unit = when (role) {
            5 -> { { CountdownRing(remainingSeconds as Long, progress as Float, percent as Int) } }
            else -> throw IllegalStateException("ComposableLambdas role $role")
        }
        (body as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
        return Unit
    }
}
