// Stand-in for Jetpack Compose UI's SolidColor brush under the made-up name SolidBrush (package graphics): one color,
// as its packed Long.
package graphics

class SolidBrush(@JvmField val value: Long)
