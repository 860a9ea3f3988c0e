/*
 * Gson request body describing one payment instrument for a basket. Any property left null is left
 * out of the JSON, since Gson skips nulls by default.
 */
package com.landevo.app.model

import com.google.gson.annotations.SerializedName

class BasketPaymentInstrumentRequest {

    @SerializedName("payment_method_id")
    var paymentMethodId: String? = null

    @SerializedName("payment_card")
    var paymentCard: OrderPaymentCardRequest? = null

    @SerializedName("c_paypalToken")
    var payPalToken: String? = null

    @SerializedName("c_paypalPayerID")
    var payPalPayerId: String? = null

    @SerializedName("amount")
    var amount: Double? = null

}
