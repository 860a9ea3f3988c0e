/*
 * Holds an accessory's type and firmware version, both nullable, and toString prints them under
 * the label Profile.
 */
package app.graphql2

import app.graphql.schema.AccessoryType

data class AccessoryProfile(
    val accessoryType: AccessoryType?,
    val firmwareVersion: String?
) {
    override fun toString(): String {
        return "Profile(accessoryType=$accessoryType, firmwareVersion=$firmwareVersion)"
    }
}
