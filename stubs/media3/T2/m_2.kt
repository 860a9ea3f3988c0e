// Stand-in for Media3's DefaultTrackSelector.TrackInfo.Factory under its made-up name m_2: f builds the track infos of
// one track group for a renderer from each track's format support.
package T2

interface m_2<T : g_2> {
    fun f(i: Int, items: B2.V_2, indexes: IntArray): List<T>
}
