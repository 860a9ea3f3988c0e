// Stand-in for a Jetpack Compose UI graphics-layer effect under the made-up name effect.LayerEffect (the plain
// renderer draws nothing, so its values are only kept).
package effect

class LayerEffect(@JvmField val radiusX: Float, @JvmField val radiusY: Float, @JvmField val edgeTreatment: Int, @JvmField val clip: Boolean)
