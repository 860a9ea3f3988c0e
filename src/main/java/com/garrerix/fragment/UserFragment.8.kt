package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.type.CustomType
import com.garrerix.type.DeviceAccessoryType
import com.garrerix.type.DeviceMode
import com.garrerix.type.DeviceSystemStatus
import com.garrerix.type.DeviceTemperatureUnit
import com.garrerix.type.DeviceTimerType

/**
 * The __typename default applies only to direct construction. invoke always takes the value from
 * the response.
 */
data class UserFragment(
  val __typename: String = "User"
) : GraphqlFragment {
  /**
   * Writes back only __typename, the single field listed in RESPONSE_FIELDS.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
  }

  companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null)
    )

    operator fun invoke(reader: ResponseReader): UserFragment = reader.run {
      // __typename is declared non-optional, so a response without it throws here.
      val __typename = readString(RESPONSE_FIELDS[0])!!
      UserFragment(
        __typename = __typename
      )
    }
  }

  /**
   * Mirrors a Telemetry object. All fields except __typename and inCustom are nullable, matching
   * the optional flags in RESPONSE_FIELDS.
   */
  data class LatestTelemetry(
    val __typename: String = "Telemetry",
    val accessories: List<Accessory>?,
    val cookId: String?,
    val currentCycle: Int?,
    val currentStep: Int?,
    val errors: List<Error>?,
    val goalTemperature: Int?,
    val greaseTemperature: Int?,
    val inCustom: Boolean,
    val mode: DeviceMode?,
    val pelletSensor: PelletSensor?,
    val realTimeEnabled: Boolean?,
    val sampledTemperature: Int?,
    val seasoned: Boolean?,
    val systemStatus: DeviceSystemStatus?,
    val time: Any?,
    val timers: List<Timer>?,
    val units: DeviceTemperatureUnit?
  ) {
    /**
     * Writes fields in the same index order as RESPONSE_FIELDS. Each nullable value is passed
     * through as null rather than omitted.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // When accessories is null, forEach is skipped and no items are written.
      writer.writeList(RESPONSE_FIELDS[1], accessories) { value, listItemWriter -> value?.forEach { it.marshaller().let { listItemWriter.writeObject(it) } } }
      writer.writeString(RESPONSE_FIELDS[2], cookId)
      writer.writeInt(RESPONSE_FIELDS[3],
          currentCycle)
      writer.writeInt(RESPONSE_FIELDS[4],
          currentStep)
      writer.writeList(RESPONSE_FIELDS[5], errors) { value, listItemWriter -> value?.forEach { it.marshaller().let { listItemWriter.writeObject(it) } } }
      writer.writeInt(RESPONSE_FIELDS[6], goalTemperature)
      writer.writeInt(RESPONSE_FIELDS[7], greaseTemperature)
      writer.writeBoolean(RESPONSE_FIELDS[8], inCustom)
      // Enums are written as their rawValue strings, which invoke turns back into values with
      // safeValueOf.
      writer.writeString(RESPONSE_FIELDS[9],
          mode?.rawValue)
      writer.writeObject(RESPONSE_FIELDS[10], pelletSensor?.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[11], realTimeEnabled)
      writer.writeInt(RESPONSE_FIELDS[12], sampledTemperature)
      writer.writeBoolean(RESPONSE_FIELDS[13], seasoned)
      writer.writeString(RESPONSE_FIELDS[14],
          systemStatus?.rawValue)
      // Same cast as in invoke, so it depends on entry 15 staying a custom-type field.
      writer.writeCustom(RESPONSE_FIELDS[15] as ResponseField.CustomTypeField, 
          time)
      writer.writeList(RESPONSE_FIELDS[16], timers) { value, listItemWriter -> value?.forEach { it.marshaller().let { listItemWriter.writeObject(it) } } }
      writer.writeString(RESPONSE_FIELDS[17],
          units?.rawValue)
    }

    companion object {
      /**
       * Positions in this array are part of the contract: marshaller() and invoke() address fields
       * only by index, so inserting or reordering an entry silently shifts every later read and
       * write. The fourth argument marks the field optional; only __typename and inCustom are
       * declared non-optional here.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("accessories", "accessories", null, true, null),
        ResponseField.forString("cookId", "cookId", null, true, null),
        ResponseField.forInt("currentCycle", "currentCycle", null, true, null),
        ResponseField.forInt("currentStep", "currentStep", null, true, null),
        ResponseField.forList("errors", "errors", null, true, null),
        ResponseField.forInt("goalTemperature", "goalTemperature", null, true, null),
        ResponseField.forInt("greaseTemperature", "greaseTemperature", null, true, null),
        ResponseField.forBoolean("inCustom", "inCustom", null, false, null),
        ResponseField.forEnum("mode", "mode", null, true, null),
        ResponseField.forObject("pelletSensor", "pelletSensor", null, true, null),
        ResponseField.forBoolean("realTimeEnabled", "realTimeEnabled", null, true, null),
        ResponseField.forInt("sampledTemperature", "sampledTemperature", null, true, null),
        ResponseField.forBoolean("seasoned", "seasoned", null, true, null),
        ResponseField.forEnum("systemStatus", "systemStatus", null, true, null),
        ResponseField.forCustomType("time", "time", null, true, CustomType.TIMESTAMP, null),
        ResponseField.forList("timers", "timers", null, true, null),
        ResponseField.forEnum("units", "units", null, true, null)
      )

      /**
       * Builds a LatestTelemetry from one response object. A missing __typename or inCustom fails
       * with a NullPointerException, while every other absent field becomes null.
       */
      operator fun invoke(reader: ResponseReader): LatestTelemetry = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The list itself may be null, but each element must be a non-null object; a null entry
        // inside the list throws rather than being skipped.
        val accessories = readList(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject { reader ->
            Accessory.invoke(reader)
          }!!
        }
        val cookId = readString(RESPONSE_FIELDS[2])
        val currentCycle = readInt(RESPONSE_FIELDS[3])
        val currentStep = readInt(RESPONSE_FIELDS[4])
        val errors = readList(RESPONSE_FIELDS[5]) { reader ->
          reader.readObject { reader ->
            Error.invoke(reader)
          }!!
        }
        val goalTemperature = readInt(RESPONSE_FIELDS[6])
        val greaseTemperature = readInt(RESPONSE_FIELDS[7])
        // The declared type is non-null Boolean, so an absent value is rejected here instead of
        // being treated as false.
        val inCustom = readBoolean(RESPONSE_FIELDS[8])!!
        // A null raw value stays null without calling safeValueOf. The marshaller writes rawValue
        // back, so reading and writing round-trip through the same string.
        val mode = readString(RESPONSE_FIELDS[9])?.let { DeviceMode.safeValueOf(it) }
        val pelletSensor = readObject<PelletSensor>(RESPONSE_FIELDS[10]) { reader ->
          PelletSensor.invoke(reader)
        }
        val realTimeEnabled = readBoolean(RESPONSE_FIELDS[11])
        val sampledTemperature = readInt(RESPONSE_FIELDS[12])
        val seasoned = readBoolean(RESPONSE_FIELDS[13])
        val systemStatus = readString(RESPONSE_FIELDS[14])?.let { DeviceSystemStatus.safeValueOf(it) }
        // The cast holds only because entry 15 is built with forCustomType. Moving it makes this
        // throw ClassCastException. The resulting type is whatever the reader yields for
        // CustomType.TIMESTAMP, hence Any.
        val time = readCustomType<Any>(RESPONSE_FIELDS[15] as ResponseField.CustomTypeField)
        val timers = readList(RESPONSE_FIELDS[16]) { reader ->
          reader.readObject { reader ->
            Timer.invoke(reader)
          }!!
        }
        val units = readString(RESPONSE_FIELDS[17])?.let { DeviceTemperatureUnit.safeValueOf(it) }
        LatestTelemetry(
          __typename = __typename,
          accessories = accessories,
          cookId = cookId,
          currentCycle = currentCycle,
          currentStep = currentStep,
          errors = errors,
          goalTemperature = goalTemperature,
          greaseTemperature = greaseTemperature,
          inCustom = inCustom,
          mode = mode,
          pelletSensor = pelletSensor,
          realTimeEnabled = realTimeEnabled,
          sampledTemperature = sampledTemperature,
          seasoned = seasoned,
          systemStatus = systemStatus,
          time = time,
          timers = timers,
          units = units
        )
      }

      /**
       * Adapts invoke to the ResponseFieldMapper interface so a reader can build this type
       * directly.
       */
      fun Mapper(): ResponseFieldMapper<LatestTelemetry> = ResponseFieldMapper.invoke {
        LatestTelemetry(it)
      }
    }
  }

  /**
   * profile is non-null, so an accessory without a profile cannot be read.
   */
  data class Accessory(
    val __typename: String = "Accessory",
    val profile: Profile
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // profile is non-null, so its marshaller is always written.
      writer.writeObject(RESPONSE_FIELDS[1], profile.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("profile", "profile", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Accessory = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // A null profile object is rejected by the !! instead of producing an Accessory with a
        // null profile.
        val profile = readObject<Profile>(RESPONSE_FIELDS[1]) { reader ->
          Profile.invoke(reader)
        }!!
        Accessory(
          __typename = __typename,
          profile = profile
        )
      }
    }
  }

  /**
   * accessoryType is read through safeValueOf, and firmwareVersion is kept as the raw string.
   */
  data class Profile(
    val __typename: String = "DeviceAccessoryProfile",
    val accessoryType: DeviceAccessoryType?,
    val firmwareVersion: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1],
          accessoryType?.rawValue)
      writer.writeString(RESPONSE_FIELDS[2], firmwareVersion)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("accessoryType", "accessoryType", null, true, null),
        ResponseField.forString("firmwareVersion", "firmwareVersion", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Profile = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val accessoryType = readString(RESPONSE_FIELDS[1])?.let { DeviceAccessoryType.safeValueOf(it) }
        val firmwareVersion = readString(RESPONSE_FIELDS[2])
        Profile(
          __typename = __typename,
          accessoryType = accessoryType,
          firmwareVersion = firmwareVersion
        )
      }

      fun Mapper(): ResponseFieldMapper<Profile> = ResponseFieldMapper.invoke {
        Profile(it)
      }
    }
  }

  /**
   * code is an optional Int, so an error entry may carry no code.
   */
  data class Error(
    val __typename: String = "DeviceErrorTelemetry",
    val code: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], code)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("code", "code", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Error = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val code = readInt(RESPONSE_FIELDS[1])
        Error(
          __typename = __typename,
          code = code
        )
      }
    }
  }

  /**
   * startTime uses the TIMESTAMP custom scalar, as LatestTelemetry.time does, so it shares that
   * field's reader-dependent runtime type.
   */
  data class Timer(
    val __typename: String = "DeviceTimerTelemetry",
    val percentage: Int?,
    val startTime: Any?,
    val `type`: DeviceTimerType?,
    val value: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], percentage)
      // This cast relies on the same entry 2 being a custom-type field.
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField,
          startTime)
      writer.writeString(RESPONSE_FIELDS[3], `type`?.rawValue)
      writer.writeInt(RESPONSE_FIELDS[4], value)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("percentage", "percentage", null, true, null),
        ResponseField.forCustomType("startTime", "startTime", null, true,
            CustomType.TIMESTAMP, null),
        ResponseField.forEnum("type", "type", null, true, null),
        ResponseField.forInt("value", "value", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Timer = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val percentage = readInt(RESPONSE_FIELDS[1])
        // Entry 2 must remain a forCustomType field for this cast to succeed.
        val startTime = readCustomType<Any>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)
        val type = readString(RESPONSE_FIELDS[3])?.let { DeviceTimerType.safeValueOf(it) }
        val value = readInt(RESPONSE_FIELDS[4])
        Timer(
          __typename = __typename,
          percentage = percentage,
          startTime = startTime,
          `type` = type,
          value = value
        )
      }
    }
  }

  /**
   * Both fields are optional, so a sensor may be reported with neither connection state nor
   * percentage.
   */
  data class PelletSensor(
    val __typename: String = "DevicePelletSensorTelemetry",
    val connected: Boolean?,
    val reportedPercentage: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], connected)
      writer.writeInt(RESPONSE_FIELDS[2], reportedPercentage)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("connected", "connected", null, true, null),
        ResponseField.forInt("reportedPercentage", "reportedPercentage", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): PelletSensor = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val connected = readBoolean(RESPONSE_FIELDS[1])
        val reportedPercentage = readInt(RESPONSE_FIELDS[2])
        PelletSensor(
          __typename = __typename,
          connected = connected,
          reportedPercentage = reportedPercentage
        )
      }

      fun Mapper(): ResponseFieldMapper<PelletSensor> = ResponseFieldMapper.invoke {
        PelletSensor(it)
      }
    }
  }
}
