package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.garrerix.type.DeviceTimerFamily
import com.garrerix.type.TemperatureUnits

/**
 * Only __typename is required; the other fields are nullable and may be absent.
 */
class UserFragment(
    val __typename: String,
    val name: String?,
    val logoPicture: UserFragment.LogoPicture?,
    val deviceConfig: UserFragment.DeviceConfig?,
    val zipcode: String?
) : GraphqlFragment {

  interface TimerDeviceTimerState {
    fun marshaller(): ResponseFieldMarshaller
  }

  interface StatusDeviceAccessoryStatus {
    fun marshaller(): ResponseFieldMarshaller
  }

  /**
   * The default __typename only applies when built directly; invoke always passes the value read
   * from the response.
   */
  data class LogoPicture(
    val __typename: String = "ImageUrl",
    val url: String
  ) {

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("url", "url", null, false, null)
        )

      operator fun invoke(reader: ResponseReader): UserFragment.LogoPicture {
        // __typename and url are declared non-optional, so a missing value throws here rather than
        // producing a partial LogoPicture.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val url = reader.readString(RESPONSE_FIELDS[1])!!
        return UserFragment.LogoPicture(
          __typename = __typename,
          url = url
        )
      }

      /**
       * Lets callers get a mapper that builds a LogoPicture through invoke.
       */
      fun Mapper(): ResponseFieldMapper<UserFragment.LogoPicture> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], url)
      }
    }
  }

  data class DeviceConfig(
    val __typename: String = "DeviceConfig",
    val temperatureUnits: TemperatureUnits?
  ) {

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("temperatureUnits", "temperatureUnits", null, true, null)
        )

      operator fun invoke(reader: ResponseReader): UserFragment.DeviceConfig {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The enum arrives as its raw string; a null field stays null, and any other string is
        // converted by safeValueOf.
        val temperatureUnits = reader.readString(RESPONSE_FIELDS[1])?.let {
          TemperatureUnits.safeValueOf(it) }
        return UserFragment.DeviceConfig(
          __typename = __typename,
          temperatureUnits = temperatureUnits
        )
      }

      fun Mapper(): ResponseFieldMapper<UserFragment.DeviceConfig> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Writes the enum's rawValue, the same string form that invoke reads back.
        writer.writeString(RESPONSE_FIELDS[1], temperatureUnits?.rawValue)
      }
    }
  }

  data class Status(
    val __typename: String = "DeviceAccessoryStatus",
    val asDeviceAccessoryWiredProbeStatus: UserFragment.AsDeviceAccessoryWiredProbeStatus?,
    val asDeviceAccessoryWirelessProbeStatus: UserFragment.AsDeviceAccessoryWirelessProbeStatus?,
    val asDeviceAccessoryHobStatus: UserFragment.AsDeviceAccessoryHobStatus?
  ) {

    companion object {
      /**
       * Array order is fixed: invoke and marshaller both address entries by index, so inserting or
       * reordering entries shifts every reader and writer call.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("DeviceAccessoryWiredProbeStatus"))
            )),
          ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("DeviceAccessoryWirelessProbeStatus"))
            )),
          ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("DeviceAccessoryHobStatus"))
            ))
        )

      /**
       * Each fragment field is keyed on "__typename" with a type condition, so a variant is read
       * only when the object's type matches its condition and is null otherwise.
       */
      operator fun invoke(reader: ResponseReader): UserFragment.Status {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val asDeviceAccessoryWiredProbeStatus = reader.readFragment<UserFragment.AsDeviceAccessoryWiredProbeStatus>(RESPONSE_FIELDS[1]) { reader ->
          UserFragment.AsDeviceAccessoryWiredProbeStatus(reader)
        }
        val asDeviceAccessoryWirelessProbeStatus = reader.readFragment<UserFragment.AsDeviceAccessoryWirelessProbeStatus>(RESPONSE_FIELDS[2]) { reader ->
          UserFragment.AsDeviceAccessoryWirelessProbeStatus(reader)
        }
        val asDeviceAccessoryHobStatus = reader.readFragment<UserFragment.AsDeviceAccessoryHobStatus>(RESPONSE_FIELDS[3]) { reader ->
          UserFragment.AsDeviceAccessoryHobStatus(reader)
        }
        return UserFragment.Status(
          __typename = __typename,
          asDeviceAccessoryWiredProbeStatus = asDeviceAccessoryWiredProbeStatus,
          asDeviceAccessoryWirelessProbeStatus = asDeviceAccessoryWirelessProbeStatus,
          asDeviceAccessoryHobStatus = asDeviceAccessoryHobStatus
        )
      }

      fun Mapper(): ResponseFieldMapper<UserFragment.Status> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // A null marshaller is passed for variants that were not read, so only the matching
        // variant's fields are written.
        writer.writeFragment(asDeviceAccessoryWiredProbeStatus?.marshaller())
        writer.writeFragment(asDeviceAccessoryWirelessProbeStatus?.marshaller())
        writer.writeFragment(asDeviceAccessoryHobStatus?.marshaller())
      }
    }
  }

  data class Timer(
    val __typename: String = "DeviceTimerMessageTelemetry",
    val timerComplete: Boolean?,
    val timerEnd: Int?,
    val timerFamily: DeviceTimerFamily?,
    val timerStart: Int?
  ) {

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("timerComplete", "timerComplete", null, true, null),
          ResponseField.forInt("timerEnd", "timerEnd", null, true, null),
          ResponseField.forEnum("timerFamily", "timerFamily", null, true, null),
          ResponseField.forInt("timerStart", "timerStart", null, true, null)
        )

      operator fun invoke(reader: ResponseReader): UserFragment.Timer {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Every Timer field except __typename is optional, so any of these reads may return null.
        val timerComplete = reader.readBoolean(RESPONSE_FIELDS[1])
        val timerEnd = reader.readInt(RESPONSE_FIELDS[2])
        // The enum is read as a raw string and converted by safeValueOf; a null field stays null.
        val timerFamily = reader.readString(RESPONSE_FIELDS[3])?.let { DeviceTimerFamily.safeValueOf(it) }
        val timerStart = reader.readInt(RESPONSE_FIELDS[4])
        return UserFragment.Timer(
          __typename = __typename,
          timerComplete = timerComplete,
          timerEnd = timerEnd,
          timerFamily = timerFamily,
          timerStart = timerStart
        )
      }

      fun Mapper(): ResponseFieldMapper<UserFragment.Timer> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeBoolean(RESPONSE_FIELDS[1], timerComplete)
        writer.writeInt(RESPONSE_FIELDS[2], timerEnd)
        // Writes the enum's rawValue so invoke can read the same string back.
        writer.writeString(RESPONSE_FIELDS[3], timerFamily?.rawValue)
        writer.writeInt(RESPONSE_FIELDS[4], timerStart)
      }
    }
  }

}
