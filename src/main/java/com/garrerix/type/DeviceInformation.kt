/*
 * Carries a device's IP address, fingerprint and client type as a GraphQL input object, serialized
 * through the marshaller below.
 */
package com.garrerix.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class DeviceInformation(
  val ipAddress: String,
  val deviceFingerprint: String,
  val client: ClientType
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.Companion { writer: InputFieldWriter ->
    writer.writeString("ipAddress", ipAddress)
    writer.writeString("deviceFingerprint", deviceFingerprint)
    // The enum is sent as its rawValue string, not its Kotlin name.
    writer.writeString("client", client.rawValue)
  }
}
