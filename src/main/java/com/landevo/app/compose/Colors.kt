/*
 * Builds the Material 3 color scheme that GarrerixTheme passes to MaterialTheme. Only primary,
 * inversePrimary, secondary, onSecondary, tertiary and onTertiary get real colors. Every other
 * role is left as Color.Unspecified.
 */
package com.landevo.app.compose

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/**
 * onSecondary is white and onTertiary is the tertiary orange, both at alpha 0x1A (26/255, about
 * 10% opacity). They work as faint tints rather than solid content colors. The tertiary value
 * matches GarrerixColors.smokedOrange.
 */
val garrerixThemeColors = ColorScheme(
    primary = Color(0xFF262626),
    onPrimary = Color.Unspecified,
    primaryContainer = Color.Unspecified,
    onPrimaryContainer = Color.Unspecified,
    inversePrimary = Color(0xFF1D1D1D),
    secondary = Color(0xFFE5E5E5),
    onSecondary = Color(0x1AFFFFFF),
    secondaryContainer = Color.Unspecified,
    onSecondaryContainer = Color.Unspecified,
    tertiary = Color(0xFFFF5F04),
    onTertiary = Color(0x1AFF5F04),
    tertiaryContainer = Color.Unspecified,
    onTertiaryContainer = Color.Unspecified,
    background = Color.Unspecified,
    onBackground = Color.Unspecified,
    surface = Color.Unspecified,
    onSurface = Color.Unspecified,
    surfaceVariant = Color.Unspecified,
    onSurfaceVariant = Color.Unspecified,
    surfaceTint = Color.Unspecified,
    inverseSurface = Color.Unspecified,
    inverseOnSurface = Color.Unspecified,
    error = Color.Unspecified,
    onError = Color.Unspecified,
    errorContainer = Color.Unspecified,
    onErrorContainer = Color.Unspecified,
    outline = Color.Unspecified,
    outlineVariant = Color.Unspecified,
    scrim = Color.Unspecified,
    surfaceBright = Color.Unspecified,
    surfaceContainer = Color.Unspecified,
    surfaceContainerHigh = Color.Unspecified,
    surfaceContainerHighest = Color.Unspecified,
    surfaceContainerLow = Color.Unspecified,
    surfaceContainerLowest = Color.Unspecified,
    surfaceDim = Color.Unspecified
)
