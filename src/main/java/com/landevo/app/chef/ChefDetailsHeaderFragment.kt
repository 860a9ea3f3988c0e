/*
 * Builds the author header's views in code rather than from a layout: onCreateView stacks the
 * avatar, the name and the title vertically. The three values travel only through the argument
 * Bundle that newInstance fills, and the getters read them back with empty-string defaults.
 */
package com.landevo.app.chef

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.landevo.app.util.loadImage

/**
 * Header of the author profile screen: the author's round avatar, name and title. An empty image
 * URL leaves the placeholder.
 */
class ChefDetailsHeaderFragment : Fragment() {

    // Read from the arguments that newInstance sets, so a recreated fragment keeps them.
    private val title: String get() = arguments?.getString(ARG_TITLE) ?: ""
    private val imageUrl: String get() = arguments?.getString(ARG_IMAGE_URL) ?: ""
    private val name: String get() = arguments?.getString(ARG_NAME) ?: ""

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_IMAGE_URL = "image_url"
        private const val ARG_NAME = "name"

        /**
         * Use this factory rather than the constructor. A fragment made directly has no arguments,
         * so it shows empty texts and the placeholder.
         */
        fun newInstance(title: String, imageUrl: String, name: String): ChefDetailsHeaderFragment =
            ChefDetailsHeaderFragment().apply {
                arguments = bundleOf(ARG_TITLE to title, ARG_IMAGE_URL to imageUrl, ARG_NAME to name)
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val avatar = ImageView(context)
        // An empty URL is passed as null instead of being parsed into an empty Uri, and the avatar
        // is requested as a circle.
        loadImage(if (imageUrl.isNotEmpty()) Uri.parse(imageUrl) else null, avatar, isCircleImageView = true)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(avatar)
            addView(TextView(context).apply { text = name })
            addView(TextView(context).apply { text = title })
        }
    }
}
