/*
 * Shows one image full screen. The caller builds the launch intent with createIntent, and onCreate
 * reads the URL back from the same extra. Glide decodes that URL into a Bitmap, which is passed to
 * a zoomable subsampling view. The progress bar stays visible until the bitmap arrives. A failed
 * load shows a toast and closes the screen.
 */
package com.landevo.app.burger.mediaplay

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.landevo.app.R
import com.landevo.app.view.AppToolbar

class FullScreenImageActivity : AppCompatActivity() {
    companion object {
        /**
         * createIntent writes this key and onCreate reads it, so both must use it for the URL to
         * reach Glide.
         */
        const val EXTRA_IMAGE_URI = "EXTRA_IMAGE_URI"

        /**
         * JvmStatic lets Java callers call FullScreenImageActivity.createIntent directly, without
         * going through Companion.
         */
        @JvmStatic
        fun createIntent(context: Context?, imageUrl: String?): Intent {
            return Intent(context, FullScreenImageActivity::class.java)
                    .putExtra(EXTRA_IMAGE_URI, imageUrl)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_screen_image)

        // The toolbar handle closes the viewer.
        findViewById<AppToolbar>(R.id.toolbar)?.setHandleOnClickListener(View.OnClickListener {
            finish()
        })

        Glide.with(this@FullScreenImageActivity)
                .asBitmap()
                .load(intent.getStringExtra(EXTRA_IMAGE_URI))
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        findViewById<SubsamplingScaleImageView>(R.id.image_view)
                                ?.setImage(ImageSource.bitmap(resource))
                        // The spinner hides only once a bitmap has been set, so it stays up for
                        // the whole load.
                        findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.GONE
                    }

                    // On failure the user gets a toast and the activity finishes, instead of
                    // staying on an empty viewer with a spinner.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        Toast.makeText(this@FullScreenImageActivity, getString(R.string.failed_to_load_image), Toast.LENGTH_SHORT).show()
                        finish()
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        // Stub
                    }
                })
    }
}
