package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.type.CustomType
import com.garrerix.type.DeviceMode
import com.garrerix.type.DeviceSystemStatus
import com.garrerix.type.DeviceTemperatureUnit

data class UserFragment(
  val __typename: String = "User",
  val devices: List<Device>,
  val features: Features?,
  val firebaseToken: String?,
  val notificationPreferences: List<NotificationPreference>,
  val token: String?,
  val user: User
) : GraphqlFragment {
  /**
   * Parse a {@link UserFragment} from the response
   */
  companion object {
    /**
     * Each field's position in this array is its index in invoke, so reordering or inserting an
     * entry changes which value every later read picks up. The fourth argument marks whether a
     * field may be null: only features, firebaseToken and token accept it.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
        "__typename", null, false, null), ResponseField.forList("devices", "devices", null, false,
        null), ResponseField.forObject("features", "features", null, true, null),
        ResponseField.forString("firebaseToken", "firebaseToken", null, true, null),
        ResponseField.forList("notificationPreferences", "notificationPreferences", null, false,
        null), ResponseField.forString("token", "token", null, true, null),
        ResponseField.forObject("user", "user", null, false, null))

    operator fun invoke(reader: ResponseReader): UserFragment {
      // A response without __typename throws here rather than falling back to the "User" default,
      // because invoke always passes the value it read.
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // The inner `reader` names shadow the outer one. The first is the per-item list reader, and
      // the second reads that item's object. A null devices list fails at the `!!` below, and so
      // does any null element inside it; an empty list passes through as empty.
      val devices = reader.readList<Device>(RESPONSE_FIELDS[1]) { reader ->
        reader.readObject<Device> { reader ->
          Device.invoke(reader)
        }
      }!!.map { it!! }
      val features = reader.readObject<Features>(RESPONSE_FIELDS[2]) { reader ->
        Features.invoke(reader)
      }
      val firebaseToken = reader.readString(RESPONSE_FIELDS[3])
      // These are the same rules as for devices: neither the list nor its elements may be null.
      val notificationPreferences = reader.readList<NotificationPreference>(RESPONSE_FIELDS[4]) {
          reader ->
        reader.readObject<NotificationPreference> { reader ->
          NotificationPreference.invoke(reader)
        }
      }!!.map { it!! }
      val token = reader.readString(RESPONSE_FIELDS[5])
      // The user field is required, so a missing object throws instead of building a partial
      // fragment.
      val user = reader.readObject<User>(RESPONSE_FIELDS[6]) { reader ->
        User.invoke(reader)
      }!!
      return UserFragment(
        __typename = __typename,
        devices = devices,
        features = features,
        firebaseToken = firebaseToken,
        notificationPreferences = notificationPreferences,
        token = token,
        user = user
      )
    }

    /**
     * This wraps invoke so the parser can call it through the ResponseFieldMapper interface.
     */
    fun Mapper(): ResponseFieldMapper<UserFragment> = ResponseFieldMapper.invoke {
      invoke(it)
    }
  }

  data class Features(
    val __typename: String = "Features",
    val wifiEnabled: Boolean?,
    val allTrimEnabled: Boolean?,
    val disconnectTimerEnabled: Boolean?,
    val greaseTray: Boolean?,
    val grillLockEnabled: Boolean?,
    val flameHeightEnabled: Boolean?,
    val realTimeEnabled: Boolean?,
    val currentCookStatus: Boolean?,
    val recipesEnabled: Boolean?,
    val extremeSearingEnabled: Boolean?,
    val bakerToggleEnabled: Boolean?,
    val tempOffsetEnabled: Boolean?,
    val localTimeEnabled: Boolean?,
    val autoSeasoningEnabled: Boolean?,
    val autoPurgeEnabled: Boolean?,
    val backToSmokeEnabled: Boolean?,
    val preheatBeginEnabled: Boolean?
  ) {
    /**
     * Parse a {@link Features} from the response
     */
    companion object {
      /**
       * The order must match the RESPONSE_FIELDS indices in invoke below. Every flag except
       * __typename is declared nullable, so an absent flag reads as null, not false.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
          "__typename", "__typename", null, false, null), ResponseField.forBoolean("wifiEnabled",
          "wifiEnabled", null, true, null), ResponseField.forBoolean("allTrimEnabled",
          "allTrimEnabled", null, true, null), ResponseField.forBoolean("disconnectTimerEnabled",
          "disconnectTimerEnabled", null, true, null), ResponseField.forBoolean("greaseTray",
          "greaseTray", null, true, null), ResponseField.forBoolean("grillLockEnabled",
          "grillLockEnabled", null, true, null), ResponseField.forBoolean("flameHeightEnabled",
          "flameHeightEnabled", null, true, null), ResponseField.forBoolean("realTimeEnabled",
          "realTimeEnabled", null, true, null), ResponseField.forBoolean("currentCookStatus",
          "currentCookStatus", null, true, null), ResponseField.forBoolean("recipesEnabled",
          "recipesEnabled", null, true, null), ResponseField.forBoolean("extremeSearingEnabled",
          "extremeSearingEnabled", null, true, null), ResponseField.forBoolean("bakerToggleEnabled",
          "bakerToggleEnabled", null, true, null), ResponseField.forBoolean("tempOffsetEnabled",
          "tempOffsetEnabled", null, true, null), ResponseField.forBoolean("localTimeEnabled",
          "localTimeEnabled", null, true, null), ResponseField.forBoolean("autoSeasoningEnabled",
          "autoSeasoningEnabled", null, true, null), ResponseField.forBoolean("autoPurgeEnabled",
          "autoPurgeEnabled", null, true, null), ResponseField.forBoolean("backToSmokeEnabled",
          "backToSmokeEnabled", null, true, null), ResponseField.forBoolean("preheatBeginEnabled",
          "preheatBeginEnabled", null, true, null))

      /**
       * Only __typename is enforced. A Features object whose flags are all null is still valid.
       */
      operator fun invoke(reader: ResponseReader): Features {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val wifiEnabled = reader.readBoolean(RESPONSE_FIELDS[1])
        val allTrimEnabled = reader.readBoolean(RESPONSE_FIELDS[2])
        val disconnectTimerEnabled = reader.readBoolean(RESPONSE_FIELDS[3])
        val greaseTray = reader.readBoolean(RESPONSE_FIELDS[4])
        val grillLockEnabled = reader.readBoolean(RESPONSE_FIELDS[5])
        val flameHeightEnabled = reader.readBoolean(RESPONSE_FIELDS[6])
        val realTimeEnabled = reader.readBoolean(RESPONSE_FIELDS[7])
        val currentCookStatus = reader.readBoolean(RESPONSE_FIELDS[8])
        val recipesEnabled = reader.readBoolean(RESPONSE_FIELDS[9])
        val extremeSearingEnabled = reader.readBoolean(RESPONSE_FIELDS[10])
        val bakerToggleEnabled = reader.readBoolean(RESPONSE_FIELDS[11])
        val tempOffsetEnabled = reader.readBoolean(RESPONSE_FIELDS[12])
        val localTimeEnabled = reader.readBoolean(RESPONSE_FIELDS[13])
        val autoSeasoningEnabled = reader.readBoolean(RESPONSE_FIELDS[14])
        val autoPurgeEnabled = reader.readBoolean(RESPONSE_FIELDS[15])
        val backToSmokeEnabled = reader.readBoolean(RESPONSE_FIELDS[16])
        val preheatBeginEnabled = reader.readBoolean(RESPONSE_FIELDS[17])
        return Features(
          __typename = __typename,
          wifiEnabled = wifiEnabled,
          allTrimEnabled = allTrimEnabled,
          disconnectTimerEnabled = disconnectTimerEnabled,
          greaseTray = greaseTray,
          grillLockEnabled = grillLockEnabled,
          flameHeightEnabled = flameHeightEnabled,
          realTimeEnabled = realTimeEnabled,
          currentCookStatus = currentCookStatus,
          recipesEnabled = recipesEnabled,
          extremeSearingEnabled = extremeSearingEnabled,
          bakerToggleEnabled = bakerToggleEnabled,
          tempOffsetEnabled = tempOffsetEnabled,
          localTimeEnabled = localTimeEnabled,
          autoSeasoningEnabled = autoSeasoningEnabled,
          autoPurgeEnabled = autoPurgeEnabled,
          backToSmokeEnabled = backToSmokeEnabled,
          preheatBeginEnabled = preheatBeginEnabled
        )
      }

      fun Mapper(): ResponseFieldMapper<Features> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  data class LatestTelemetry(
    val __typename: String = "DeviceTelemetry",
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
     * This writes fields at the same indices invoke reads them from, so the two must change
     * together. Enum values are written as their rawValue strings, and a null enum writes null.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // A null accessories list skips the per-item loop, and each present item serializes
        // through its own marshaller. The errors and timers lists below work the same way.
        writer.writeList(RESPONSE_FIELDS[1], accessories) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }
        writer.writeString(RESPONSE_FIELDS[2], cookId)
        writer.writeInt(RESPONSE_FIELDS[3], currentCycle)
        writer.writeInt(RESPONSE_FIELDS[4], currentStep)
        writer.writeList(RESPONSE_FIELDS[5], errors) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }
        writer.writeInt(RESPONSE_FIELDS[6], goalTemperature)
        writer.writeInt(RESPONSE_FIELDS[7], greaseTemperature)
        // inCustom is non-nullable, so a value is always written here, unlike the optional flags
        // around it.
        writer.writeBoolean(RESPONSE_FIELDS[8], inCustom)
        writer.writeString(RESPONSE_FIELDS[9], mode?.rawValue)
        writer.writeObject(RESPONSE_FIELDS[10], pelletSensor?.marshaller())
        writer.writeBoolean(RESPONSE_FIELDS[11], realTimeEnabled)
        writer.writeInt(RESPONSE_FIELDS[12], sampledTemperature)
        writer.writeBoolean(RESPONSE_FIELDS[13], seasoned)
        writer.writeString(RESPONSE_FIELDS[14], systemStatus?.rawValue)
        // This cast holds only while index 15 is the forCustomType entry. Moving that entry makes
        // this line throw ClassCastException.
        writer.writeCustom(RESPONSE_FIELDS[15] as
            ResponseField.CustomTypeField, time)
        writer.writeList(RESPONSE_FIELDS[16], timers) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }
        writer.writeString(RESPONSE_FIELDS[17], units?.rawValue)
      }
    }

    /**
     * Parse a {@link LatestTelemetry} from the response
     */
    companion object {
      /**
       * The order must match both invoke and marshaller. Index 15 must stay the forCustomType
       * field, because both of them cast it to CustomTypeField. Index 8, inCustom, is the only
       * non-nullable field besides __typename.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
          "__typename", "__typename", null, false, null), ResponseField.forList("accessories",
          "accessories", null, true, null), ResponseField.forString("cookId", "cookId", null, true,
          null), ResponseField.forInt("currentCycle", "currentCycle", null, true, null),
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
          ResponseField.forCustomType("time", "time", null, true, CustomType.AWSDATETIME, null),
          ResponseField.forList("timers", "timers", null, true, null), ResponseField.forEnum("units",
          "units", null, true, null))

      operator fun invoke(reader: ResponseReader): LatestTelemetry {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The list itself may be null and stays null. Inside a present list, a null element still
        // throws at `it!!`.
        val accessories = reader.readList<Accessory>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Accessory> { reader ->
            Accessory.invoke(reader)
          }
        }?.map { it!! }
        val cookId = reader.readString(RESPONSE_FIELDS[2])
        val currentCycle = reader.readInt(RESPONSE_FIELDS[3])
        val currentStep = reader.readInt(RESPONSE_FIELDS[4])
        val errors = reader.readList<Error>(RESPONSE_FIELDS[5]) { reader ->
          reader.readObject<Error> { reader ->
            Error.invoke(reader)
          }
        }?.map { it!! }
        val goalTemperature = reader.readInt(RESPONSE_FIELDS[6])
        val greaseTemperature = reader.readInt(RESPONSE_FIELDS[7])
        // A missing or null inCustom throws here, because the constructor requires a non-null
        // Boolean.
        val inCustom = reader.readBoolean(RESPONSE_FIELDS[8])!!
        // A null string leaves mode null, and safeValueOf is never called. The same holds for
        // systemStatus and units below.
        val mode = reader.readString(RESPONSE_FIELDS[9])?.let { DeviceMode.safeValueOf(it) }
        val pelletSensor = reader.readObject<PelletSensor>(RESPONSE_FIELDS[10]) { reader ->
          PelletSensor.invoke(reader)
        }
        val realTimeEnabled = reader.readBoolean(RESPONSE_FIELDS[11])
        val sampledTemperature = reader.readInt(RESPONSE_FIELDS[12])
        val seasoned = reader.readBoolean(RESPONSE_FIELDS[13])
        val systemStatus =
            reader.readString(RESPONSE_FIELDS[14])?.let { DeviceSystemStatus.safeValueOf(it) }
        // The value comes back typed as Any, so callers must know what the AWSDATETIME mapping
        // yields before casting.
        val time = reader.readCustomType<Any>(RESPONSE_FIELDS[15] as
            ResponseField.CustomTypeField)
        val timers = reader.readList<Timer>(RESPONSE_FIELDS[16]) { reader ->
          reader.readObject<Timer> { reader ->
            Timer.invoke(reader)
          }
        }?.map { it!! }
        val units =
            reader.readString(RESPONSE_FIELDS[17])?.let { DeviceTemperatureUnit.safeValueOf(it) }
        return LatestTelemetry(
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
       * This wraps invoke for use as a ResponseFieldMapper when LatestTelemetry is read as a
       * nested object.
       */
      fun Mapper(): ResponseFieldMapper<LatestTelemetry> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }
}
