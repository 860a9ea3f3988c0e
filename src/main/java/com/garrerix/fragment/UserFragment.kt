package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarType
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.garrerix.type.CustomType

/**
 * __typename defaults to "User", the type condition of the fragment definition below.
 */
data class UserFragment(
  public val __typename: String = "User",
  public val id: String,
  public val createdAt: Any?,
  public val firstName: String?,
  public val lastName: String?,
  public val email: String?,
  public val avatar: Any?,
  public val cognitoId: String?,
  public val savedCount: Int?,
  public val authorsFollowing: AuthorsFollowing?,
  public val devices: List<Device?>?
) : GraphqlFragment {
  /**
   * Every property is written under its schema field, in the same order as RESPONSE_FIELDS.
   */
  public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer
      ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // This cast holds only because entries 1, 2, 6 and 7 are built with forCustomType; putting a
      // plain string field into one of those slots would throw ClassCastException when
      // marshalling.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, createdAt)
      writer.writeString(RESPONSE_FIELDS[3], firstName)
      writer.writeString(RESPONSE_FIELDS[4], lastName)
      writer.writeString(RESPONSE_FIELDS[5], email)
      writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, avatar)
      writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, cognitoId)
      writer.writeInt(RESPONSE_FIELDS[8], savedCount)
      // A null authorsFollowing writes a null object, which field 9 allows because it is marked
      // optional.
      writer.writeObject(RESPONSE_FIELDS[9], authorsFollowing?.marshaller())
      // Each device is written with its own marshaller; a null element is written as a null object
      // rather than dropped, so list length and positions are kept.
      writer.writeList(RESPONSE_FIELDS[10], devices) { value, listItemWriter ->
          listItemWriter.writeObject(value?.marshaller())
      }
  }

  public companion object {
    /**
     * Entry positions are the contract with marshaller(): index N here must describe the property
     * written with RESPONSE_FIELDS[N], so adding or reordering a field means shifting every index
     * there too. The boolean is the optional flag; only __typename and id pass false, matching
     * their non-null Kotlin types.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> =
        arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forCustomType("createdAt", "createdAt", null, true, CustomType.AWSDATETIME,
        null), ResponseField.forString("firstName", "firstName", null, true, null),
        ResponseField.forString("lastName", "lastName", null, true, null),
        ResponseField.forString("email", "email", null, true, null),
        ResponseField.forCustomType("avatar", "avatar", null, true, CustomType.AWSURL, null),
        ResponseField.forCustomType("cognitoId", "cognitoId", null, true, CustomType.ID, null),
        ResponseField.forInt("savedCount", "savedCount", null, true, null),
        ResponseField.forObject("authorsFollowing", "authorsFollowing", null, true, null),
        ResponseField.forList("devices", "devices", null, true, null))

    /**
     * trimMargin strips leading whitespace and the "|" prefix, leaving two-space nesting. The
     * ...fragContentCarousel5 spread needs that fragment's definition in the same GraphQL
     * document, so this text alone is not a complete request.
     */
    public val FRAGMENT_DEFINITION: String = """fragment UserFragment on User {
  |  __typename
  |  id
  |  createdAt
  |  firstName
  |  lastName
  |  email
  |  avatar
  |  cognitoId
  |  savedCount
  |  authorsFollowing {
  |    __typename
  |    ...fragContentCarousel5
  |  }
  |  devices {
  |    __typename
  |    deviceTypeId
  |    friendlyName
  |    lastConnectedOn
  |    uuid
  |    state {
  |      __typename
  |      latestTelemetry {
  |        __typename
  |        accessories {
  |          __typename
  |          uuid
  |          channel
  |          profile {
  |            __typename
  |            accessoryType
  |            firmwareVersion
  |          }
  |          status {
  |            __typename
  |            ... on DeviceAccessoryWiredProbeStatus {
  |              alarmFired
  |              goalTemperature
  |              sampledTemperature
  |            }
  |            ... on DeviceAccessoryWirelessProbeStatus {
  |              alarmFired
  |              ambientTemperature
  |              batteryLevel
  |              firmwareVersion
  |              goalTemperature
  |              sampledTemperature
  |            }
  |            ... on DeviceAccessoryHobStatus {
  |              cookwarePresent
  |              detectedPanType
  |              poweredOn
  |              powerLevel
  |              runtimeSeconds
  |              surfaceTemperature
  |              state
  |              errors
  |            }
  |          }
  |        }
  |        cookId
  |        currentCycle
  |        currentStep
  |        errors {
  |          __typename
  |          errorType
  |          sourceFamily
  |        }
  |        goalTemperature
  |        greaseTemperature
  |        inCustom
  |        mode
  |        pelletSensor {
  |          __typename
  |          connected
  |          reportedPercentage
  |        }
  |        realTimeEnabled
  |        sampledTemperature
  |        seasoned
  |        systemStatus
  |        time
  |        timers {
  |          __typename
  |          timerComplete
  |          timerEnd
  |          timerFamily
  |          timerStart
  |        }
  |        units
  |      }
  |      profile {
  |        __typename
  |        features {
  |          __typename
  |          coldSmokeEnabled
  |          coldWeatherLogic
  |          externalLightEnabled
  |          flameOutLogic
  |          flameSensorEnabled
  |          greaseSensorEnabled
  |          grillLightEnabled
  |          grillModeEnabled
  |          hotWeatherLogic
  |          lidOpenLogic
  |          lidSensorEnabled
  |          makeNowEnabled
  |          openLoopModeEnabled
  |          pelletSensorEnabled
  |          pizzaModeEnabled
  |          searModeEnabled
  |          superSmokeEnabled
  |        }
  |        language
  |        maximumSetTemperature
  |        minimumSetTempurature
  |        speakerEnabled
  |        units
  |        versions {
  |          __typename
  |          config
  |          firmware
  |          firmwareBuildNumber
  |          uiFirmware
  |        }
  |        wifi {
  |          __typename
  |          rssi
  |          ssid
  |        }
  |      }
  |      usage {
  |        __typename
  |        augerOnTimeSeconds
  |        cookCycleCount
  |        errorStats {
  |          __typename
  |          augerDisconnected
  |          augerOvercurrent
  |          badThermocouple
  |          fanDisconnected
  |          ignitionFailed
  |          ignitorDisconnected
  |          lowAmbientTemperature
  |          lowTemperature
  |          overheat
  |        }
  |        fanOnTimeSeconds
  |        greaseTrapCleanCountdown
  |        grillCleanCountdown
  |        hobRuntimeSeconds
  |        ignitorOnTimeSeconds
  |        runtimeSeconds
  |        ui {
  |          __typename
  |          screenOnTimeSecond
  |        }
  |      }
  |    }
  |  }
  |}
  """.trimMargin()
  }
}
