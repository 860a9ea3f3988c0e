package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.type.DeviceErrorSourceFamily
import com.garrerix.type.DeviceErrorType

class UserFragment(
        val __typename: String
) : GraphqlFragment {

  /**
   * The default __typename means callers building an Error by hand need to supply only the two
   * enum fields.
   */
  data class Error (
          val __typename: String = "DeviceError",
          val errorType: DeviceErrorType?,
          val sourceFamily: DeviceErrorSourceFamily?
  ) {
    // Enum values are written as their raw GraphQL string values.
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], errorType?.rawValue)
      writer.writeString(RESPONSE_FIELDS[2], sourceFamily?.rawValue)
    }

    companion object {
      /**
       * Order matters: marshaller and invoke address these entries by index, so inserting a field
       * shifts every later index in both places. The fourth argument marks a field optional, and
       * only __typename is required.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("errorType", "errorType", null, true, null),
        ResponseField.forEnum("sourceFamily", "sourceFamily", null, true, null)
      )

      /**
       * Throws if the response lacks __typename, because that field is read with a non-null
       * assertion. A missing enum field stays null and is never passed to safeValueOf.
       */
      operator fun invoke(reader: ResponseReader): Error {
        return Error(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          errorType = reader.readString(RESPONSE_FIELDS[1])?.let { DeviceErrorType.safeValueOf(it) },
          sourceFamily = reader.readString(RESPONSE_FIELDS[2])?.let { DeviceErrorSourceFamily.safeValueOf(it) }
        )
      }

      /**
       * Adapts invoke to the ResponseFieldMapper interface that the Apollo reader expects. Each
       * call builds a new Error from the reader.
       */
      fun Mapper(): ResponseFieldMapper<Error> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  data class ErrorStats (
          val __typename: String = "DeviceErrorEventCounts",
          val augerDisconnected: Int?,
          val augerOvercurrent: Int?,
          val badThermocouple: Int?,
          val fanDisconnected: Int?,
          val ignitionFailed: Int?,
          val ignitorDisconnected: Int?,
          val lowAmbientTemperature: Int?,
          val lowTemperature: Int?,
          val overheat: Int?
  ) {
    /**
     * Null counts are written as null, which keeps them distinct from 0 when read back through
     * invoke.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], augerDisconnected)
      writer.writeInt(RESPONSE_FIELDS[2], augerOvercurrent)
      writer.writeInt(RESPONSE_FIELDS[3], badThermocouple)
      writer.writeInt(RESPONSE_FIELDS[4], fanDisconnected)
      writer.writeInt(RESPONSE_FIELDS[5], ignitionFailed)
      writer.writeInt(RESPONSE_FIELDS[6], ignitorDisconnected)
      writer.writeInt(RESPONSE_FIELDS[7], lowAmbientTemperature)
      writer.writeInt(RESPONSE_FIELDS[8], lowTemperature)
      writer.writeInt(RESPONSE_FIELDS[9], overheat)
    }

    companion object {
      /**
       * Same index contract as in Error: entry n here is the field written and read through
       * RESPONSE_FIELDS[n], for all ten entries from 0 to 9.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("augerDisconnected", "augerDisconnected", null, true, null),
        ResponseField.forInt("augerOvercurrent", "augerOvercurrent", null, true, null),
        ResponseField.forInt("badThermocouple", "badThermocouple", null, true, null),
        ResponseField.forInt("fanDisconnected", "fanDisconnected", null, true, null),
        ResponseField.forInt("ignitionFailed", "ignitionFailed", null, true, null),
        ResponseField.forInt("ignitorDisconnected", "ignitorDisconnected", null, true, null),
        ResponseField.forInt("lowAmbientTemperature", "lowAmbientTemperature", null, true, null),
        ResponseField.forInt("lowTemperature", "lowTemperature", null, true, null),
        ResponseField.forInt("overheat", "overheat", null, true, null)
      )

      /**
       * Each count is passed through as read, so a null count stays null and is never turned into
       * 0.
       */
      operator fun invoke(reader: ResponseReader): ErrorStats {
        return ErrorStats(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          augerDisconnected = reader.readInt(RESPONSE_FIELDS[1]),
          augerOvercurrent = reader.readInt(RESPONSE_FIELDS[2]),
          badThermocouple = reader.readInt(RESPONSE_FIELDS[3]),
          fanDisconnected = reader.readInt(RESPONSE_FIELDS[4]),
          ignitionFailed = reader.readInt(RESPONSE_FIELDS[5]),
          ignitorDisconnected = reader.readInt(RESPONSE_FIELDS[6]),
          lowAmbientTemperature = reader.readInt(RESPONSE_FIELDS[7]),
          lowTemperature = reader.readInt(RESPONSE_FIELDS[8]),
          overheat = reader.readInt(RESPONSE_FIELDS[9])
        )
      }

      fun Mapper(): ResponseFieldMapper<ErrorStats> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  class Features(
          private val __typename: String,
          private val coldSmokeEnabled: Boolean?,
          private val coldWeatherLogic: Boolean?,
          private val externalLightEnabled: Boolean?
  ) {
    companion object {
      /**
       * Every flag after __typename is optional, so any of them may be absent from a response.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("coldSmokeEnabled", "coldSmokeEnabled", null, true, null),
        ResponseField.forBoolean("coldWeatherLogic", "coldWeatherLogic", null, true, null),
        ResponseField.forBoolean("externalLightEnabled", "externalLightEnabled", null, true, null),
        ResponseField.forBoolean("flameOutLogic", "flameOutLogic", null, true, null),
        ResponseField.forBoolean("flameSensorEnabled", "flameSensorEnabled", null, true, null),
        ResponseField.forBoolean("greaseSensorEnabled", "greaseSensorEnabled", null, true, null),
        ResponseField.forBoolean("grillLightEnabled", "grillLightEnabled", null, true, null),
        ResponseField.forBoolean("grillModeEnabled", "grillModeEnabled", null, true, null),
        ResponseField.forBoolean("hotWeatherLogic", "hotWeatherLogic", null, true, null),
        ResponseField.forBoolean("lidOpenLogic", "lidOpenLogic", null, true, null),
        ResponseField.forBoolean("lidSensorEnabled", "lidSensorEnabled", null, true, null),
        ResponseField.forBoolean("makeNowEnabled", "makeNowEnabled", null, true, null),
        ResponseField.forBoolean("openLoopModeEnabled", "openLoopModeEnabled", null, true, null),
        ResponseField.forBoolean("pelletSensorEnabled", "pelletSensorEnabled", null, true, null),
        ResponseField.forBoolean("pizzaModeEnabled", "pizzaModeEnabled", null, true, null),
        ResponseField.forBoolean("searModeEnabled", "searModeEnabled", null, true, null),
        ResponseField.forBoolean("superSmokeEnabled", "superSmokeEnabled", null, true, null)
      )
    }
  }
}
