// Stand-in for Lottie's JsonReader.of(buffer(source(stream))) under the name the files use: the animation JSON read
// from a stream, as text.
package storage

import java.io.InputStream

object JsonReaderFactory {
    @JvmStatic
    fun fromStream(stream: InputStream): LottieJson = LottieJson(stream.bufferedReader().use { it.readText() })
}

/** The JSON text of one animation. */
class LottieJson(val text: String)
