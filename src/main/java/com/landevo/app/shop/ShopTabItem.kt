/*
 * Carries one shop card's data; the adapter shows title when it is non-null and otherwise falls
 * back to logo.
 */
package com.landevo.app.shop

import android.graphics.drawable.Drawable
import android.net.Uri

data class ShopTabItem(
    val title: String? = null,
    val logo: Drawable? = null,
    val description: String,
    val thumbnail: Drawable?,
    val thumbnailDescription: String,
    val siteUri: Uri,
    val cta: String
)
