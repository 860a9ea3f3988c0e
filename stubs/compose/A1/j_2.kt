// Stand-in for Jetpack Compose UI (a plain renderer): a string resource read inside its own group, in compiled form
// under the made-up name A1.j_2.f (composer, group key, resource id, composer, the group's end flag); k a spacer of a
// height followed by a string resource read.
package A1

import androidx.compose.foundation.layout.height

object j_2 {
    @JvmStatic
    fun f(composer: Any?, key: Int, id: Int, composer2: Any?, isNode: Boolean): String {
        val c = composer as androidx.compose.runtime.Composer
        c.startReplaceGroup(key)
        val s = androidx.compose.ui.res.StringRes.get(id, composer2)
        c.endReplaceGroup()
        return s
    }

    /** The trailing spacer of j_2Spacer.kt as a member, for Java callers. */
    @JvmStatic
    fun t(modifier: androidx.compose.ui.Modifier, height: Float, composer: Any?, isNode: Boolean) {
        val body: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.foundation.layout.Spacer(modifier.height(androidx.compose.ui.unit.Dp(height)))
        }
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Any?, Any?, Any?>).invoke(composer, 0)
        (composer as androidx.compose.runtime.r_2).p(isNode)
    }

    /** A Spacer(modifier.height(height)) followed by a string resource read (the two calls merged). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun k(modifier: Any?, height: Float, composer: Any?, id: Int, composer2: Any?): String {
        val body: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.foundation.layout.Spacer((modifier as? androidx.compose.ui.Modifier ?: androidx.compose.ui.Modifier).height(androidx.compose.ui.unit.Dp(height)))
        }
        (body as Function2<Any?, Any?, Any?>).invoke(composer, 0)
        return androidx.compose.ui.res.StringRes.get(id, composer2)
    }
}
