package app.pairing2

import androidx.compose.runtime.Z
import androidx.compose.runtime.r_2
import app.markdown.AppColors
import app.markdown.AppTextStyle
import app.markdown.TypographyStyles
import com.landevo.app.R

/**
 * ActionButtonContent
 * ====================
 *
 * Content lambda for a button. What it renders depends on [variant]:
 *   - Variant 0 → the text held by [labelState], in H5 style
 *   - Variant 1 → one of two string resources, picked by the Boolean held by [labelState], in H6 style
 */
class ActionButtonContent(
    val labelState: Z<*>,    // ← State holding the label text OR the Boolean flag
    val variant: Int
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Called once per button recomposition.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Any variant other than 0 takes the Boolean branch, so for those variants labelState must
        // hold a Boolean, and for variant 0 a String. Either cast fails with ClassCastException
        // otherwise.
        when (variant) {

            // ------------------------------------------------------------
            // VARIANT 0 → TEXT FROM STATE
            // ------------------------------------------------------------
            0 -> {
                // p2 is the composer and p3 the changed bitmask. p1 is never read.
                val composer = p2 as r_2
                val changed = p3 as Int

                // Skip unchanged recompositions to improve performance
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {

                    // This line is reached only when composer.S reports that the content must be
                    // emitted. Otherwise V() is called instead.
                    val text = labelState.value as String

                    // Render label text using H5 typography
                    TypographyStyles.textByType(
                        text, null, AppColors.buttonText, 0, AppTextStyle.H5, 0, false, false,
                        composer, 24960, 234
                    )

                } else {
                    // No changes → skip recomposition
                    composer.V()
                }

                return Unit
            }

            // ------------------------------------------------------------
            // VARIANT 1 → TEXT FROM STRING RESOURCE
            // ------------------------------------------------------------
            else -> {
                val composer = p2 as r_2
                val changed = p3 as Int

                // Skip unchanged recompositions
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {

                    // Group key and string resource for the current state
                    val groupKey: Int
                    val stringRes: Int

                    // Each branch passes its own group key along with its string resource, so each
                    // state gets its own group.
                    if (labelState.value as Boolean) {
                        groupKey = 2071330984
                        stringRes = R.string.action_button_stop
                    } else {
                        groupKey = 2071332179
                        stringRes = R.string.action_button_start
                    }

                    TypographyStyles.textByType(
                        A1.j_2.f(composer, groupKey, stringRes, composer, false),
                        null, 0L, 0, AppTextStyle.H6, 0, false, false,
                        composer, 24576, 238
                    )

                } else {
                    // Emission was skipped, so nothing is rendered this pass.
                    composer.V()
                }

                return Unit
            }
        }
    }
}
