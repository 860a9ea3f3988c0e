package com.landevo.app.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Represents the detailed information for one payment instrument to be used within the payment
 * instruments.
 */
@Keep
class PaymentInstrument {

    @SerializedName("_type")
    var type: String? = null

    @SerializedName("payment_instrument_id")
    var paymentInstrumentId: String? = null

    @SerializedName("payment_method_id")
    var paymentMethodId: String? = null

    /**
     * Non-nullable with a 0.0 default, so a missing amount reads as zero, unlike the nullable
     * amount in OrderPaymentInstrument.
     */
    @SerializedName("amount")
    var amount: Double = 0.0

    @SerializedName("payment_card")
    var paymentCard: PaymentCard? = null
}
