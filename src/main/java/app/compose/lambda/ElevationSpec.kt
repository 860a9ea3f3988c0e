package app.compose.lambda

/** The elevation of a network row in dp, at rest and while pressed. */
open class ElevationSpec(@JvmField val defaultElevation: Float = 0f, @JvmField val pressedElevation: Float = 0f)
