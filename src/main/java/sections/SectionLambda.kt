package sections

import androidx.compose.runtime.r_2
import app.markdown.AppColors
import app.markdown.AppText
import app.markdown.AppTextStyle
import app.chef.model.ChefUiState

/**
 * Composable section contents merged into one class ((scope, composer, changed) content); [kind]
 * selects the body, [first] and [second] are its captured values. Kind 9 is the chef profile's
 * follow button (Follow or Following); tapping it runs the follow action in second.
 */
class SectionLambda(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : wd.f_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val changed = arg3 as Int
        val composer = arg2 as r_2
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            val section = first as ChefUiState
            val action = second as Function0<Any?>?
            val modifier = if (action != null) androidx.compose.foundation.y_2.k(t0.o_2.b, false, null, null, action, 15) else t0.o_2.b
            AppText(if (section.isFollowing) "Following" else "Follow", modifier, AppColors.foreground, 0, AppTextStyle.H4, 0, false, false, composer, 48, 232)
        } else {
            composer.V()
        }
        return Unit
    }
}
