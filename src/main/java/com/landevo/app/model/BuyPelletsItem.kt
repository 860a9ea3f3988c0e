package com.landevo.app.model

import android.graphics.drawable.Drawable
import com.landevo.app.adapter.RecyclerViewModel

/**
 * One row of the buy-pellets list: the key the click handler switches on, the shown name and its icon.
 */
class BuyPelletsItem(val id: String?, val name: String?, val image: Drawable?) : RecyclerViewModel
