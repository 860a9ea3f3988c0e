// Stand-in for Jetpack Compose UI text's font resolution under its short names in package h1 (the renderer draws
// nothing, so a font is loaded as the platform's Typeface of its weight and style): s_2 FontWeight (b Normal 400,
// c Medium 500), x_2 a Font (source, weight, style), l FontListFontFamily (f its fonts), f_2 the default family,
// u_2 a generic family by name (f), A_2 TypefaceRequest, e_2 a font's cache key, d_2 a cache entry, D_2
// TypefaceResult (C_2 immutable, B_2 async), c_2 the loader of the fonts left to load asynchronously, m_2 its
// coroutine block, j_2 the font list typeface adapter's parts (a platform loader, d adapter, f fallback).
package h1

import android.graphics.Typeface
import kotlinx.coroutines.CoroutineScope

/** FontWeight: a is the weight 1..1000; a(other) compares two weights. */
data class s_2(@JvmField val a: Int) {
    fun a(other: s_2): Int = a.compareTo(other.a)

    companion object {
        /** Normal (400). */
        @JvmField val b = s_2(400)
        /** Medium (500). */
        @JvmField val c = s_2(500)
        /** SemiBold (600). */
        @JvmField val i = s_2(600)
    }
}

/** A font: its source (a), weight (b) and style (c, 0 normal, 1 italic). */
data class x_2(@JvmField val a: Any?, @JvmField val b: s_2, @JvmField val c: Int = 0)

/** A font family. */
open class FontFamily

/** FontListFontFamily: f is the list of its fonts. */
class l(@JvmField val f: List<x_2>) : FontFamily()

/** The default font family. */
class f_2 : FontFamily()

/** A generic font family by its name (f), e.g. "sans-serif". */
class u_2(@JvmField val f: String) : FontFamily()

/** TypefaceRequest: family (a), weight (b), style (c), synthesis (d). */
data class A_2(@JvmField val a: FontFamily?, @JvmField val b: s_2, @JvmField val c: Int, @JvmField val d: Int = 0)

/** The cache key of one font. */
data class e_2(@JvmField val a: x_2)

/** A cache entry: the loaded typeface, or null when loading gave nothing. */
class d_2(@JvmField val a: Any?)

/** TypefaceResult; c() tells whether it may be cached. */
interface D_2 {
    fun c(): Boolean
}

/** An immutable typeface result: the value (a), cacheable (b). */
class C_2(@JvmField val a: Any?, @JvmField val b: Boolean) : D_2 {
    override fun c(): Boolean = b
}

/** A typeface result still loading (a, its loader); never cached. */
class B_2(@JvmField val a: c_2) : D_2 {
    override fun c(): Boolean = false
}

/** Loads a font as the platform typeface of its weight and style (g). */
open class PlatformFontLoader {
    open fun g(font: x_2): Any? = Typeface.create(Typeface.DEFAULT, if (font.b.a >= 600) {
        if (font.c == 1) Typeface.BOLD_ITALIC else Typeface.BOLD
    } else {
        if (font.c == 1) Typeface.ITALIC else Typeface.NORMAL
    })
}

/** The loaded fonts: b the fonts that loaded to nothing, c the lock, d the loaded fonts (an LRU cache). */
class FontCache {
    @JvmField val b: Any = androidx.collection.SimpleArrayMap<Any?, Any?>()
    @JvmField val c: Any = io.sentry.util.runtime.c_2()
    @JvmField val d: Any = androidx.collection.LruCache<Any, Any>(16)
}

/** The font list adapter's cache (a) and the scope async loads run in (b). */
class FontListAdapter(@JvmField val a: FontCache, @JvmField val b: CoroutineScope)

/** The typeface resolver's parts: the platform loader (a), the adapter (d), the fallback for a request (f). */
class j_2(@JvmField val a: PlatformFontLoader, @JvmField val d: FontListAdapter, @JvmField val f: (A_2) -> Any?)

/**
 * Loads the fonts left (a) after the first one answered with b, and hands the first typeface that loads (or b) to
 * the completion (e).
 */
class c_2(
    @JvmField val a: List<*>,
    @JvmField val b: Any?,
    @JvmField val c: A_2,
    @JvmField val d: FontCache,
    @JvmField val e: (Any?) -> Unit,
    @JvmField val f: PlatformFontLoader
) {
    fun load() {
        var result = b
        for (font in a) {
            val loaded = try { f.g(font as x_2) } catch (e: Exception) { null }
            if (loaded != null) {
                result = loaded
                break
            }
        }
        e(result)
    }
}

/**
 * The coroutine block that runs an async font load (a), in the compiled form of a suspend block of a scope: invoke
 * takes the scope and the continuation, and loads without suspending.
 */
class m_2(@JvmField val a: c_2, completion: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        a.load()
        return Unit
    }
}
