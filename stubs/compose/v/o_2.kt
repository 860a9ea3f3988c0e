// Stand-in for Jetpack Compose animation core (a plain renderer): AnimationVector1D under its made-up name
// o_2, one float in a.
package v

class o_2(var a: Float)
