// Stand-in for Coil's bitmap extras keys under the made-up name BitmapKeys.
package app.imaging.request

object BitmapKeys {
    @JvmField val allowHardware = ExtraKeys.Key(true)
}
