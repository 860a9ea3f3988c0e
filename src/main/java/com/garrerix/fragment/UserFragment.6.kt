package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller

/**
 * Holds only __typename.
 */
class UserFragment(
  val __typename: String = "User"
) : GraphqlFragment {
  /**
   * Every flag is nullable, and there are no defaults except __typename, so each flag must be
   * passed explicitly, even when null.
   */
  data class Features(
    val __typename: String = "DeviceFeatures",
    val coldSmokeEnabled: Boolean?,
    val coldWeatherLogic: Boolean?,
    val externalLightEnabled: Boolean?,
    val flameOutLogic: Boolean?,
    val flameSensorEnabled: Boolean?,
    val greaseSensorEnabled: Boolean?,
    val grillLightEnabled: Boolean?,
    val grillModeEnabled: Boolean?,
    val hotWeatherLogic: Boolean?,
    val lidOpenLogic: Boolean?,
    val lidSensorEnabled: Boolean?,
    val makeNowEnabled: Boolean?,
    val openLoopModeEnabled: Boolean?,
    val pelletSensorEnabled: Boolean?,
    val pizzaModeEnabled: Boolean?,
    val searModeEnabled: Boolean?,
    val superSmokeEnabled: Boolean?
  ) {
    /**
     * Writes __typename first and then the eighteen flags in the same order as RESPONSE_FIELDS.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null flag is handed to the writer unchanged rather than defaulted to false, so "unknown"
      // stays distinct from "disabled".
      writer.writeBoolean(RESPONSE_FIELDS[1], coldSmokeEnabled)
      writer.writeBoolean(RESPONSE_FIELDS[2], coldWeatherLogic)
      writer.writeBoolean(RESPONSE_FIELDS[3], externalLightEnabled)
      writer.writeBoolean(RESPONSE_FIELDS[4], flameOutLogic)
      writer.writeBoolean(RESPONSE_FIELDS[5], flameSensorEnabled)
      writer.writeBoolean(RESPONSE_FIELDS[6], greaseSensorEnabled)
      writer.writeBoolean(RESPONSE_FIELDS[7], grillLightEnabled)
      writer.writeBoolean(RESPONSE_FIELDS[8], grillModeEnabled)
      writer.writeBoolean(RESPONSE_FIELDS[9], hotWeatherLogic)
      writer.writeBoolean(RESPONSE_FIELDS[10], lidOpenLogic)
      writer.writeBoolean(RESPONSE_FIELDS[11], lidSensorEnabled)
      writer.writeBoolean(RESPONSE_FIELDS[12], makeNowEnabled)
      writer.writeBoolean(RESPONSE_FIELDS[13], openLoopModeEnabled)
      writer.writeBoolean(RESPONSE_FIELDS[14], pelletSensorEnabled)
      writer.writeBoolean(RESPONSE_FIELDS[15], pizzaModeEnabled)
      writer.writeBoolean(RESPONSE_FIELDS[16], searModeEnabled)
      writer.writeBoolean(RESPONSE_FIELDS[17], superSmokeEnabled)
    }

    companion object {
      /**
       * Each entry's position is the index the marshaller writes under, so inserting, removing or
       * reordering an entry shifts every later field onto the wrong response key. Only __typename
       * is passed false for optional; every flag is passed true, so it may be absent or null.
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

  companion object
}
