package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class UserFragment(
  val __typename: String = "User",
  val username: String,
  val email: String,
  val accountNumber: Int,
  val firstName: String,
  val lastName: String,
  val pelletNotificationThreshold: Int,
  val wifi: Wifi,
  val versions: Versions
  ) : GraphqlFragment {

  companion object {
    /**
     * Entry order is a contract: invoke reads and marshaller writes by fixed index, so inserting
     * or reordering an entry shifts every index after it. The false flag marks a field as
     * non-optional, and invoke applies !! to each one.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("username", "username", null, false, null),
        ResponseField.forString("email", "email", null, false, null),
        ResponseField.forInt("accountNumber", "accountNumber", null, false, null),
        ResponseField.forString("firstName", "firstName", null, false, null),
        ResponseField.forString("lastName", "lastName", null, false, null),
        ResponseField.forInt("pelletNotificationThreshold", "pelletNotificationThreshold", null,
            false, null),
        ResponseField.forObject("wifi", "wifi", null, false, null),
        ResponseField.forObject("versions", "versions", null, false, null)
        )

    /**
     * The selection set must list the same fields as RESPONSE_FIELDS, and the nested Wifi and
     * Versions arrays must match their blocks. A field missing here comes back absent and fails
     * the !! in invoke.
     */
    val FRAGMENT_DEFINITION: String = "fragment UserFragment on User {\n" +
        "  __typename\n" +
        "  username\n" +
        "  email\n" +
        "  accountNumber\n" +
        "  firstName\n" +
        "  lastName\n" +
        "  pelletNotificationThreshold\n" +
        "  wifi {\n" +
        "    __typename\n" +
        "    rssi\n" +
        "    ssid\n" +
        "  }\n" +
        "  versions {\n" +
        "    __typename\n" +
        "    config\n" +
        "    firmware\n" +
        "    firmwareBuildNumber\n" +
        "    uiFirmware\n" +
        "  }\n" +
        "}"

    /**
     * This returns a mapper that delegates to invoke, so both paths parse the same way.
     */
    fun Mapper(): ResponseFieldMapper<UserFragment> = ResponseFieldMapper {
      it: ResponseReader -> UserFragment.invoke(it)
      }

    /**
     * Arguments are positional and follow RESPONSE_FIELDS order. The __typename read from the
     * response replaces the "User" default. A null on any required field throws
     * NullPointerException here, so no partial fragment is built.
     */
    operator fun invoke(reader: ResponseReader): UserFragment  = UserFragment(
      reader.readString(RESPONSE_FIELDS[0])!!,
      reader.readString(RESPONSE_FIELDS[1])!!,
      reader.readString(RESPONSE_FIELDS[2])!!,
      reader.readInt(RESPONSE_FIELDS[3])!!,
      reader.readString(RESPONSE_FIELDS[4])!!,
      reader.readString(RESPONSE_FIELDS[5])!!,
      reader.readInt(RESPONSE_FIELDS[6])!!,
      reader.readObject<Wifi>(RESPONSE_FIELDS[7]) { reader -> Wifi.invoke(reader) }!!,
      reader.readObject<Versions>(RESPONSE_FIELDS[8]) { reader -> Versions.invoke(reader) }!!
      )
  }

  /**
   * The write order mirrors the read order. Nested objects are written through their own
   * marshallers, so each one keeps its own field indexes.
   */
  override fun marshaller(): ResponseFieldMarshaller =
    ResponseFieldMarshaller {
      it: ResponseWriter -> it.writeString(RESPONSE_FIELDS[0], this@UserFragment.__typename)
      it.writeString(RESPONSE_FIELDS[1], this@UserFragment.username)
      it.writeString(RESPONSE_FIELDS[2], this@UserFragment.email)
      it.writeInt(RESPONSE_FIELDS[3], this@UserFragment.accountNumber)
      it.writeString(RESPONSE_FIELDS[4], this@UserFragment.firstName)
      it.writeString(RESPONSE_FIELDS[5], this@UserFragment.lastName)
      it.writeInt(RESPONSE_FIELDS[6], this@UserFragment.pelletNotificationThreshold)
      it.writeObject(RESPONSE_FIELDS[7], this@UserFragment.wifi.marshaller())
      it.writeObject(RESPONSE_FIELDS[8], this@UserFragment.versions.marshaller())
  }

  data class Wifi(
    val __typename: String = "DeviceWiFi",
    val rssi: Int?,
    val ssid: String?
    ) {
    /**
     * Inside Wifi, RESPONSE_FIELDS resolves to Wifi's own companion array, not the outer one. So
     * index 1 here means rssi.
     */
    fun marshaller(): ResponseFieldMarshaller =
      ResponseFieldMarshaller {
        it: ResponseWriter -> it.writeString(RESPONSE_FIELDS[0], this@Wifi.__typename)
        it.writeInt(RESPONSE_FIELDS[1], this@Wifi.rssi)
        it.writeString(RESPONSE_FIELDS[2], this@Wifi.ssid)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("rssi", "rssi", null, true, null),
          ResponseField.forString("ssid", "ssid", null, true, null)
          )

      fun Mapper(): ResponseFieldMapper<Wifi> = ResponseFieldMapper {
        it: ResponseReader -> Wifi.invoke(it)
        }

      /**
       * Only __typename is required. A null rssi or ssid passes through unchanged.
       */
      operator fun invoke(reader: ResponseReader): Wifi  = Wifi(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readInt(RESPONSE_FIELDS[1]),
        reader.readString(RESPONSE_FIELDS[2])
        )
      }
  }

  data class Versions(
    val __typename: String = "DeviceVersions",
    val config: String?,
    val firmware: String?,
    val firmwareBuildNumber: String?,
    val uiFirmware: String?
    ) {
    fun marshaller(): ResponseFieldMarshaller =
      ResponseFieldMarshaller {
        it: ResponseWriter -> it.writeString(RESPONSE_FIELDS[0], this@Versions.__typename)
        it.writeString(RESPONSE_FIELDS[1], this@Versions.config)
        it.writeString(RESPONSE_FIELDS[2], this@Versions.firmware)
        it.writeString(RESPONSE_FIELDS[3], this@Versions.firmwareBuildNumber)
        it.writeString(RESPONSE_FIELDS[4], this@Versions.uiFirmware)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("config", "config", null, true, null),
          ResponseField.forString("firmware", "firmware", null, true, null),
          ResponseField.forString("firmwareBuildNumber", "firmwareBuildNumber", null, true, null),
          ResponseField.forString("uiFirmware", "uiFirmware", null, true, null)
          )

      fun Mapper(): ResponseFieldMapper<Versions> = ResponseFieldMapper {
        it: ResponseReader -> Versions.invoke(it)
        }

      /**
       * Every field except __typename may be null and is passed on as read.
       */
      operator fun invoke(reader: ResponseReader): Versions  = Versions(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readString(RESPONSE_FIELDS[1]),
        reader.readString(RESPONSE_FIELDS[2]),
        reader.readString(RESPONSE_FIELDS[3]),
        reader.readString(RESPONSE_FIELDS[4])
        )
      }
  }
}
