package com.landevo.app.model

import android.graphics.drawable.Drawable

import com.landevo.app.adapter.RecyclerViewModel

/**
 * One dealer level explained on the store locator: its name, what it means, and its badge.
 */
class DealerCategory(
    val name: String,
    val description: String,
    val image: Drawable?
) : RecyclerViewModel {
    override fun getViewType(): Int = 84674
}
