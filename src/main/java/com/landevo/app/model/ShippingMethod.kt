package com.landevo.app.model

/**
 * A shipping method a basket can use; nothing reads its fields.
 */
class ShippingMethod
