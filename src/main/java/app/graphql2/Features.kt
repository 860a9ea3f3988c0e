/*
 * Holds seventeen optional feature flags. Null is a separate state from false, so code that reads
 * a flag must handle all three values.
 */
package app.graphql2

data class Features(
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
)
