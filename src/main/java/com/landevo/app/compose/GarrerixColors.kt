/*
 * Holds fixed named colors as companion-object values that any composable can read without an
 * instance. Some entries share one value: warmSmoke and surface100, and surface800 and text500.
 */
package com.landevo.app.compose

import androidx.compose.ui.graphics.Color

/**
 * Garrerix color definitions
 */
class GarrerixColors {
    /**
     * The hex literals are 0xAARRGGBB with a fully opaque 0xFF alpha.
     */
    companion object {
        val brand300 = Color(0xFFD95E16)
        val smokedOrange = Color(0xFFFF5F04)
        val garrerixGray = Color(0xFF303030)
        val garrerixWhite = Color(0xFFE5E5E5)
        val warmSmoke = Color(0xFFF5F4F1)
        val surface000 = Color(0xFFFFFFFF)
        val surface100 = Color(0xFFF5F4F1)
        val surface600 = Color(0xFF313C3F)
        val surface800 = Color(0xFF1A1A1A)
        val text300 = Color(0xFF727170)
        val text500 = Color(0xFF1A1A1A)
        val errorRed = Color(0xFFEB0045)
        val warning400 = Color(0xFFE0AE24)
        val alert400 = Color(0xFFE03D24)
        val red = Color(0xFFFF3B30)
        /**
         * These entries use the integer red, green, blue form with alpha left at full opacity.
         * Adjacent entries do not step steadily lighter or darker.
         */
        val temperatureGradientColors = listOf(
            Color(217, 81, 4),
            Color(252, 79, 4),
            Color(207, 77, 4),
            Color(247, 100, 4),
            Color(241, 91, 4),
            Color(222, 83, 4),
            Color(202, 75, 4),
            Color(184, 68, 4),
            Color(167, 62, 4)
        )

    }
}
