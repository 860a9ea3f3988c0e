/*
 * Gson model of one order line: ids, quantity, unit price, discounted price, tax and adjustments.
 * It is kept by @Keep so reflection still finds the fields.
 */
package com.landevo.app.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Represents an Item in the Product Order
 */
@Keep
class ProductItem {
    @SerializedName("_type")
    var type: String? = null

    @SerializedName("item_id")
    var itemId: String? = null

    @SerializedName("product_id")
    var productId: String? = null

    /**
     * Numbers default to 0 or 0.0, so a missing key cannot be told apart from a real zero.
     */
    @SerializedName("quantity")
    var quantity: Int = 0

    @SerializedName("price")
    var price: Double = 0.0

    @SerializedName("price_after_order_discount")
    var priceAfterOrderDiscount: Double = 0.0

    @SerializedName("tax")
    var tax: Double = 0.0

    @SerializedName("price_adjustments")
    var priceAdjustments: List<PriceAdjustmentsItem>? = null
}
