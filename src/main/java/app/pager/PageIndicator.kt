package app.pager

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * One dot per page, spacing apart: the current page's dot in activeColor, the others in
 * inactiveColor. Tapping a dot calls onPageClick with its page. Style 1 draws larger dots than the
 * default style 0.
 */
@Composable
fun PageIndicator(
    pageCount: Int,
    currentPage: Int,
    onPageClick: (Int) -> Unit,
    activeColor: Color,
    inactiveColor: Color,
    spacing: Dp = 8.dp,
    style: Int = 0,
) {
    val dotSize = if (style == 1) 10.dp else 8.dp
    Row(horizontalArrangement = Arrangement.spacedBy(spacing)) {
        for (page in 0 until pageCount) {
            Box(
                modifier = Modifier
                    .size(dotSize)
                    .background(if (page == currentPage) activeColor else inactiveColor, CircleShape)
                    .semantics { contentDescription = "Page ${page + 1} of $pageCount" }
                    .clickable { onPageClick(page) }
            )
        }
    }
}
