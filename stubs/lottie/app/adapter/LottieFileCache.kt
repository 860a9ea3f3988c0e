// Stand-in for Lottie's NetworkCache and FileExtension under the names the files use (LottieFileCache,
// CacheFileType): animations fetched by URL are written to temp files in a cache directory, named from the URL.
package app.adapter

import java.io.File
import java.io.InputStream

enum class CacheFileType(val extension: String) { JSON(".json"), ZIP(".zip"), GZIP(".gz") }

class LottieFileCache(private val directory: () -> File) {
    fun cacheDir(): File = directory().also { if (!it.isDirectory) it.mkdirs() }

    /** Copies [stream] into the temp file for [url] and returns it. */
    fun writeTempFile(url: String, stream: InputStream, type: CacheFileType): File {
        val file = File(cacheDir(), fileNameFor(url, type, true))
        file.outputStream().use { out -> stream.use { it.copyTo(out) } }
        return file
    }

    companion object {
        /** "lottie_cache_" and the URL with its non-word characters replaced, then the type's extension. */
        @JvmStatic
        fun fileNameFor(url: String, type: CacheFileType, isTemp: Boolean): String =
            "lottie_cache_" + url.replace("\\W+".toRegex(), "") + if (isTemp) type.extension + ".temp" else type.extension
    }
}
