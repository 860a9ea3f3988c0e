package app.bluetooth

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.pairing.actions.PairingComponentsKt

/** The controller-type sheet's pages (role 0; a column content): one StepItem per option. */
class ControllerPagerContent(
    private val pagerState: PagerState,
    private val options: List<GrillOption>,
    private val role: Int
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        PairingComponentsKt.compose(composer) {
            HorizontalPager(pagerState) { page ->
                StepItem(options[page], Modifier, currentComposer, 0)
            }
        }
        return Unit
    }
}
