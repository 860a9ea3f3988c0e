package com.landevo.app.util

/** How a content image is cut: ROUNDED asks for the rounded variant. */
enum class ImageStyle {
    ROUNDED,
}
