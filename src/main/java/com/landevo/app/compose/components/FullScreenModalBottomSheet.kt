/*
 * Shows a full-screen modal bottom sheet whose open or closed state follows the show flag. One
 * effect moves the sheet to the matching detent, and another delays the content briefly each time
 * the sheet opens. Dismissal and the hide callback given to content both report to
 * onDismissRequest through hide().
 */
package com.landevo.app.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.composables.core.ModalBottomSheet
import com.composables.core.Sheet
import com.composables.core.SheetDetent
import com.composables.core.rememberModalBottomSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun FullScreenModalBottomSheet(
    show: Boolean,
    onDismissRequest: () -> Unit,
    tag: String = "",
    content: @Composable (hide: () -> Unit) -> Unit,
) {
    // Only Hidden and FullyExpanded are allowed, so drags settle in one of those two; the starting
    // detent mirrors show.
    val sheetState = rememberModalBottomSheetState(
        initialDetent = if (show) SheetDetent.FullyExpanded else SheetDetent.Hidden,
        detents = listOf(SheetDetent.Hidden, SheetDetent.FullyExpanded),
        velocityThreshold = { 400.dp },
        positionalThreshold = { 500.dp },
    )
    val coroutineScope = rememberCoroutineScope()

    // Reruns on every change of show; in this code, only this effect and the user's drags move the
    // sheet.
    LaunchedEffect(show) {
        if (show) {
            sheetState.currentDetent = SheetDetent.FullyExpanded
        } else {
            sheetState.currentDetent = SheetDetent.Hidden
        }
    }

    // State to track whether the sheet is being dragged
    val isDragging = sheetState.progress != 1f

    // State for delayed content loading
    val (contentVisible, setContentVisible) = remember { mutableStateOf(!show) }

    // When show becomes true, content is removed and then restored 100 ms later; when show becomes
    // false, contentVisible is left as it is, so the content stays while the sheet closes.
    LaunchedEffect(show) {
        if (show) {
            setContentVisible(false) // Hide content immediately when opening
            delay(100) // Use Compose coroutine's delay
            setContentVisible(true) // Show content after animation settles
        }
    }

    ModalBottomSheet(
        state = sheetState,
        onDismissRequest = { hide(coroutineScope, onDismissRequest) },
    ) {
        // Apply conditional shape based on drag state
        val currentShape = if (isDragging) {
            // Any progress below 1, such as 0.8 mid-drag, gives 28 dp rounded top corners; exactly
            // 1 gives square corners.
            RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp)
        } else {
            RoundedCornerShape(0f) // No rounded corners when fully expanded
        }
        
        Sheet(
            modifier = Modifier
                .clip(currentShape) // Apply the conditional shape
                .fillMaxSize()
                .background(Color.White),
        ) {
            // Only show content after delay to let animations settle
            if (contentVisible) {
                // Content gets the same dismiss path as the sheet itself.
                content {
                    hide(coroutineScope, onDismissRequest)
                }
            }
        }
    }
}

/**
 * Does not change sheetState itself; the sheet closes only once the caller turns show to false.
 */
private fun hide(scope: CoroutineScope, onDismissRequest: () -> Unit) {
    scope.launch {
        onDismissRequest()
    }
}
