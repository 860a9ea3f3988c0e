/*
 * Holds one cook cycle's settings, each nullable, with grill and probe values kept both as plain
 * Int fields and as Temperature and TemperatureRange values.
 */
package app.graphql2

data class CookCycleInfo(
    val grillTemp: Int?,

    val probeTarget: Int?,

    val cookingMethod: String?,

    val cookingLength: Int?,

    val superSmoke: Boolean?,

    val keepWarm: Boolean?,

    val grillTemperature: Temperature?,

    val probeTargetTemperature: TemperatureRange?,
) {
  /**
   * Prints all eight properties in declaration order.
   */
  override fun toString(): String = buildString {
    append("CookCycleInfo(")
    append("grillTemp=$grillTemp, ")
    append("probeTarget=$probeTarget, ")
    append("cookingMethod=$cookingMethod, ")
    append("cookingLength=$cookingLength, ")
    append("superSmoke=$superSmoke, ")
    append("keepWarm=$keepWarm, ")
    append("grillTemperature=$grillTemperature, ")
    append("probeTargetTemperature=$probeTargetTemperature")
    append(")")
  }
}
