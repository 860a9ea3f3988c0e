/*
 * Gson model of one shipment in an order, pairing its id with the shipping address.
 */
package com.landevo.app.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Represents a Shipments in the Order Result
 */
@Keep
class ShipmentsItem {

    @SerializedName("_type")
    var type: String? = null

    @SerializedName("shipment_id")
    var shipmentId: String? = null

    @SerializedName("shipping_address")
    var shippingAddress: ShippingAddress? = null
}
