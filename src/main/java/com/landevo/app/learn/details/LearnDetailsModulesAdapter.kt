/*
 * Shows each article module of a learning-details result as one RecyclerView row, where a module
 * may carry markdown text, a header, a YouTube thumbnail, an image and a pull quote. Every row
 * inflates the same layout, and onBindViewHolder first hides the optional parts a recycled row may
 * still show and then fills and reveals only the parts the module has. Tapping the thumbnail opens
 * FullScreenVideoActivity with the video id, and tapping the image opens FullScreenImageActivity
 * with the image URI.
 */
package com.landevo.app.learn.details

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrerix.LearningDetailsQuery
import com.landevo.app.R
import com.landevo.app.GarrerixApplication
import com.landevo.app.burger.mediaplay.FullScreenImageActivity
import com.landevo.app.util.getYoutubeVideoId
import com.landevo.app.util.loadImage
import com.landevo.app.video.FullScreenVideoActivity
import com.landevo.app.view.MarkdownView

/**
 * The module list is fixed when the adapter is built, and the item count always equals its size.
 */
class LearnDetailsModulesAdapter(
    private val modules: List<LearningDetailsQuery.ArticleModule>
): RecyclerView.Adapter<LearnDetailsModulesAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return modules.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.fragment_learn_details_article_item, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val module = modules.get(position)

        // Reset parts left over from the module this row showed before
        holder.learnDetailsArticleHeaderText?.visibility = View.GONE
        holder.learnDetailsArticleVideoContainer?.visibility = View.GONE
        holder.learnDetailsArticleImage?.visibility = View.GONE
        holder.learnDetailsArticleQuote?.visibility = View.GONE

        // Load markdown text
        holder.learnDetailsArticleMarkdownText?.removeAllViews()
        // The container is emptied on every bind, so a recycled row drops the MarkdownView of its
        // earlier module, and a new MarkdownView is built and added only when this module has
        // text.
        if (module.markdownText != null) {
            holder.learnDetailsArticleMarkdownText?.let { markdownTextLayout ->
                val markdownView = MarkdownView(holder.itemView.context, module.markdownText)
                markdownTextLayout.addView(markdownView)
                markdownTextLayout.visibility = View.VISIBLE
            }
        }

        // Load header text
        if (module.headerText != null) {
            holder.learnDetailsArticleHeaderText?.let { headerText ->
                headerText.text = module.headerText
                headerText.visibility = View.VISIBLE
            }
        }

        // Load youtube video
        if (module.youtubeVideo != null) {
            // A null thumbnail or content URL falls back to an empty string, so Uri.parse and
            // getYoutubeVideoId get a string instead of null.
            val thumbnailUri = Uri.parse(module.youtubeVideo!!.thumbnailUrl ?: "")
            val videoUrl = module.youtubeVideo!!.contentUrl ?: ""
            holder.learnDetailsArticleThumbnail?.let { thumbnailView ->
                loadImage(thumbnailUri, thumbnailView)
                // The listener is set again on each bind and captures this module's videoUrl. The
                // intent is built only while an activity is current, but it is started from the
                // row's own context.
                thumbnailView.setOnClickListener {
                    GarrerixApplication.instance.currentActivity?.let { context ->
                        val intent = FullScreenVideoActivity.createIntent(context, videoUrl.getYoutubeVideoId())
                        ContextCompat.startActivity(holder.view.context, intent, null)
                    }
                }
            }
            // The container was hidden above, so it is visible only for modules that carry a
            // video.
            holder.learnDetailsArticleVideoContainer?.let { videoContainer ->
                videoContainer.visibility = View.VISIBLE
            }
        }

        // Load image asset
        if (module.image != null) {
            // The image URL comes from the assets fragment nested in the module's image.
            val imageUri = Uri.parse(module.image!!.fragments.assetsFragment.url)
            holder.learnDetailsArticleImage?.let { imageView ->
                loadImage(imageUri, imageView)
                imageView.setOnClickListener {
                    // The full-screen screen gets the URI as a string, and it is opened from the
                    // row's context.
                    holder.view.context.startActivity(FullScreenImageActivity.createIntent(holder.view.context, imageUri.toString()))
                }
                imageView.visibility = View.VISIBLE
            }
        }

        // Load pull quote
        if (module.pullQuote != null) {
            // An opening quote mark, a line break and a space are placed before the text, so "Cook
            // low" is shown as the mark on one line and " Cook low" on the next.
            val pullQuote = "“" + "\n" + " ${module.pullQuote}"
            holder.learnDetailsArticleQuote?.let { quoteText ->
                quoteText.text = pullQuote
                quoteText.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Each view lookup is nullable, so a layout without one of these ids leaves that field null
     * and the matching ?.let block in onBindViewHolder is skipped.
     */
    inner class ViewHolder(val view: View): RecyclerView.ViewHolder(view) {

        val learnDetailsArticleMarkdownText: FrameLayout? = view.findViewById(R.id.learn_details_article_markdown_text)

        val learnDetailsArticleHeaderText: TextView? = view.findViewById(R.id.learn_details_article_header_text)

        val learnDetailsArticleImage: ImageView? = view.findViewById(R.id.learn_details_article_image)

        val learnDetailsArticleThumbnail: ImageView? = view.findViewById(R.id.learn_details_article_thumbnail)

        val learnDetailsArticleVideoContainer: ConstraintLayout? = view.findViewById(R.id.learn_details_article_video_container)

        val learnDetailsArticleQuote: TextView? = view.findViewById(R.id.learn_details_article_quote)

    }
}
