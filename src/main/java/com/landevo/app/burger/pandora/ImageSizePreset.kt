package com.landevo.app.burger.pandora

/**
 * SMALL, MEDIUM and LARGE keep about a 16:9 ratio, e.g. 600 / 337 ≈ 1.78; the W..H.. presets are
 * named by their width and height.
 */
enum class ImageSizePreset(@JvmField val width : Int, @JvmField val height : Int) {
    SMALL(300,168),
    MEDIUM(600, 337),
    LARGE(900, 506),
    W512H512(512, 512),
    W650H1000(650, 1000)
}
