// Stand-in for Media3's TrackGroup under its made-up name V_2: a group of formats of one track; a is its length.
package B2

import androidx.media3.common.Format

open class V_2(vararg formats: Format) {
    @JvmField val a: Int = formats.size
}
