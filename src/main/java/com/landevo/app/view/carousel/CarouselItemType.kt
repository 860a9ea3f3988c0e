/*
 * Chooses which item layout CarouselAdapter inflates for every row.
 */
package com.landevo.app.view.carousel

enum class CarouselItemType {
  C1, C4, C5, F1_5
}
