package app.units

/**
 * The temperature unit a probes screen shows its dial in, handed through to the dial.
 */
enum class TemperatureUnits {
    FAHRENHEIT,
    CELSIUS
}
