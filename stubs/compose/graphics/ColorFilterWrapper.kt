// Stand-in for Compose UI graphics' ColorFilter under the made-up name ColorFilterWrapper: the Android
// colour filter it wraps.
package graphics

class ColorFilterWrapper(@JvmField val nativeFilter: android.graphics.ColorFilter?)
