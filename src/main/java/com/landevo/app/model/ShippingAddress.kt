package com.landevo.app.model

/**
 * The shipping address of a shipment; nothing reads its fields.
 */
class ShippingAddress
