/*
 * Defines one app-wide integer constant, GATT_INTERNAL_ERROR, as 129.
 */
package com.landevo.app.grill.pairing.model

object Constant {
    const val GATT_INTERNAL_ERROR = 129
}
