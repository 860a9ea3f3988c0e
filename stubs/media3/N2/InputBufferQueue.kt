// Stand-in for Media3 ExoPlayer's MediaCodec buffer enqueuer under the name the files use (N2.InputBufferQueue):
// queues input buffers, plain or encrypted, and codec parameters to a MediaCodec.
package N2

import android.os.Bundle
import H2.BufferCryptoInfo

interface InputBufferQueue {
    fun start()
    fun queueInput(index: Int, size: Int, flags: Int, presentationTimeUs: Long)
    fun queueSecureInput(index: Int, info: BufferCryptoInfo, presentationTimeUs: Long, flags: Int)
    fun setParameters1(b: Bundle)
    fun flush()
    fun shutdown()
    fun finishQueueing()
}
