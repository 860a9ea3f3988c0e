package transfer

/**
 * A payload sent in chunks over BLE: the whole data, the chunk being written, the chunks still to
 * send and those already acknowledged.
 */
class ChunkQueue(
    var data: ByteArray? = null,
    var currentChunk: ByteArray? = null,
    val pendingChunks: MutableList<ByteArray> = ArrayList(),
    val sentChunks: MutableList<ByteArray> = ArrayList()
)
