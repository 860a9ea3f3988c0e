/*
 * Gson model of a basket coupon, plus the status strings its status_code is declared to take.
 * create builds a coupon that holds only a code.
 */
package com.landevo.app.model

import androidx.annotation.StringDef
import com.google.gson.annotations.SerializedName

class Coupon {

    /**
     * This is a source-retention StringDef, so Android lint can flag assignments to statusCode
     * outside the listed constants. It has no runtime effect, and Gson may still store any string
     * the server sends.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(STATUS_APPLIED, STATUS_ADHOC, STATUS_COUPON_CODE_ALREADY_IN_BASKET, STATUS_COUPON_ALREADY_IN_BASKET, STATUS_COUPON_CODE_ALREADY_REDEEMED, STATUS_COUPON_CODE_UNKNOWN, STATUS_COUPON_DISABLED, STATUS_REDEMPTION_LIMIT_EXCEEDED, STATUS_COUPON_DISABLED, STATUS_NO_ACTIVE_PROMOTION, STATUS_NO_APPLICABLE_PROMOTION, STATUS_CUSTOMER_REDEMPTION_LIMIT_EXCEEDED, STATUS_TIMEFRAME_REDEMPTION_LIMIT_EXCEEDED)
    annotation class Status

    @SerializedName("code")
    var code: String? = null

    @SerializedName("coupon_item_id")
    var couponItemId: String? = null

    @Status
    @SerializedName("status_code")
    var statusCode: String? = null

    /**
     * Stays false when the key is absent, because the initializer runs through the no-arg
     * constructor.
     */
    @SerializedName("valid")
    var valid: Boolean = false

    companion object {
        const val STATUS_APPLIED = "applied"
        const val STATUS_ADHOC = "adhoc"
        const val STATUS_COUPON_CODE_ALREADY_IN_BASKET = "coupon_code_already_in_basket"
        const val STATUS_COUPON_ALREADY_IN_BASKET = "coupon_already_in_basket"
        const val STATUS_COUPON_CODE_ALREADY_REDEEMED = "coupon_code_already_redeemed"
        const val STATUS_COUPON_CODE_UNKNOWN = "coupon_code_unknown"
        const val STATUS_COUPON_DISABLED = "coupon_disabled"
        const val STATUS_REDEMPTION_LIMIT_EXCEEDED = "redemption_limit_exceeded"
        const val STATUS_NO_ACTIVE_PROMOTION = "no_active_promotion"
        const val STATUS_NO_APPLICABLE_PROMOTION = "no_applicable_promotion"
        const val STATUS_CUSTOMER_REDEMPTION_LIMIT_EXCEEDED = "customer_redemption_limit_exceeded"
        const val STATUS_TIMEFRAME_REDEMPTION_LIMIT_EXCEEDED = "timeframe_redemption_limit_exceeded"

        /**
         * Returns a fresh coupon with only code set; couponItemId and statusCode stay null and
         * valid stays false. A null code is stored as is.
         */
        fun create(code: String?): Coupon {
            val coupon = Coupon()
            coupon.code = code
            return coupon
        }
    }

}
