// Stand-in for Jetpack Compose foundation layout (a plain renderer): Modifier.weight(weight, fill) as its element
// under the made-up name h0_2 (LayoutWeightElement); the renderer lays nothing out, so it only records the weight.
package androidx.compose.foundation.layout

class h0_2(@JvmField val weight: Float, @JvmField val fill: Boolean) : t0.Elem()
