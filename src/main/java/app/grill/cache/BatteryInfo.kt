package app.grill.cache

/** Battery charge of a wireless accessory, in percent. */
data class BatteryInfo(val batteryLevel: Int)
