/*
 * Builds the payment part of an order request from an OrderPaymentInstrument received earlier.
 * Each factory copies one group of fields: card fields or PayPal fields. Both always set the
 * session id.
 */
package com.landevo.app.model

import com.google.gson.annotations.SerializedName

/**
 * Payment instrument details sent with an order request.
 */
class OrderPaymentInstrumentRequest {

    @SerializedName("payment_method_id")
    var paymentMethodId: String? = null

    @SerializedName("amount")
    var amount: Double? = null

    @SerializedName("payment_card")
    var paymentCard: OrderPaymentCardRequest? = null

    // PayPal params
    @SerializedName("c_paypalToken")
    var payPalToken: String? = null

    @SerializedName("c_paypalPayerStatus")
    var payPalPayerStatus: String? = null

    @SerializedName("c_paypalOrigination")
    var payPalOrigination: String? = null

    @SerializedName("c_paypalPaymentAction")
    var payPalPaymentAction: String? = null

    @SerializedName("c_paypalPayerID")
    var payPalPayerId: String? = null

    /**
     * Sent under a "c_"-prefixed key with the order. Both factories set it straight from their
     * sessionId argument.
     */
    @SerializedName("c_kount_session_id")
    var sessionId: String? = null

    companion object {

        /**
         * Creates a new instance with details of a payment card.
         */
        fun createForPaymentCard(payment: OrderPaymentInstrument?, sessionId: String?): OrderPaymentInstrumentRequest {
            // Each source field is copied only when it is non-null. If payment is null, every
            // field stays null except sessionId. Example: amount 25.0 with no card gives amount
            // 25.0 and a null paymentCard.
            return OrderPaymentInstrumentRequest().apply {
                if (payment?.amount != null) {
                    amount = payment.amount
                }
                if (payment?.paymentCard != null) {
                    // The card object is shared, not copied, so later changes to it show in both
                    // the instrument and the request.
                    paymentCard = payment.paymentCard
                }
                if (payment?.paymentMethodId != null) {
                    paymentMethodId = payment.paymentMethodId
                }
                // Set even when null, and never taken from payment.
                this.sessionId = sessionId
            }
        }

        /**
         * Creates a new instance with details of PayPal.
         */
        fun createForPayPal(payment: OrderPaymentInstrument?, sessionId: String?): OrderPaymentInstrumentRequest {
            // Copies the method id, the amount and the five PayPal fields. Card data is never
            // carried over, even if payment has it.
            return OrderPaymentInstrumentRequest().apply {
                if (payment?.paymentMethodId != null) {
                    paymentMethodId = payment.paymentMethodId
                }
                if (payment?.amount != null) {
                    amount = payment.amount
                }
                if (payment?.payPalOrigination != null) {
                    payPalOrigination = payment.payPalOrigination
                }
                if (payment?.payPalPayerId != null) {
                    payPalPayerId = payment.payPalPayerId
                }
                if (payment?.payPalPayerStatus != null) {
                    payPalPayerStatus = payment.payPalPayerStatus
                }
                if (payment?.payPalPaymentAction != null) {
                    payPalPaymentAction = payment.payPalPaymentAction
                }
                if (payment?.payPalToken != null) {
                    payPalToken = payment.payPalToken
                }

                // Set unconditionally, so a null argument gives a request with a null session id.
                this.sessionId = sessionId
            }
        }
    }
}
