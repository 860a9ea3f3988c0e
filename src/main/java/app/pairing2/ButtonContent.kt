/*
 * Fills a row slot with either an M1_2.a element 24 dp square in the content color while loading,
 * or the text upper-cased and drawn through TypographyStyles.textByType in the given style and
 * color. Compose calls it with the row scope, the composer and change bits, and it skips its body
 * when those bits allow.
 */
package app.pairing2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.markdown.AppTextStyle
import app.markdown.TypographyStyles
import app.compose.lambda.M1_2
import java.util.Locale

class ButtonContent(
    private val isLoading: Boolean,
    private val contentColor: Long,
    private val text: String,
    private val textStyle: AppTextStyle
) : (RowScope, Composer, Int) -> Unit {

    override fun invoke(
        rowScope: RowScope,
        composer: Composer,
        changed: Int
    ) {

        // Skipping is allowed only when bit 4 is set and bit 0 is clear: changed = 16 gives 16 and
        // 0x11 = 16, so the body may be skipped, while changed = 17 forces it to run.
        if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {

            if (isLoading) {

                // Each branch opens a group with its own key, so toggling isLoading replaces the
                // slots rather than reusing the other branch's.
                composer.startReplaceableGroup(-1538172667)

                // Progress indicator shown instead of the label while loading
                M1_2.a(
                    Modifier.size(24.dp),
                    contentColor,
                    2,
                    0L,
                    0,
                    0f,
                    composer,
                    0x186,
                    0x38
                )

                composer.endReplaceableGroup()

            } else {

                composer.startReplaceableGroup(-1537986016)

                // Locale.ROOT makes the casing independent of the device locale.
                val upperText =
                    text.uppercase(Locale.ROOT)

                TypographyStyles.textByType(
                    text = upperText,
                    modifier = null,
                    color = contentColor,
                    textAlign = 0,
                    style = textStyle,
                    overflow = 0,
                    uppercase = false,
                    singleLine = false,
                    composer = composer,
                    changed = 0,
                    defaults = 0xEA
                )

                composer.endReplaceableGroup()
            }

        } else {

            composer.skipToGroupEnd()
        }
    }
}
