package com.landevo.app.chef

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.landevo.app.util.loadImage

/**
 * Header of the author profile screen: the author's round avatar, name and title. An empty image
 * URL leaves the placeholder.
 */
class ChefDetailsHeaderFragment : Fragment() {

    private var title: String = ""
    private var imageUrl: String = ""
    private var name: String = ""

    companion object {
        fun newInstance(title: String, imageUrl: String, name: String): ChefDetailsHeaderFragment =
            ChefDetailsHeaderFragment().apply {
                this.title = title
                this.imageUrl = imageUrl
                this.name = name
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val avatar = ImageView(context)
        loadImage(if (imageUrl.isNotEmpty()) Uri.parse(imageUrl) else null, avatar, isCircleImageView = true)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(avatar)
            addView(TextView(context).apply { text = name })
            addView(TextView(context).apply { text = title })
        }
    }
}
