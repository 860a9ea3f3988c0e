/*
 * Wraps content in MaterialTheme with garrerixThemeColors and garrerixTypography, so descendants
 * read both through MaterialTheme.
 */
package com.landevo.app.compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun GarrerixTheme(
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colorScheme = garrerixThemeColors,
        typography = garrerixTypography,
        content = { content() }
    )
}
