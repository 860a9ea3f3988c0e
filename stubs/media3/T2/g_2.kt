// Stand-in for Media3's DefaultTrackSelector.TrackInfo under its made-up name g_2: one track of a group with the
// renderer it would play on, the selection parameters and the renderer's support for its format.
package T2

open class g_2(
    @JvmField val rendererIndex: Int,
    @JvmField val trackGroup: B2.V_2,
    @JvmField val trackIndex: Int,
    @JvmField val parameters: j_2,
    @JvmField val formatSupport: Int,
)
