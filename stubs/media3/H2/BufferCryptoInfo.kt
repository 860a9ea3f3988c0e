// Stand-in for Media3's decoder CryptoInfo under the name the files use (H2.BufferCryptoInfo): the encryption
// data of one input buffer, as the framework's MediaCodec.CryptoInfo.
package H2

import android.media.MediaCodec

class BufferCryptoInfo {
    val frameworkCryptoInfo = MediaCodec.CryptoInfo()
}
