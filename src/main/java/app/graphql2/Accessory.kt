/*
 * Holds an accessory's uuid, channel, profile and status, and any of them may be null.
 */
package app.graphql2

data class Accessory(
  val uuid: String?,
  val channel: String?,
  val profile: AccessoryProfile?,
  val status: DeviceStatus?
)
