/*
 * Gson model of a card as the server returns it, kept by @Keep so Gson can find the fields by
 * name.
 */
package com.landevo.app.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class PaymentCard {

    @SerializedName("_type")
    var type: String? = null

    @SerializedName("card_type")
    var cardType: String? = null

    @SerializedName("masked_number")
    var maskedNumber: String? = null

    /**
     * Month and year are plain Int values and read 0 when their keys are missing.
     */
    @SerializedName("expiration_month")
    var expirationMonth: Int = 0

    @SerializedName("expiration_year")
    var expirationYear: Int = 0

    @SerializedName("holder")
    var holder: String? = null
}
