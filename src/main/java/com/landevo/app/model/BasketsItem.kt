/*
 * Gson model of a basket response: totals, line items, shipments, coupons, payment instruments and
 * errors map straight from JSON keys. The available shipping methods arrive as a JSON string
 * inside the basket JSON. Gson therefore leaves that field as raw text, and
 * getAvailableShippingMethods parses it only when asked.
 */
package com.landevo.app.model

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class BasketsItem {

    @SerializedName("coupon_items")
    var coupons: List<Coupon>? = null

    @SerializedName("_flash")
    var errors: List<BasketError>? = null

    @SerializedName("c_available_shipping_methods_json")
    var cAvailableShippingMethodsJson : String? = null

    @SerializedName("product_items")
    var productItems: List<ProductItem>? = null

    @SerializedName("customer_info")
    var customerInfo: CustomerInfo? = null

    /**
     * The totals start at 0.0 through the no-arg constructor, so a key missing from the response
     * reads as zero, not null.
     */
    @SerializedName("shipping_total")
    var shippingTotal: Double = 0.toDouble()

    @SerializedName("basket_id")
    var basketId: String? = null

    @SerializedName("billing_address")
    var billingAddress: BillingAddress? = null

    @SerializedName("c_paypal_url")
    var payPalUrl: String? = null

    @SerializedName("shipments")
    var shipments: List<ShipmentsItem>? = null

    @SerializedName("taxation")
    var taxation: String? = null

    @SerializedName("currency")
    var currency: String? = null

    @SerializedName("_type")
    var type: String? = null

    @SerializedName("payment_instruments")
    var paymentInstruments: List<PaymentInstrument>? = null

    @SerializedName("order_total")
    var orderTotal: Double = 0.toDouble()

    @SerializedName("product_sub_total")
    var productSubTotal: Double = 0.toDouble()

    @SerializedName("tax_total")
    var taxTotal: Double = 0.toDouble()

    /**
     * Returns null when the embedded string is null or empty. Otherwise it parses the string with
     * a new Gson on every call, so callers should keep the result. Malformed JSON makes fromJson
     * throw here.
     */
    fun getAvailableShippingMethods(): List<ShippingMethod>? {
        if (TextUtils.isEmpty(cAvailableShippingMethodsJson))
            return null
        else {
            val shippingMethodsResult = Gson().fromJson(cAvailableShippingMethodsJson, ShippingMethodResult::class.java)
            return shippingMethodsResult.applicableShippingMethods
        }
    }
}
