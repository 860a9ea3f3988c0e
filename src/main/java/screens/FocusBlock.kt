package screens

import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester

/**
 * A modifier block (the modifier, the composer, the changed flags) for a conditional modifier chain,
 * picked by [role]: 7 attaches [target], a focus requester, so the screen can move focus there.
 */
class FocusBlock(private val role: Int, private val target: Any?) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(modifier: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as r_2
        c.b0(-1736427105 + role)
        // role 7 is the only one made
        val result = t0.asAny((modifier as Modifier).focusRequester(target as FocusRequester))
        c.p(false)
        return result
    }
}
