package com.landevo.app.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A product and its quantity, as sent to add an item to a basket or change its quantity.
 */
@Keep
class ProductItemForAdding(
    @SerializedName("product_id")
    var productId: String? = null,

    @SerializedName("quantity")
    var quantity: Int = 0
)
