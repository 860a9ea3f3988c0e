/*
 * Holds one device entry. uuid is the only non-null field, lastConnectedOn accepts any type, and
 * toString prints the label Device.
 */
package app.graphql2

data class Device2(val branding: Branding?, val deviceTypeId: String?, val friendlyName:String?, val lastConnectedOn: Any?, val uuid:String, val state: DeviceState?) {
  override fun toString() = "Device(branding=$branding, deviceTypeId=$deviceTypeId, friendlyName=$friendlyName, lastConnectedOn=$lastConnectedOn, uuid=$uuid, state=$state)"
}
