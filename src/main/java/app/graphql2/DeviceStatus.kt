/*
 * Pairs a required __typename with three nullable accessory statuses: wired probe, wireless probe
 * and hob. toString prints it as Status, with the key __typename.
 */
package app.graphql2

data class DeviceStatus(
    val typename: String,
    val onDeviceAccessoryWiredProbeStatus: WiredProbeStatus?,
    val onDeviceAccessoryWirelessProbeStatus: WirelessProbeStatus?,
    val onDeviceAccessoryHobStatus: OnDeviceAccessoryHobStatus?
) {
    override fun toString(): String =
        "Status(__typename=$typename, onDeviceAccessoryWiredProbeStatus=$onDeviceAccessoryWiredProbeStatus" +
            ", onDeviceAccessoryWirelessProbeStatus=$onDeviceAccessoryWirelessProbeStatus, onDeviceAccessoryHobStatus=$onDeviceAccessoryHobStatus)"
}
