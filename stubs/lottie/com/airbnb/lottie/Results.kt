// Stand-in for Lottie's LottieResult (p_2) and the synchronous parsers of LottieCompositionFactory (g_2) under their
// short names. The renderer draws no animation, so a composition keeps its JSON text; a zip gives its first .json
// entry.
package com.airbnb.lottie

import android.content.Context
import storage.LottieJson
import java.util.zip.ZipInputStream

class LottieComposition(val json: String)

class p_2(@JvmField val a: LottieComposition?, @JvmField val b: Throwable? = null)

object g_2 {
    @JvmStatic
    fun c(reader: LottieJson, cacheKey: String?): p_2 = p_2(LottieComposition(reader.text))

    @JvmStatic
    fun d(context: Context, stream: ZipInputStream, cacheKey: String?): p_2 {
        stream.use {
            while (true) {
                val entry = it.nextEntry ?: break
                if (!entry.isDirectory && entry.name.endsWith(".json")) {
                    return p_2(LottieComposition(it.bufferedReader().readText()))
                }
            }
        }
        return p_2(null, IllegalArgumentException("Unable to parse composition"))
    }
}
