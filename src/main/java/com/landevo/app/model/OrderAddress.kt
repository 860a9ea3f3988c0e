/*
 * Maps each address field to its snake_case JSON key through SerializedName. @Keep stops code
 * shrinking from removing or renaming a class that Gson reaches by reflection.
 */
package com.landevo.app.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A billing or shipping address of a basket.
 */
@Keep
class OrderAddress {
    /**
     * Every field defaults to null, so a key missing from the JSON stays null.
     */
    @SerializedName("first_name")
    var firstName: String? = null

    @SerializedName("last_name")
    var lastName: String? = null

    @SerializedName("address1")
    var address1: String? = null

    @SerializedName("address2")
    var address2: String? = null

    @SerializedName("city")
    var city: String? = null

    @SerializedName("state_code")
    var stateCode: String? = null

    @SerializedName("postal_code")
    var postalCode: String? = null

    @SerializedName("country_code")
    var countryCode: String? = null

    @SerializedName("phone")
    var phone: String? = null
}
