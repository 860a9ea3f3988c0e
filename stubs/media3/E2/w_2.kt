// Stand-in for Media3's ParsableByteArray under its made-up name w_2 (the same thing as mediautil.SampleBuffer).
package E2

import mediautil.SampleBuffer

open class w_2(data: ByteArray, limit: Int) : SampleBuffer(data, limit)
