// Stand-in for Media3's ReorderingSeiMessageQueue.SeiConsumer under its made-up name w_2: takes one SEI
// message with its presentation time.
package F2

interface w_2 {
    fun a(presentationTimeUs: Long, seiBuffer: E2.w_2)
}
