/*
 * Carries recipe details through the fragment's arguments bundle. newInstance packs them, onCreate
 * unpacks them into fields with defaults, and onCreateView builds a vertical column of plain views
 * from those fields. Optional rows are added only when their data is present, so the number of
 * children varies from recipe to recipe.
 */
package com.landevo.app.recipe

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
import com.landevo.app.network.graphql.model.TimeRange
import com.landevo.app.recipe.model.AuthorData
import com.landevo.app.recipe.model.YoutubeData
import com.landevo.app.util.TimeUtils
import com.landevo.app.util.loadImage
import com.landevo.app.video.FullScreenVideoActivity

/**
 * Description block of the recipe details screen: the text, the hardwood, the thaw time range
 * (when the recipe has one), prep and cook times, the recipe video (tapping plays it full screen;
 * hidden without a video id) and the author.
 */
class DetailsDescriptionFragment : Fragment() {

    /**
     * These defaults stay in place until onCreate runs, and again whenever a key is missing.
     */
    private var description: String = ""
    private var grillTemperature: String = ""
    private var thawTimeRange: TimeRange? = null
    private var prepTime: Int = 0
    private var cookTime: Int = 0
    private var videoData: YoutubeData = YoutubeData()
    private var authorData: AuthorData = AuthorData()

    companion object {
        private const val ARG_DESCRIPTION = "description"
        private const val ARG_GRILL_TEMPERATURE = "grill_temperature"
        private const val ARG_THAW_TIME_RANGE = "thaw_time_range"
        private const val ARG_PREP_TIME = "prep_time"
        private const val ARG_COOK_TIME = "cook_time"
        private const val ARG_VIDEO_DATA = "video_data"
        private const val ARG_AUTHOR_DATA = "author_data"

        fun newInstance(
            description: String,
            grillTemperature: String,
            thawTimeRange: TimeRange?,
            prepTime: Int,
            cookTime: Int,
            videoData: YoutubeData,
            authorData: AuthorData,
        ): DetailsDescriptionFragment = DetailsDescriptionFragment().apply {
            // A null thawTimeRange is stored as a null value under its key, and onCreate reads it
            // back as null.
            arguments = bundleOf(
                ARG_DESCRIPTION to description,
                ARG_GRILL_TEMPERATURE to grillTemperature,
                ARG_THAW_TIME_RANGE to thawTimeRange,
                ARG_PREP_TIME to prepTime,
                ARG_COOK_TIME to cookTime,
                ARG_VIDEO_DATA to videoData,
                ARG_AUTHOR_DATA to authorData,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read back from the arguments, so a fragment recreated through its empty constructor keeps them.
        description = arguments?.getString(ARG_DESCRIPTION) ?: ""
        grillTemperature = arguments?.getString(ARG_GRILL_TEMPERATURE) ?: ""
        // A null range leaves the thaw row out of the column.
        thawTimeRange = arguments?.getParcelable(ARG_THAW_TIME_RANGE)
        // getInt already returns 0 for a missing key, so the elvis fallback only matters when the
        // arguments bundle itself is null.
        prepTime = arguments?.getInt(ARG_PREP_TIME) ?: 0
        cookTime = arguments?.getInt(ARG_COOK_TIME) ?: 0
        videoData = arguments?.getParcelable(ARG_VIDEO_DATA) ?: YoutubeData()
        authorData = arguments?.getParcelable(ARG_AUTHOR_DATA) ?: AuthorData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = description })
            // An empty temperature adds no row at all, not an empty one.
            if (grillTemperature.isNotEmpty()) addView(TextView(context).apply { text = grillTemperature })
            thawTimeRange?.let { range ->
                addView(TextView(context).apply {
                    // Both bounds go through the same minute formatter and are joined with " - ".
                    text = "${TimeUtils.getLabeledTimeFromMinutes(context, range.lowerBound)} - ${TimeUtils.getLabeledTimeFromMinutes(context, range.upperBound)}"
                })
            }
            addView(TextView(context).apply { text = TimeUtils.getLabeledTimeFromMinutes(context, prepTime) })
            addView(TextView(context).apply { text = TimeUtils.getLabeledTimeFromMinutes(context, cookTime) })
            if (videoData.youtubeId.isNotEmpty()) {
                addView(TextView(context).apply {
                    // The duration is divided by 60 before being formatted as minutes.
                    text = TimeUtils.getLabeledTimeFromMinutes(context, videoData.duration / 60)
                    // The click captures the youtubeId checked as non-empty above.
                    setOnClickListener { context.startActivity(FullScreenVideoActivity.createIntent(context, videoData.youtubeId)) }
                })
            }
            val avatar = ImageView(context)
            // An empty avatarUrl passes null to loadImage instead of parsing an empty string.
            loadImage(if (authorData.avatarUrl.isNotEmpty()) Uri.parse(authorData.avatarUrl) else null, avatar, isCircleImageView = true)
            addView(avatar)
            addView(TextView(context).apply { text = authorData.authorName })
        }
    }
}
