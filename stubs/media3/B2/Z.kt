// Stand-in for Media3's PlaybackParameters under its made-up name Z: playback speed and pitch.
package B2

open class Z(@JvmField val speed: Float = 1f, @JvmField val pitch: Float = 1f)
