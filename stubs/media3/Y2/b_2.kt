// Stand-in for Media3's CeaUtil under its made-up name b_2: d consumes the SEI messages of a buffer,
// e consumes one cc_data block; closed-caption bytes go to every output as one key-frame sample.
package Y2

import extractor.TrackOutput
import mediautil.SampleBuffer

object b_2 {
    private const val PAYLOAD_TYPE_CC = 4
    private const val COUNTRY_CODE = 0xB5
    private const val PROVIDER_CODE_ATSC = 0x31
    private const val PROVIDER_CODE_DIRECTV = 0x2F
    private const val USER_ID_GA94 = 0x47413934
    private const val USER_DATA_TYPE_CODE_MPEG_CC = 0x3
    private const val TIME_UNSET = -9223372036854775807L

    @JvmStatic fun d(presentationTimeUs: Long, seiBuffer: SampleBuffer, outputs: Array<TrackOutput>) {
        while (seiBuffer.bytesLeft() > 1) {
            val payloadType = readNon255TerminatedValue(seiBuffer)
            val payloadSize = readNon255TerminatedValue(seiBuffer)
            var nextPayloadPosition = seiBuffer.getPosition() + payloadSize
            if (payloadSize == -1 || payloadSize > seiBuffer.bytesLeft()) {
                // Media3's CeaUtil also logs a warning about the malformed SEI unit at this point,
                // but this stub only jumps to the limit, which ends the loop.
                nextPayloadPosition = seiBuffer.limit()
            } else if (payloadType == PAYLOAD_TYPE_CC && payloadSize >= 8) {
                val countryCode = seiBuffer.readUnsignedByte()
                val providerCode = seiBuffer.readUnsignedShort()
                val userIdentifier = if (providerCode == PROVIDER_CODE_ATSC) seiBuffer.readInt() else 0
                val userDataTypeCode = seiBuffer.readUnsignedByte()
                if (providerCode == PROVIDER_CODE_DIRECTV) seiBuffer.skipBytes(1)
                var isCc = countryCode == COUNTRY_CODE &&
                    (providerCode == PROVIDER_CODE_ATSC || providerCode == PROVIDER_CODE_DIRECTV) &&
                    userDataTypeCode == USER_DATA_TYPE_CODE_MPEG_CC
                if (providerCode == PROVIDER_CODE_ATSC) isCc = isCc && userIdentifier == USER_ID_GA94
                if (isCc) e(presentationTimeUs, seiBuffer, outputs)
            }
            seiBuffer.setPosition(nextPayloadPosition)
        }
    }

    @JvmStatic fun e(presentationTimeUs: Long, ccDataBuffer: SampleBuffer, outputs: Array<TrackOutput>) {
        val firstByte = ccDataBuffer.readUnsignedByte()
        if (firstByte and 0x40 == 0) return
        val ccCount = firstByte and 0x1F
        ccDataBuffer.skipBytes(1)
        val sampleLength = ccCount * 3
        val sampleStartPosition = ccDataBuffer.getPosition()
        for (output in outputs) {
            ccDataBuffer.setPosition(sampleStartPosition)
            output.sampleData(sampleLength, ccDataBuffer)
            if (presentationTimeUs != TIME_UNSET) output.sampleMetadata(presentationTimeUs, 1, sampleLength, 0, null)
        }
    }

    private fun readNon255TerminatedValue(buffer: SampleBuffer): Int {
        var value = 0
        while (true) {
            if (buffer.bytesLeft() == 0) return -1
            val b = buffer.readUnsignedByte()
            value += b
            if (b != 0xFF) return value
        }
    }
}
