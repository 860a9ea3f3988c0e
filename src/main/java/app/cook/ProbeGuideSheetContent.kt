/*
 * Renders a full-width, dismissible, square-cornered sheet card whose body is a ScreenContent
 * built from the text fields, image URL, view model, step state and the caller's hide callback.
 * The class is itself the composable lambda. invoke takes hide, the Composer and the change flags,
 * decides whether to recompose, and hands everything to ComposeCards.ErrorContent. The card is
 * hidden while isHidden is true or no probe guide data has arrived.
 */
package app.cook

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.common.SheetAction
import app.pelralor.ProbeCookViewModel
import app.home.ScreenContent
import app.markdown.AppColors
import app.pairing2.ComposeCards
import app.pairing2.ErrorContent
import app.ui.compose.ComposableLambdaFactory
import com.landevo.app.network.graphql.model.ProbeGuideData

class ProbeGuideSheetContent(
    val isHidden: State<Boolean>,
    val probeGuide: State<ProbeGuideData?>,
    val title: String,
    val subtitle: String,
    val description: String,
    val imageUrl: String,
    val buttonLabel: String,
    val guideConfig: ProbeCookViewModel,
    val stepState: State<Int>,
) : (() -> Unit, Composer, Int) -> Unit {
    override fun invoke(hide: () -> Unit, composer: Composer, changed: Int) {
        var changed = changed
        // When the caller gave no change info for hide (bits 6 clear), the composer compares it: 4
        // means changed, 2 means unchanged.
        if ((changed and 6) == 0) {
            changed = changed or
                if (composer.changed(hide)) {
                    4
                } else {
                    2
                }
        }
        // The body is skipped only when the masked flags equal 18, for example hide unchanged (2)
        // plus bit 16 with bit 1 clear.
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            // probeGuide is read only for this null check; its data is not passed into the
            // content.
            val shouldHide = isHidden.value || probeGuide.value == null
            var remembered = composer.rememberedValue()
            // The dismiss action is created on first composition and stored, so recompositions
            // reuse the same instance.
            if (remembered === Composer.Empty) {
                remembered = SheetAction(21)
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onDismiss = remembered as () -> Unit

            val modifier = Modifier.fillMaxWidth().background(AppColors.surface, RectangleShape)
            ComposeCards.ErrorContent(
                hidden = shouldHide,
                title = null,
                onDismiss = onDismiss,
                modifier = modifier,
                rounded = false,
                dismissible = true,
                dismissText = null,
                content = ComposableLambdaFactory.create(
                    -871065477,
                    ScreenContent(title, subtitle, description, imageUrl, buttonLabel, guideConfig, hide, stepState),
                    composer,
                ),
                composer,
                12779952,
                80,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
