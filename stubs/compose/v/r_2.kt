// Stand-in for Jetpack Compose animation core (a plain renderer): AnimationVector4D under its made-up name
// r_2, four floats in a, b, c and d.
package v

class r_2(var a: Float, var b: Float, var c: Float, var d: Float)
