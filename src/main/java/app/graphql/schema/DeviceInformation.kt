/*
 * Carries an IP address and a device fingerprint, plus a client value that is fixed to
 * ClientType.MOBILE. The hand-written equals, hashCode and toString take the place of data-class
 * ones.
 */
package app.graphql.schema

class DeviceInformation(
    val ipAddress: String,
    val deviceFingerprint: String
) {
    // Always sent as the mobile client.
    val client: ClientType
        get() = ClientType.MOBILE

    /**
     * client is left out of the comparison because its getter can only return ClientType.MOBILE,
     * so it could never differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceInformation) return false
        if (ipAddress != other.ipAddress) return false
        if (deviceFingerprint != other.deviceFingerprint) return false
        return true
    }

    override fun hashCode(): Int {
        var result = ipAddress.hashCode()
        result = 31 * result + deviceFingerprint.hashCode()
        // client is mixed into the hash even though it is constant, so objects that are equal by
        // address and fingerprint still hash alike.
        result = 31 * result + client.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeviceInformation(" +
                "ipAddress=$ipAddress, " +
                "deviceFingerprint=$deviceFingerprint, " +
                "client=$client)"
    }
}
