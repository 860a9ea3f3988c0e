package com.landevo.app.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Represents a List of shipping methods.
 */
@Keep
class ShippingMethodResult {
    /**
     * Null rather than an empty list when the key is absent.
     */
    @SerializedName("applicable_shipping_methods")
    var applicableShippingMethods: List<ShippingMethod>? = null
}
