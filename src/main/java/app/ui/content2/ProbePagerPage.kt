/*
 * Renders one page of a probe pager and fades it by its distance from the pager's current
 * position. invoke is called once per page index: an index inside the probe list shows that
 * probe's SecondaryProbesPage, and any higher index shows SetTempAmbientShell with onEmptyPage.
 */
package app.ui.content2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import com.landevo.app.grill.control.dashboard.Probe
import kotlin.math.absoluteValue

class ProbePagerPage(
    val pagerState: PagerState,
    val probes: List<Probe>,
    val showHeader: Boolean,
    val enabled: Boolean,
    val setTemp: (Int) -> Unit,
    val onEmptyPage: () -> Unit
) {
    @Composable
    operator fun invoke(pager: PagerScope, page: Int) {
        // Keyed on pagerState and page, so the same layer lambda is kept across recompositions and
        // the offset is read when the layer is drawn.
        val layerBlock: GraphicsLayerScope.() -> Unit = remember(pagerState, page) {
            {
                // Example: an offset of -0.3 pages gives alpha 0.7, and an offset of 1.4 pages is
                // clamped to 1, which gives alpha 0.
                alpha = 1f - pagerState.getOffsetDistanceInPages(page).absoluteValue.coerceIn(0f, 1f)
            }
        }
        Box(modifier = Modifier.graphicsLayer(layerBlock)) {
            if (page < probes.size) {
                val probe = probes[page]
                SecondaryProbesPage(listOf(probe), showHeader, probe.displayName, enabled, setTemp)
            } else {
                // Page after the last probe
                SetTempAmbientShell(enabled, onEmptyPage)
            }
        }
    }
}
