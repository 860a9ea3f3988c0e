package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class UserFragment(
  val __typename: String
) : GraphqlFragment {

  // Accessory status variants, one per GraphQL type, each able to write itself back out.
  interface StatusDeviceAccessoryStatus {
    fun marshaller(): ResponseFieldMarshaller
  }

  /**
   * The default __typename applies only when built directly; invoke always takes the value read
   * from the response.
   */
  data class AsDeviceAccessoryWiredProbeStatus(
    val __typename: String = "DeviceAccessoryWiredProbeStatus",
    val alarmFired: Int?,
    val goalTemperature: Int?,
    val sampledTemperature: Int?
  ) : StatusDeviceAccessoryStatus {
    override fun marshaller(): ResponseFieldMarshaller {
      // Writes follow the RESPONSE_FIELDS slot order; nullable readings are passed through
      // unchanged, so a missing value is written as null.
      return ResponseFieldMarshaller { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], alarmFired)
        writer.writeInt(RESPONSE_FIELDS[2], goalTemperature)
        writer.writeInt(RESPONSE_FIELDS[3], sampledTemperature)
      }
    }

    companion object {
      /**
       * Order matters: marshaller and invoke address fields by index, so each slot must stay
       * paired with the same property in both, with __typename at 0.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("alarmFired", "alarmFired", null, true, null),
        ResponseField.forInt("goalTemperature", "goalTemperature", null, true, null),
        ResponseField.forInt("sampledTemperature", "sampledTemperature", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): AsDeviceAccessoryWiredProbeStatus {
        // __typename is declared non-optional (fourth argument false), so the !! below throws if
        // the reader yields null instead of building an object without a type.
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        return AsDeviceAccessoryWiredProbeStatus(
          __typename = __typename!!,
          alarmFired = reader.readInt(RESPONSE_FIELDS[1]),
          goalTemperature = reader.readInt(RESPONSE_FIELDS[2]),
          sampledTemperature = reader.readInt(RESPONSE_FIELDS[3])
        )
      }

      /**
       * Wraps invoke so the reader can build this variant from a nested object.
       */
      fun Mapper(): ResponseFieldMapper<AsDeviceAccessoryWiredProbeStatus> {
        return ResponseFieldMapper { reader -> AsDeviceAccessoryWiredProbeStatus(reader) }
      }
    }
  }

  data class AsDeviceAccessoryWirelessProbeStatus(
    val __typename: String = "DeviceAccessoryWirelessProbeStatus",
    val alarmFired: Int?,
    val ambientTemperature: Int?,
    val batteryLevel: Int?,
    val firmwareVersion: String?,
    val goalTemperature: Int?,
    val sampledTemperature: Int?
  ) : StatusDeviceAccessoryStatus {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], alarmFired)
        writer.writeInt(RESPONSE_FIELDS[2], ambientTemperature)
        writer.writeInt(RESPONSE_FIELDS[3], batteryLevel)
        writer.writeString(RESPONSE_FIELDS[4], firmwareVersion)
        writer.writeInt(RESPONSE_FIELDS[5], goalTemperature)
        writer.writeInt(RESPONSE_FIELDS[6], sampledTemperature)
      }
    }

    companion object {
      /**
       * Same index pairing as the wired variant, over seven slots; firmwareVersion at 4 is the
       * only string field besides __typename.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("alarmFired", "alarmFired", null, true, null),
        ResponseField.forInt("ambientTemperature", "ambientTemperature", null, true, null),
        ResponseField.forInt("batteryLevel", "batteryLevel", null, true, null),
        ResponseField.forString("firmwareVersion", "firmwareVersion", null, true, null),
        ResponseField.forInt("goalTemperature", "goalTemperature", null, true, null),
        ResponseField.forInt("sampledTemperature", "sampledTemperature", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): AsDeviceAccessoryWirelessProbeStatus {
        // A null __typename fails here through the !! below, as in the wired variant.
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        return AsDeviceAccessoryWirelessProbeStatus(
          __typename = __typename!!,
          alarmFired = reader.readInt(RESPONSE_FIELDS[1]),
          ambientTemperature = reader.readInt(RESPONSE_FIELDS[2]),
          batteryLevel = reader.readInt(RESPONSE_FIELDS[3]),
          firmwareVersion = reader.readString(RESPONSE_FIELDS[4]),
          goalTemperature = reader.readInt(RESPONSE_FIELDS[5]),
          sampledTemperature = reader.readInt(RESPONSE_FIELDS[6])
        )
      }

      fun Mapper(): ResponseFieldMapper<AsDeviceAccessoryWirelessProbeStatus> {
        return ResponseFieldMapper { reader -> AsDeviceAccessoryWirelessProbeStatus(reader) }
      }
    }
  }

}
