package com.landevo.app.model

/**
 * The billing address of a basket; nothing reads its fields.
 */
class BillingAddress
