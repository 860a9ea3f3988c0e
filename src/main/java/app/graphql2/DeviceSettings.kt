/*
 * Device settings with every field nullable: features, language, set-temperature bounds, speaker
 * flag, units (typed Season), version and wifi info. toString prints it as Profile1 and keeps the
 * minimumSetTempurature spelling.
 */
package app.graphql2

import app.graphql.schema.Language
import app.graphql.schema.Season

data class DeviceSettings(
    val features: Features?,
    val language: Language?,
    val maximumSetTemperature: Int?,
    val minimumSetTempurature: Int?,
    val speakerEnabled: Boolean?,
    val units: Season?,
    val versions: VersionInfo?,
    val wifi: WifiInfo2?
) {
    override fun toString(): String {
        return "Profile1(" +
        "features=$features, " +
        "language=$language, " +
        "maximumSetTemperature=$maximumSetTemperature, " +
        "minimumSetTempurature=$minimumSetTempurature, " +
        "speakerEnabled=$speakerEnabled, " +
        "units=$units, " +
        "versions=$versions, " +
        "wifi=$wifi)"
    }
}
