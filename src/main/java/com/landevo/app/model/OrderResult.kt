/*
 * Gson model of an order returned by the server: status, taxation, shipments and payment
 * instruments. Allowed status and taxation strings are string constants, and source-only StringDef
 * annotations let lint check assignments against them. Error results are built locally and
 * flagged, not parsed.
 */
package com.landevo.app.model

import androidx.annotation.StringDef
import com.google.gson.annotations.SerializedName
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Represents an order
 */
class OrderResult {

    companion object {
        const val STATUS_CREATED = "created"
        const val STATUS_NEW = "new"
        const val STATUS_OPEN = "open"
        const val STATUS_COMPLETE = "complete"
        const val STATUS_CANCELLED = "cancelled"
        const val STATUS_FAILED = "failed"
        const val STATUS_REPLACED = "replaced"

        const val TAXATION_NET = "net"
        const val TAXATION_GROSS = "gross"

        /**
         * Returns an otherwise empty order whose only set value is isErrorsExist = true. Callers
         * check that flag instead of status.
         */
        fun createErrorOrders(): OrderResult {
            return OrderResult().apply {
                isErrorsExist = true
            }
        }
    }

    /**
     * Has no SerializedName. It is false for every order until createErrorOrders sets it.
     */
    var isErrorsExist = false

    @SerializedName("currency")
    var currency: String? = null

    @SerializedName("order_no")
    var orderNo: String? = null

    /**
     * The annotation is kept only in source, so Gson may still store a string outside the listed
     * constants.
     */
    @Status
    @SerializedName("status")
    var status: String? = null

    @SerializedName("created_by")
    var createdBy: String? = null

    @SerializedName("c_errorCode")
    var errorCode: String? = null

    @Taxation
    @SerializedName("taxation")
    var taxation: String? = null

    @SerializedName("shipments")
    var shipments: ArrayList<ShipmentsItem>? = null

    @SerializedName("payment_instruments")
    var paymentInstruments: ArrayList<OrderPaymentInstrument>? = null

    /**
     * Status and Taxation only help lint. They do not exist at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(STATUS_CREATED, STATUS_NEW, STATUS_OPEN, STATUS_COMPLETE, STATUS_CANCELLED, STATUS_FAILED, STATUS_REPLACED)
    annotation class Status

    @Retention(AnnotationRetention.SOURCE)
    @StringDef(TAXATION_NET, TAXATION_GROSS)
    annotation class Taxation
}
