package app.pairing2

import androidx.compose.runtime.r_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/**
 * The modifier block (the modifier, the composer, the changed flags) that ToggleContent adds while
 * its section is collapsed, picked by [role]: 0 dims a collapsed section that is not [enabled].
 */
class CollapsedModifier(private val enabled: Boolean, private val role: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(modifier: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as r_2
        c.b0(1214707763 + role)
        // role 0 is the only one made
        val result = t0.asAny((modifier as Modifier).alpha(if (enabled) 1f else 0.5f))
        c.p(false)
        return result
    }
}
