/*
 * Gson model for one payment instrument on an order: method, amount, card and PayPal details, each
 * mapped from a snake_case or "c_"-prefixed JSON key. All fields are nullable and start as null,
 * so keys missing from the JSON stay null.
 */
package com.landevo.app.model

import com.google.gson.annotations.SerializedName

/**
 * Represents the payment method, monetary amount and other details of a payment.
 */
class OrderPaymentInstrument {

    @SerializedName("etag")
    var etag: String? = null

    @SerializedName("payment_instrument_id")
    var paymentInstrumentId: String? = null

    @SerializedName("payment_method_id")
    var paymentMethodId: String? = null

    @SerializedName("bank_routing_number")
    var bankRoutingNumber: String? = null

    @SerializedName("amount")
    var amount: Double? = null

    @SerializedName("masked_gift_certificate_code")
    var maskedGiftCertificateCode: String? = null

    /**
     * Typed as the request-side card class, so createForPaymentCard can put this same object into
     * a request.
     */
    @SerializedName("payment_card")
    var paymentCard: OrderPaymentCardRequest? = null

    @SerializedName("c_paypalToken")
    var payPalToken: String? = null

    /**
     * Neither factory in OrderPaymentInstrumentRequest copies this field or the etag, masked code
     * or routing number.
     */
    @SerializedName("c_gcCardNum")
    var giftCardNumber: String? = null

    @SerializedName("c_paypalPayerStatus")
    var payPalPayerStatus: String? = null

    @SerializedName("c_paypalOrigination")
    var payPalOrigination: String? = null

    @SerializedName("c_paypalPaymentAction")
    var payPalPaymentAction: String? = null

    @SerializedName("c_paypalPayerID")
    var payPalPayerId: String? = null
}
