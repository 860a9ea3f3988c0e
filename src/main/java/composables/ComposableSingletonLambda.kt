package composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The constant composable lambdas of app.grill.ui's grill player screen (its composable singletons), by role:
 * 24 is the temperature roller's digit (one Text of the string it is given), 25 the shutdown countdown's text
 * (the time left as text; progress and completion are not shown).
 */
class ComposableSingletonLambda(@JvmField val role: Int) : Function3<Any?, Any?, Any?, Any?>, Function5<Any?, Any?, Any?, Any?, Any?, Any?> {
    /** Role 24: (text, composer, changed). */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, composer: Any?, changed: Any?): Any? {
        if (role != 24) throw IllegalStateException("ComposableSingletonLambda role $role")
        val body: @Composable () -> Unit = { Text(text = p1.toString()) }
        (body as Function2<Any?, Any?, Any?>).invoke(composer, 0)
        return Unit
    }

    /** Role 25: (timeLeft, progress, completeProgress, composer, changed). */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, composer: Any?, changed: Any?): Any? {
        if (role != 25) throw IllegalStateException("ComposableSingletonLambda role $role")
        val body: @Composable () -> Unit = { Text(text = p1.toString()) }
        (body as Function2<Any?, Any?, Any?>).invoke(composer, 0)
        return Unit
    }
}
