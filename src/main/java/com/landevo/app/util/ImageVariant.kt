package com.landevo.app.util

/** The sizes a content image is asked for in (the image service's width and height query parameters). */
enum class ImageVariant(@JvmField val width: Int, @JvmField val height: Int) {
    /** A small square image, shown clipped round. */
    ROUNDED(320, 320),
    /** A card-wide image. */
    MEDIUM(600, 337),
    /** A card-wide image, taller than MEDIUM. */
    MEDIUM_TALL(600, 450),
}
