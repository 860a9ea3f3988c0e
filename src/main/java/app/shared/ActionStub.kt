/*
 * Implements many small interfaces in one class. Most of its methods return fixed values or do
 * nothing. A few do real work: sliding a tab indicator, summarising a list preference, creating
 * and recycling bitmaps, pointing media readers at asset descriptors, writing GIF bytes, reporting
 * unhandled Rx errors and comparing two versions. Only toString reads action. The companion object
 * adds okio path conversions, a main-thread check and the tab-bounds helper that
 * setIndicatorBounds calls for both of its tabs.
 */
package app.shared

import R2.b0_2
import T6.F_2
import Y2.G_2
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.preference.ListPreference
import androidx.preference.Preference
import com.google.android.material.animation.AnimationUtils
import com.google.android.material.internal.ViewUtils
import com.google.android.material.tabs.TabLayout
import com.landevo.app.R
import io.sentry.android.core.J_2
import java.io.File
import java.io.IOException
import java.nio.file.Path

class ActionStub(@JvmField val action: Int) : N6.a_2, io.reactivex.functions.Action, io.reactivex.functions.Consumer<Any?>, b0_2, F_2, ld.g_2, W7.c_2,
    K6.l<Any?>, Y2.q_2, w2.b_2, Preference.SummaryProvider<Preference>, s9.a_2, h5.b_2 {

    /**
     * The value 7 maps to 6, and every other value maps to 3.
     */
    fun mapStatus(value: Int): Int =
        if (value == 7) 6 else 3

    /**
     * Slides the indicator between two tabs. The left and right edges are blended by
     * interpolationFraction through AnimationUtils.lerp. Top and bottom keep the drawable's current values,
     * so vertical placement is set elsewhere.
     */
    fun setIndicatorBounds(
        tabLayout: TabLayout,
        startView: View?,
        endView: View?,
        interpolationFraction: Float,
        indicatorDrawable: Drawable
    ) {
        // A null view gives an empty RectF, so the indicator slides from or to x=0. For example,
        // start left 0, end left 200 and fraction 0.25 give a left edge of 50.
        val startBounds = tabIndicatorBounds(tabLayout, startView)
        val endBounds = tabIndicatorBounds(tabLayout, endView)
        indicatorDrawable.setBounds(
            AnimationUtils.lerp(
                startBounds.left.toInt(),
                endBounds.left.toInt(),
                interpolationFraction
            ),
            indicatorDrawable.bounds.top,
            AnimationUtils.lerp(
                startBounds.right.toInt(),
                endBounds.right.toInt(),
                interpolationFraction
            ),
            indicatorDrawable.bounds.bottom
        )
    }

    override fun a(seekMap: Y2.z_2) {}

    /**
     * Forwards to RxJavaPlugins.onError with a message that embeds the throwable's string form.
     * When the value is null, a new NullPointerException is used as the cause.
     */
    override fun accept(o: Any?) {
        val throwable = o as Throwable?
        io.reactivex.plugins.RxJavaPlugins.onError(
            Mc.d_2(
                "The exception was not handled due to missing onError handler in the subscribe() method call. Further reading: https://github.com/ReactiveX/RxJava/wiki/Error-Handling | " + throwable,
                throwable ?: NullPointerException()
            )
        )
    }

    /**
     * Both b and n allocate a new bitmap of the requested size and config.
     */
    override fun b(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun c(bitmap: Bitmap) {
        // After recycle the bitmap must not be drawn or read again.
        bitmap.recycle()
    }

    /**
     * Both d and e throw IllegalStateException on every call.
     */
    override fun d(progress: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    override fun e(): s5.a_2<*> {
        throw IllegalStateException("not implemented")
    }

    override fun f(progress: Float): Boolean {
        return false
    }

    /**
     * Shows the selected entry's label, or the not-set string when the entry is null or empty. Any
     * preference that is not a ListPreference throws ClassCastException.
     */
    override fun provideSummary(preference: Preference): CharSequence? {
        val listPreference = preference as ListPreference
        return if (TextUtils.isEmpty(listPreference.entry)) listPreference.context.getString(R.string.preference_not_set) else listPreference.entry
    }

    override fun h() {}

    override fun i(timeUs: Long): Int {
        return 0
    }

    /**
     * isEmpty and isReady both report true on every call.
     */
    override fun isEmpty(): Boolean {
        return true
    }

    override fun isReady(): Boolean {
        return true
    }

    @Throws(IOException::class)
    override fun j(extractor: MediaExtractor, source: Any?) {
        // The start offset and length limit reading to the asset's slice of the file that backs
        // the descriptor, rather than the whole file. u does the same for metadata retrieval.
        val descriptor = source as AssetFileDescriptor
        extractor.setDataSource(
            descriptor.fileDescriptor,
            descriptor.startOffset,
            descriptor.length
        )
    }

    /**
     * Ignores formatHolder and flags. Every call sets the buffer's b field to 4 and returns -4.
     */
    override fun k(formatHolder: io.sentry.internal.debugmeta.c_2<*>, buffer: H2.f_2, flags: Int): Int {
        buffer.b = 4
        return -4
    }

    override fun l(data: Any?, file: File, options: com.bumptech.glide.load.Options): Boolean {
        val drawable = (data as com.bumptech.glide.load.engine.Resource<*>).get() as X6.c_2
        return try {
            // asReadOnlyBuffer gives an independent position, so writing the file leaves the
            // source buffer's position unchanged.
            com.bumptech.glide.util.ByteBufferUtil.toFile((drawable.a.b as X6.g_2).a.d.asReadOnlyBuffer(), file)
            true
        } catch (e: IOException) {
            // The failure is logged only when the GifEncoder tag is loggable at WARN (5). In every
            // case the method returns false instead of throwing.
            if (Log.isLoggable("GifEncoder", 5)) {
                J_2.q("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            false
        }
    }

    override fun m() {}

    override fun n(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun o(): Float {
        return 1.0f
    }

    override fun p(): Float {
        return 0.0f
    }

    override fun q(options: com.bumptech.glide.load.Options): Int {
        return 1
    }

    /**
     * Both arguments are ignored, and each call returns a new Y2.n_2.
     */
    override fun r(id: Int, type: Int): G_2 {
        return Y2.n_2()
    }

    override fun run() {}

    override fun s(level: Int) {}

    override fun t(context: Context, key: String, provider: W7.b_2): F2.i {
        val result = F2.i()
        result.a = provider.k(context, key)
        val remoteVersion = provider.h(context, key, true)
        result.b = remoteVersion
        val localVersion = result.a
        // result.a comes from provider.k and result.b from provider.h. Both being 0 gives 0, a at
        // least b gives -1, and anything else gives 1. For example a=3, b=5 gives 1, and a=5, b=5
        // gives -1.
        val cmp = if (localVersion == 0 && remoteVersion == 0) 0 else if (localVersion >= remoteVersion) -1 else 1
        result.c = cmp
        return result
    }

    override fun toString(): String {
        return when (action) {
            // Only action 10 has a fixed name. Every other action, EMPTY's 24 included, uses the
            // default Object form.
            10 -> "EmptyAction"
            else -> super.toString()
        }
    }

    override fun u(retriever: MediaMetadataRetriever, source: Any?) {
        val descriptor = source as AssetFileDescriptor
        retriever.setDataSource(
            descriptor.fileDescriptor,
            descriptor.startOffset,
            descriptor.length
        )
    }

    override fun v() {}

    companion object {

        @JvmField
        var current: ActionStub? = null

        @JvmField
        val EMPTY = ActionStub(24)

        @JvmStatic
        fun stringToPath(s: String): okio.Path {
            // The string is copied as UTF-8 into an okio Buffer. fileToPath and nioPathToPath both
            // go through this via the string form of their argument.
            val buffer = okio.Buffer()
            buffer.writeUtf8(s)
            return ee.f_2.d(buffer, false)
        }

        @JvmStatic
        fun fileToPath(file: File): okio.Path {
            return stringToPath(file.toString())
        }

        @JvmStatic
        fun nioPathToPath(path: Path): okio.Path {
            return stringToPath(path.toString())
        }

        @JvmStatic
        val isMainThread: Boolean
            get() {
                // A thread without a Looper gets null from myLooper() and so reports false.
                return Looper.myLooper() === Looper.getMainLooper()
            }

        /** Bounds of a tab's content, at least 24dp wide, or of the whole view otherwise. */
        @JvmStatic
        fun tabIndicatorBounds(
            tabLayout: TabLayout,
            view: View?
        ): RectF {
            if (view == null) {
                return RectF()
            }
            // Content-sized bounds apply only when the indicator is not full-width and the view is
            // an M8.h_2. Every other view gets its full box.
            if (!tabLayout.isTabIndicatorFullWidth && view is M8.h_2) {
                val contentWidth = view.b()
                val contentHeight = view.a()
                val minSize = ViewUtils.dpToPx(
                    view.context,
                    24
                ).toInt()
                // Example: content width 30px, with a 48px minimum (24dp at density 2), centred at
                // x=100, widens to 48. That gives left 76 and right 124. The integer halving
                // rounds odd sizes down.
                val width = if (contentWidth < minSize) minSize else contentWidth
                val centerX = (view.right + view.left) / 2
                val centerY = (view.bottom + view.top) / 2
                val halfWidth = width / 2
                val top = centerY - contentHeight / 2
                val bottom = centerY + contentHeight / 2
                return RectF(
                    (centerX - halfWidth).toFloat(),
                    top.toFloat(),
                    (halfWidth + centerX).toFloat(),
                    bottom.toFloat()
                )
            }
            return RectF(
                view.left.toFloat(),
                view.top.toFloat(),
                view.right.toFloat(),
                view.bottom.toFloat()
            )
        }
    }
}
