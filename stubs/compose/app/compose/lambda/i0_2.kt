// Stand-in for Material 3's FloatingActionButtonElevation under the made-up name i0_2 (package app.compose.lambda):
// the button's resting elevation, in dp.
package app.compose.lambda

class i0_2(@JvmField val defaultElevation: Float = 6f)
