package app.dalvetro.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.r_2
import d0.b
import d0.t0_2

/**
 * Composable content lambdas by role, called with the composer and the changed flags. Role 0
 * (QuaternaryContentLambda) is the photo picker's delete icon, beside the upload icon of SwitchLambda's role 28.
 */
class ProfileSwitchLambda(@JvmField val role: Int) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        val composer = first as r_2
        val changed = second as Int
        if (composer.S(changed and 1, (changed and 3) != 2)) {
            t0_2.b(Icons.Filled.Delete, "Delete Photo", null, 0L, composer, 48, 12)
        } else {
            composer.V()
        }
        return Unit
    }
}
