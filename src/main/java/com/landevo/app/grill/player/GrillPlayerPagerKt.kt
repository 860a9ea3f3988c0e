/*
 * Lays out one GrillPlayer per page in a horizontal pager that snaps each page to the center. Each
 * page takes its own view model from the list by page index, while all pages share one temperature
 * background view model. The page count comes from grillPlayerCount, not the list size, so the
 * list must hold at least that many entries. A click on any page passes its string on to onClick.
 */
package com.landevo.app.grill.player

import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.landevo.app.grill.control.dashboard.components.TemperatureBackgroundViewModel

@Composable
fun GrillPlayerContainer(
    grillPlayerViewModels: List<GrillPlayerViewModel>,
    temperatureBackgroundViewModel: TemperatureBackgroundViewModel,
    grillPlayerCount: Int,
    modifier: Modifier = Modifier,
    onClick: (String) -> Unit = {}
) {
    // Screen width sets the fixed page width when there are several grills; for example, a 400dp
    // screen gives 360dp pages.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp.dp

    val pagerState = rememberPagerState(
        initialPage = 0,
        pageCount = { grillPlayerCount })

    val pagerHorizontalPadding = PaddingValues(horizontal = 16.dp)
    val pagerSpacing = 16.dp

    HorizontalPager(
        state = pagerState,
        modifier = modifier.fillMaxWidth(),
        contentPadding = pagerHorizontalPadding,
        // With several dalvetro each page takes 90% of the screen width so the next one peeks in
        pageSize = if (grillPlayerCount > 1) PageSize.Fixed((screenWidthDp.value * 0.9).dp) else PageSize.Fill,
        pageSpacing = pagerSpacing,
        verticalAlignment = Alignment.CenterVertically,
        snapPosition = SnapPosition.Center
    ) { pageIndex ->
        Box(modifier = Modifier.padding(start = if (pageIndex == 0 && grillPlayerCount > 1) 16.dp else 0.dp), contentAlignment = Alignment.TopStart) {
            // With several pages, only the first gets an extra 16dp start inset, added to the
            // pager's content padding.
            GrillPlayer(
                grillPlayerViewModels[pageIndex],
                temperatureBackgroundViewModel,
                onClick = { onClick(it) }
            )
        }
    }
}
