// Stand-in for android-gif-drawable's GifImageView (animated GIF view): a plain ImageView, no animation.
package pl.droidsonroids.gif

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

open class GifImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs)
