package com.landevo.app.burger.pandora

/**
 * Each preset keeps about a 16:9 ratio, e.g. 600 / 337 ≈ 1.78.
 */
enum class ImageSizePreset(@JvmField val width : Int, @JvmField val height : Int) {
    SMALL(300,168),
    MEDIUM(600, 337),
    LARGE(900, 506)
}
