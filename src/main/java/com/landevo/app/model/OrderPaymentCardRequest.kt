/*
 * Holds the card details of an order payment request, with SerializedName keys for Gson and a
 * Parcelable form for passing it between components. The Parcel constructor reads fields in the
 * order writeToParcel writes them, and that order differs from the order the fields are declared
 * in, so both methods must change together. Nullable Int and Boolean fields go through writeValue
 * and readValue, which store a type tag with each value and so bring null back as null.
 */
package com.landevo.app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class OrderPaymentCardRequest :Parcelable{

    @SerializedName("holder")
    var holder: String? = null

    @SerializedName("number")
    var number: String? = null

    @SerializedName("expiration_month")
    var expirationMonth: Int? = null

    @SerializedName("expiration_year")
    var expirationYear: Int? = null

    @SerializedName("security_code")
    var securityCode: String? = null

    @SerializedName("card_type")
    var cardType: String? = null

    @SerializedName("valid_from_month")
    var validFromMonth: Int? = null

    @SerializedName("valid_from_year")
    var validFromYear: Int? = null

    @SerializedName("issue_number")
    var issueNumber: String? = null

    @SerializedName("credit_card_token")
    var creditCardToken: String? = null

    @SerializedName("credit_card_expired")
    var creditCardExpired : Boolean? = null

    /**
     * Leaves every field null. The Parcel constructor calls it first, then fills the fields.
     */
    constructor()

    constructor(source: Parcel) : this() {
        cardType = source.readString()
        // readValue returns Any?, which is cast back to the nullable type. A value of another type
        // at this position fails the cast, so the reads must line up with the writes one by one.
        creditCardExpired = source.readValue(Boolean::class.java.classLoader) as Boolean?
        creditCardToken = source.readString()
        expirationMonth = source.readValue(Int::class.java.classLoader) as Int?
        expirationYear = source.readValue(Int::class.java.classLoader) as Int?
        holder = source.readString()
        issueNumber = source.readString()
        number = source.readString()
        securityCode = source.readString()
        validFromMonth = source.readValue(Int::class.java.classLoader) as Int?
        validFromYear = source.readValue(Int::class.java.classLoader) as Int?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(cardType)
            // writeValue is used here instead of writeBoolean or writeInt, so a null flag, month
            // or year is kept as null rather than turned into a set value.
            writeValue(creditCardExpired)
            writeString(creditCardToken)
            writeValue(expirationMonth)
            writeValue(expirationYear)
            writeString(holder)
            writeString(issueNumber)
            writeString(number)
            writeString(securityCode)
            writeValue(validFromMonth)
            writeValue(validFromYear)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderPaymentCardRequest> = object : Parcelable.Creator<OrderPaymentCardRequest> {
            // Rebuilds the object through the Parcel constructor, and newArray returns a
            // null-filled array of the requested size.
            override fun createFromParcel(source: Parcel): OrderPaymentCardRequest = OrderPaymentCardRequest(source)
            override fun newArray(size: Int): Array<OrderPaymentCardRequest?> = arrayOfNulls(size)
        }
    }
}
