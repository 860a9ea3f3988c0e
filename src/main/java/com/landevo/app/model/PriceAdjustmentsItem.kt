package com.landevo.app.model

/**
 * A price adjustment of a product item; nothing reads its fields.
 */
class PriceAdjustmentsItem
