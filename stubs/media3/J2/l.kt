// Stand-in for Media3's MediaMetricsListener under its made-up name l: o is the pending player error, w the
// data type of the last load error, y the dropped frames and z the played frames.
package J2

open class l {
    @JvmField var o: B2.J_2? = null
    @JvmField var w: Int = 0
    @JvmField var y: Int = 0
    @JvmField var z: Int = 0
}
