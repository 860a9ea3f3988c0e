/*
 * Shows the grill's current errors as a swipeable horizontal pager of error pills, one page per
 * list entry, with a row of indicator dots beneath. Both the pager and the dots read the same
 * State list, so the page count and dot count change when the list does. The dots also read the
 * pager's current page to pick which one is highlighted. Each pill gets the landing view model
 * taken from the passed-in main view model.
 */
package com.landevo.app.grill.control.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.landevo.app.MainActivityViewModel
import com.landevo.app.compose.GarrerixColors
import com.landevo.app.grill.control.dashboard.components.ErrorPill
import com.landevo.app.grill.model.GrillErrors

@Composable
fun DashboardPagerSection(errors: State<List<GrillErrors>>, vm: MainActivityViewModel) {
    // Page count is a lambda, so it follows errors.value as the list grows or shrinks instead of
    // keeping the size from first composition.
    val pagerState = rememberPagerState(pageCount = { errors.value.size })
    Column (
        modifier = Modifier.padding(top = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HorizontalPager(state = pagerState) { page ->
            Box(
                modifier = Modifier.padding(horizontal = 24.dp),
                contentAlignment = Alignment.TopStart
            ) {
                ErrorPill(error = errors.value[page], model = vm.landingActivityViewModel)
            }
        }
        // Page indicator dots, only shown when there is more than one error
        if (errors.value.size > 1) {
            Row(
                modifier = Modifier.padding(top = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(3.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                for (i in 0 until errors.value.size) {
                    // The dot matching pagerState.currentPage is drawn fully opaque at 8 dp, and
                    // every other dot at half alpha and 7 dp. For example, three errors while on
                    // page 1 give dim, bright, dim.
                    val color = if (i == pagerState.currentPage) {
                        GarrerixColors.garrerixWhite
                    } else {
                        GarrerixColors.garrerixWhite.copy(alpha = 0.5f)
                    }
                    val size = if (i == pagerState.currentPage) {
                        8.dp
                    } else {
                        7.dp
                    }
                    Box(
                        modifier = Modifier
                            .size(size)
                            .background(
                                color = color,
                                shape = CircleShape
                            )
                    )
                }
            }
        }
    }
}
