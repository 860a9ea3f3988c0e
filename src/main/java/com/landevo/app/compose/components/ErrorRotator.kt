package com.landevo.app.compose.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.landevo.app.compose.GarrerixColors
import kotlinx.coroutines.delay

/**
 * Shows the grill's errors one line at a time, moving to the next every three seconds and starting
 * over after the last; nothing for no errors.
 */
@Composable
fun ErrorRotator(errors: List<String>?, modifier: Modifier = Modifier) {
    if (errors.isNullOrEmpty()) return
    val index = remember(errors) { mutableIntStateOf(0) }
    LaunchedEffect(errors) {
        while (errors.size > 1) {
            delay(3000)
            index.intValue = (index.intValue + 1) % errors.size
        }
    }
    Text(
        text = errors[index.intValue % errors.size],
        modifier = modifier,
        color = GarrerixColors.errorRed,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}
