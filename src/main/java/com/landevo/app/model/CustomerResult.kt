package com.landevo.app.model

/**
 * The shop (Demandware) customer kept in CustomerStore: its id, whether it is a guest or a
 * registered customer, and the authorization header its requests carry.
 */
data class CustomerResult(
    var customerId: String? = null,
    var authType: String = "",
    var customerAuth: String? = null
)
