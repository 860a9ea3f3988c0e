package com.landevo.app.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The baskets a shop customer has open.
 */
@Keep
class CustomersBasketsResult {
    @SerializedName("baskets")
    var baskets: List<BasketsItem>? = null

    @SerializedName("total")
    var total: Int = 0
}
