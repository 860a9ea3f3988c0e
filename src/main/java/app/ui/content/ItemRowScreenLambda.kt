package app.ui.content

import app.markdown.AppColors
import app.markdown.AppText
import app.markdown.AppTextStyle
import articles.ArticleSummary

/**
 * Composable lambdas of the learn product item's row merged into one class; [kind] selects the body
 * and [captured] is its captured value. Kind 0 is the label of the item's outlined button: the
 * item's link text.
 */
class ItemRowScreenLambda(@JvmField val kind: Int, @JvmField val captured: Any?) : wd.f_2 {
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val changed = arg3 as Int
        val composer = arg2 as androidx.compose.runtime.r_2
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            val label = (captured as ArticleSummary).linkText
            AppText(label, t0.o_2.b, AppColors.primaryText, 0, AppTextStyle.H5, 0, false, false, composer, 48, 232)
        } else {
            composer.V()
        }
        return Unit
    }
}
