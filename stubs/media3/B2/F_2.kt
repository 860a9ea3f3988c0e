// Stand-in for Media3's VideoSize under its made-up name F_2: width and height in pixels.
package B2

open class F_2(@JvmField val width: Int = 0, @JvmField val height: Int = 0)
