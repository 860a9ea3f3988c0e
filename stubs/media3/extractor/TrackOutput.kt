// Stand-in for Media3's extractor TrackOutput: receives a track's format, its sample bytes and each
// sample's metadata.
package extractor

import androidx.media3.common.Format
import mediautil.SampleBuffer

interface TrackOutput {
    fun format(format: Format)
    fun sampleData(length: Int, data: SampleBuffer)
    fun sampleMetadata(timeUs: Long, flags: Int, size: Int, offset: Int, cryptoData: Any?)
}
