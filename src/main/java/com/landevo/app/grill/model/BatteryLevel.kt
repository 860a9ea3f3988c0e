/*
 * Wraps a single integer battery reading as an immutable value with data-class equality.
 */
package com.landevo.app.grill.model

data class BatteryLevel(val value: Int)
