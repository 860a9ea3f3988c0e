// Stand-in for Jetpack Compose animation core (a plain renderer): AnimationVector2D under its made-up name
// p_2, two floats in a and b.
package v

class p_2(var a: Float, var b: Float)
