/*
 * Names call-to-action placements, each paired with its own text string.
 */
package com.landevo.app.segment

enum class CallToActionLocation(val text: String) {
    INLINE("Inline"),
    CLICK_THROUGH("click-through"),
}
