// Stand-in for Jetpack Compose UI font values (a plain renderer) under the made-up package font: FontWeight's weight,
// FontStyle's and FontSynthesis' int values.
package font

class FontWeight(@JvmField val weight: Int)

class FontStyle(@JvmField val value: Int)

class FontSynthesis(@JvmField val value: Int)
