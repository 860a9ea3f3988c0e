/*
 * Converts Float temperatures between scales, e.g. 212°F gives (212 − 32) * 5 / 9 = 100°C.
 */
package com.landevo.app.data

object TemperatureConverter {
    fun fahrenheitToCelsius(fahrenheit: Float): Float {
        return (fahrenheit - 32) * 5 / 9
    }

    fun celsiusToFahrenheit(celsius: Float): Float {
        return (celsius * 9 / 5) + 32
    }
}
