// Stand-in for Jetpack Compose animation core (a plain renderer) under the made-up name x_2: the animation
// spec that a sheet state (i7.k) is given; the renderer does not animate, so it holds nothing.
package v

open class x_2
