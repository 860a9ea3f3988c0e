package com.landevo.app.compose.components

import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews a composable in both the light and the dark (night mode) theme.
 */
@Preview(name = "Light", showBackground = true)
@Preview(name = "Dark", showBackground = true, uiMode = 0x20)
annotation class CombinedPreview
