package lambdas

import app.markdown.AppColors
import app.markdown.AppText
import app.markdown.AppTextStyle
import com.landevo.app.compose.components.VerticalListData

/**
 * Composable contents of the content cards merged into one class ((composer, changed) content);
 * [kind] selects the body and [captured] is its captured value. Kind 15 is the save button on a
 * vertical list card: "Saved" once the card's item is saved, else "Save".
 */
class CardLambdas(@JvmField val kind: Int, @JvmField val captured: Any?) : wd.e_2 {
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        val composer = arg1 as androidx.compose.runtime.r_2
        val changed = arg2 as Int
        if (composer.S(changed and 1, (changed and 3) != 2)) {
            val label = if ((captured as VerticalListData).isSaved) "Saved" else "Save"
            AppText(label, t0.o_2.b, AppColors.foreground, 0, AppTextStyle.H5, 0, false, false, composer, 48, 232)
        } else {
            composer.V()
        }
        return Unit
    }
}
