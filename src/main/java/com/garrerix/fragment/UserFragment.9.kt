package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.type.DeviceLanguage
import com.garrerix.type.DeviceTemperatureUnit

data class UserFragment(
  val __typename: String = "User",
  val id: String,
  val createdAt: Any?,
  val firstName: String?,
  val lastName: String?,
  val email: String?,
  val avatar: Any?,
  val cognitoId: String?,
  val savedCount: Int?,
  val following: AuthorsFollowing?,
  val devices: List<Device?>?
) : GraphqlFragment {

  data class Profile1(
    val __typename: String = "DeviceProfile",
    val features: Features?,
    val language: DeviceLanguage?,
    val maximumSetTemperature: Int?,
    val minimumSetTempurature: Int?,
    val speakerEnabled: Boolean?,
    val units: DeviceTemperatureUnit?,
    val versions: Versions?,
    val wifi: Wifi?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // When a nested object is null, a null marshaller is passed and the field is written as
      // null.
      writer.writeObject(RESPONSE_FIELDS[1], features?.marshaller())
      // Enum fields are written as their raw string. invoke turns that string back into the enum
      // with safeValueOf, so both directions must go through rawValue.
      writer.writeString(RESPONSE_FIELDS[2], language?.rawValue)
      writer.writeInt(RESPONSE_FIELDS[3], maximumSetTemperature)
      writer.writeInt(RESPONSE_FIELDS[4], minimumSetTempurature)
      writer.writeBoolean(RESPONSE_FIELDS[5], speakerEnabled)
      writer.writeString(RESPONSE_FIELDS[6], units?.rawValue)
      writer.writeObject(RESPONSE_FIELDS[7], versions?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[8], wifi?.marshaller())
    }

    companion object {
      /**
       * Order matters here: marshaller and invoke both address these entries by index, so
       * inserting or moving one shifts every later index on both sides. Only __typename is
       * declared non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("features", "features", null, true, null),
        ResponseField.forEnum("language", "language", null, true, null),
        ResponseField.forInt("maximumSetTemperature", "maximumSetTemperature", null, true, null),
        ResponseField.forInt("minimumSetTempurature", "minimumSetTempurature", null, true, null),
        ResponseField.forBoolean("speakerEnabled", "speakerEnabled", null, true, null),
        ResponseField.forEnum("units", "units", null, true, null),
        ResponseField.forObject("versions", "versions", null, true, null),
        ResponseField.forObject("wifi", "wifi", null, true, null)
      )

      /**
       * Reads each field at the same index the marshaller writes it. A missing __typename fails at
       * the !! with a NullPointerException instead of falling back to the default.
       */
      operator fun invoke(reader: ResponseReader): Profile1 = Profile1(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        features = reader.readObject<Features>(RESPONSE_FIELDS[1]) { reader ->
          Features(reader)
        },
        language = reader.readString(RESPONSE_FIELDS[2])?.let { DeviceLanguage.safeValueOf(it)
            },
        maximumSetTemperature = reader.readInt(RESPONSE_FIELDS[3]),
        minimumSetTempurature = reader.readInt(RESPONSE_FIELDS[4]),
        speakerEnabled = reader.readBoolean(RESPONSE_FIELDS[5]),
        units = reader.readString(RESPONSE_FIELDS[6])?.let {
            DeviceTemperatureUnit.safeValueOf(it) },
        versions = reader.readObject<Versions>(RESPONSE_FIELDS[7]) { reader ->
          Versions(reader)
        },
        wifi = reader.readObject<Wifi>(RESPONSE_FIELDS[8]) { reader ->
          Wifi(reader)
        }
      )

      /**
       * Wraps invoke so it can be handed over as a ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<Profile1> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class State(
    val __typename: String = "DeviceState",
    val latestTelemetry: LatestTelemetry?,
    val profile: Profile1?,
    val usage: Usage?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], latestTelemetry?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], profile?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], usage?.marshaller())
    }

    companion object {
      /**
       * Same index rule as in Profile1: marshaller and invoke address these four entries as 0 to
       * 3.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("latestTelemetry", "latestTelemetry", null, true, null),
        ResponseField.forObject("profile", "profile", null, true, null),
        ResponseField.forObject("usage", "usage", null, true, null)
      )

      /**
       * Each nested object is built by its own invoke from a sub-reader. An absent one stays null.
       */
      operator fun invoke(reader: ResponseReader): State = State(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        latestTelemetry = reader.readObject<LatestTelemetry>(RESPONSE_FIELDS[1]) { reader ->
          LatestTelemetry(reader)
        },
        profile = reader.readObject<Profile1>(RESPONSE_FIELDS[2]) { reader ->
          Profile1(reader)
        },
        usage = reader.readObject<Usage>(RESPONSE_FIELDS[3]) { reader ->
          Usage(reader)
        }
      )

      fun Mapper(): ResponseFieldMapper<State> = ResponseFieldMapper { invoke(it) }
    }
  }
}
