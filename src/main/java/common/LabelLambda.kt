package common

import androidx.compose.runtime.State
import app.markdown.AppColors
import app.markdown.AppText
import app.markdown.AppTextStyle

/**
 * Button labels merged into one class ((scope, composer, changed) content); [kind] selects the
 * body and [captured] is its captured value. Kind 0 shows the text held by a state.
 */
class LabelLambda(@JvmField val captured: Any?, @JvmField val kind: Int) : wd.f_2 {
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val changed = arg3 as Int
        val composer = arg2 as androidx.compose.runtime.r_2
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            val label = (captured as State<*>).value as String?
            AppText(label, t0.o_2.b, AppColors.background, 0, AppTextStyle.H5, 0, false, false, composer, 48, 232)
        } else {
            composer.V()
        }
        return Unit
    }
}
