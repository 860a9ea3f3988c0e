package com.landevo.app.model

/**
 * The customer info of a basket; nothing reads its fields.
 */
class CustomerInfo
