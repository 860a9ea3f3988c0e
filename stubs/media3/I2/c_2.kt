// Stand-in for Media3's DecoderCounters under its made-up name c_2: g counts dropped buffers, e rendered output buffers.
package I2

open class c_2 {
    @JvmField var g: Int = 0
    @JvmField var e: Int = 0
}
